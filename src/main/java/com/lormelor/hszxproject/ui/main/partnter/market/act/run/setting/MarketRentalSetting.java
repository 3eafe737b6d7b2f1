/*
 * Screen for running a market rental activity. It reads the activity id, theme id and an optional
 * CreateActivityBean from the launching intent; when the bean is absent the presenter fetches it,
 * and getActivityById hands it back to loadInitView. loadInitView fills the header, the prize list
 * and then opens the WebSocket, which keeps pushing join updates into the header. Four switches
 * each send screeningActivity with a type from 1 to 4 and store it in mRequestType, and the
 * presenter callbacks use that shared value to either make the chosen switch the only checked one
 * or roll it back. The scan button asks for camera permission, opens the capture screen with
 * request code 3 and reads its result in onActivityResult.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.act.run.setting;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.api.JsonUtils;
import com.lormelor.hszxproject.data.remote.bean.MarketRentalJpBean;
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.data.remote.bean.response.CreateActivityBean;
import com.lormelor.hszxproject.data.remote.bean.response.ScanInfoBean;
import com.lormelor.hszxproject.data.remote.bean.response.WebSocketJoinBean;
import com.lormelor.hszxproject.helper.EasyPermission;
import com.lormelor.hszxproject.ui.main.partnter.market.act.MarketActActivity;
import com.lormelor.hszxproject.ui.main.partnter.market.act.code.MarketActCodeActivity;
import com.lormelor.hszxproject.ui.main.scan.ScanRunResultDialogFragment;
import com.lormelor.hszxproject.ui.widget.ComfirmDialogHelper;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.utils.StringUtils;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.lormelor.hszxproject.utils.UIUtils;
import com.lormelor.hszxproject.zxing.CaptureActivity;
import com.mg.mvp.base.BaseActivity;
import com.mg.mvp.util.LogUtil;
import com.mg.mvp.widget.StatusBarCompat;
import com.rabtman.wsmanager.WsManager;
import com.rabtman.wsmanager.listener.WsStatusListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import okio.ByteString;

public class MarketRentalSetting extends BaseActivity
        implements MarketRentalSettingContract.MarketRentalSettingView, EasyPermission.PermissionCallback {
    ImageView ivBack;
    TextView tvTitle;
    TextView tvRight;
    AutoRelativeLayout titleBar;
    ImageView market_rental_join_code;
    TextView market_rental_setting_title;
    TextView market_rental_setting_code;
    TextView market_setting_time;
    TextView market_setting_all_number;
    TextView market_setting_join_number;
    AutoRelativeLayout marketSettingCodeRel;
    Switch marketSettingCodeSwitch;
    AutoRelativeLayout marketSettingRenRel;
    Switch marketSettingRenSwitch;
    AutoRelativeLayout marketSettingGameRel;
    Switch marketSettingGameSwitch;
    RecyclerView market_rentel_recycle;
    ImageView marketRantelBottomThreeImg;
    TextView marketRantelBottomThreeTitle;
    AutoRelativeLayout marketSettingPhbRel;
    Switch marketSettingPhbSwitch;
    View marketRentalSettingLine;
    AutoLinearLayout marketRentalSettingOneLin;
    TextView market_setting_top_content;
    TextView market_setting_top_number;
    TextView marketSettingTopPhone;
    AutoRelativeLayout marketSettingTopRel;
    /**
     * Backing list for mAdapter; loadInitView mutates it in place so the adapter keeps the same
     * list reference.
     */
    private ArrayList<MarketRentalJpBean> mMarketRentalList = new ArrayList<>();
    private BaseQuickAdapter mAdapter;

    private MarketRentalSettingPresenterImpl mPresenter = null;
    private int activityId;
    private CreateActivityBean mCreateActivityBean;
    /**
     * Request code for the camera permission only; the capture screen itself is started with
     * request code 3, which onActivityResult checks.
     */
    private static final int CAPUTURE_CAMERA = 101;

    /**
     * Holds at most one live connection; initWs and onDestroy stop and null it before replacing or
     * leaving.
     */
    private WsManager wsManager;

    private long themeActivityId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_rental_setting;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MarketRentalSettingPresenterImpl(this);
    }

    @Override
    protected void initView() {
        // Both ids default to 0 when the extra is missing, and a 0 activityId is still sent to the
        // presenter as "0".
        activityId = getIntent().getIntExtra("activityId", 0);
        themeActivityId = getIntent().getLongExtra("themeActivityId", 0);
        mCreateActivityBean = (CreateActivityBean) getIntent().getSerializableExtra("createActivityBean");
        market_rentel_recycle.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<MarketRentalJpBean, BaseViewHolder>(
                R.layout.item_market_rental_layout, mMarketRentalList) {
            @Override
            protected void convert(BaseViewHolder helper, MarketRentalJpBean item) {
                // The prize type is overwritten with the row's adapter position, so the title
                // depends only on order: row 0 shows the first prize label, row 4 the fifth, and
                // any later row gets an empty title from getTypeTitle.
                item.type = helper.getAdapterPosition();
                helper.setText(R.id.item_market_rentel_title, getTypeTitle(item.type));
                // The count is shown with the "名" suffix, so a number of 3 reads "3名".
                helper.setText(R.id.item_market_rentel_number, item.number + "名");
                helper.setText(R.id.item_market_rentel_content, item.content);

            }
        };
        market_rentel_recycle.setAdapter(mAdapter);

        // Without a bean from the intent the screen stays empty until the presenter answers
        // getActivityById; with one, everything is rendered at once.
        if (mCreateActivityBean == null) {
            mPresenter.getActivityById("" + activityId);
        } else {
            loadInitView();
        }

        // Each listener reacts only to becoming checked, so the programmatic unchecking done in
        // screeningActivity and showError never sends a new request.
        marketSettingCodeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mRequestType = 1;
                    mPresenter.screeningActivity(activityId, 1);
                }
            }
        });
        marketSettingRenSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The participant-refresh switch asks for confirmation first; mRequestType is
                    // set only when the user confirms, not here.
                    showResetDialog();
                }
            }
        });
        marketSettingGameSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mRequestType = 3;
                    mPresenter.screeningActivity(activityId, 3);
                }
            }
        });
        marketSettingPhbSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mRequestType = 4;
                    mPresenter.screeningActivity(activityId, 4);
                }
            }
        });
    }


    /**
     * Cancelling unchecks the refresh switch again; confirming sends type 2 and leaves the switch
     * checked until the presenter reports the outcome.
     */
    private void showResetDialog() {
        ComfirmDialogHelper helper = new ComfirmDialogHelper(this);
        helper.setTitle("提示").setContent("是否刷新当前的参赛人选").setCancelText("取消")
                .setComfirmText("确定").setCancelListenner(new ComfirmDialogHelper.CancelListenner() {
            @Override
            public void cancel() {
                helper.dismiss();
                marketSettingRenSwitch.setChecked(false);
            }
        })
                .setComfirmListenner(new ComfirmDialogHelper.ComfirmListenner() {
                    @Override
                    public void comfirm() {
                        helper.dismiss();
                        mRequestType = 2;
                        mPresenter.screeningActivity(activityId, 2);
                    }
                });
        helper.setGravity(Gravity.CENTER);
        helper.show();
    }

    /**
     * Fills the header from the bean, replaces the prize rows when prizeRemark parses to a
     * non-empty list and then starts the WebSocket. If parsing yields null or no rows, the
     * previous rows stay on screen.
     */
    private void loadInitView() {
        if (mCreateActivityBean != null) {
            market_setting_time.setText(UIUtils.dateToStr(mCreateActivityBean.startTime, "HH:mm"));
            market_setting_join_number.setText(mCreateActivityBean.joinPeoples + "");
            // Joined and total counts are split over two views, so 12 of 50 shows as "12" and
            // "/50".
            market_setting_all_number.setText("/" + mCreateActivityBean.peoples);
            market_rental_setting_code.setText(mCreateActivityBean.code);
            market_rental_setting_title.setText(mCreateActivityBean.title);

            ArrayList<MarketRentalJpBean> list = JsonUtils.getInstance().jsonToMarketRentalJpBean(mCreateActivityBean.prizeRemark);
            if (list != null && list.size() > 0) {
                mMarketRentalList.clear();
                mMarketRentalList.addAll(list);
                mAdapter.notifyDataSetChanged();
            }

            initWs();
        }
    }

    /**
     * Dispatches taps by view id; any id not listed falls through and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                Intent intentOne = new Intent(this, MarketActActivity.class);
                // Only themeActivityId is forwarded to the activity list screen.
                intentOne.putExtra("themeActivityId", themeActivityId);
                startActivity(intentOne);
                break;
            case R.id.tv_scan_img:
                // The outcome arrives through onRequestPermissionsResult, which EasyPermission
                // routes to onPermissionGranted or onPermissionDenied.
                EasyPermission.with(this)
                        .addRequestCode(CAPUTURE_CAMERA)
                        .permissions(Manifest.permission.CAMERA)
                        .rationale(getString(R.string.rationale_camera))
                        .request();
                break;
            case R.id.market_rental_join_code:
                // The code screen needs gameRaceId from the bean, so the tap does nothing until
                // the activity has been loaded.
                if (mCreateActivityBean == null) {
                    break;
                }
                Intent intent = new Intent(this, MarketActCodeActivity.class);
                // The int activityId is widened and sent as a long extra, so the receiving screen
                // has to read it with a long getter.
                intent.putExtra("activityId", (long) activityId);
                intent.putExtra("gameRaceId", mCreateActivityBean.gameRaceId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 matches the capture screen started from onPermissionGranted; other
        // results are ignored here.
        if (resultCode == RESULT_OK && requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                String scanResult = data.getStringExtra("scan_result");
                LogUtil.d("navigateActivity scanResult:" + scanResult);
                if (StringUtils.isEmpty(scanResult)) {
                    ToastUtil.showCente("无效的信息");
                } else {
                    // Any prefix before the first brace is dropped before JSON parsing; for
                    // example "x{"type":5}" becomes "{"type":5}". A result with no brace is
                    // ignored without a message.
                    if (scanResult.contains("{")) {
                        scanResult = scanResult.substring(scanResult.indexOf("{"));
                        Log.d("SOLON", "json == >" + scanResult);
                        ScanInfoBean bean = JsonUtils.getInstance().jsonToScanInfoBean(scanResult);
                        // Only type 5 leads to an action, showing the run result dialog with the
                        // id, user id and red envelope id turned into strings; types 1 to 4 and
                        // other values do nothing.
                        switch (bean.type) {
                            case 1:
                                break;
                            case 2:
                                break;
                            case 3:
                                break;
                            case 4:
                                break;
                            case 5:
                                showRunResult("" + bean.id, "" + bean.userId, "" + bean.redEnvId);
                                break;
                        }
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                LogUtil.d("navigateActivity scanResult:没有扫描出结果");
            }
        }
    }

    private void showRunResult(String id, String userId, String redEnvId) {
        ScanRunResultDialogFragment
                .getInstance(id, userId, redEnvId)
                .show(getSupportFragmentManager(), "ScanRunResultDialogFragment");
    }

    @Override
    protected void SetStatusBarColor() {
        // The status bar color is applied only on API 23 and higher; older devices keep the
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_fa3030));
        }
    }

    /**
     * Maps a zero-based row index to a prize label, first through fifth; indices below 0 or above
     * 4 give an empty string.
     */
    private String getTypeTitle(int position) {
        if (position == 0) {
            return "一等奖";
        } else if (position == 1) {
            return "二等奖";
        } else if (position == 2) {
            return "三等奖";
        } else if (position == 3) {
            return "四等奖";
        } else if (position == 4) {
            return "五等奖";
        }
        return "";
    }

    //返回当前的活动信息
    @Override
    public void getActivityById(CreateActivityBean mCreateActivityBean) {
        // Replaces any earlier bean, and loadInitView restarts the WebSocket each time this runs.
        this.mCreateActivityBean = mCreateActivityBean;
        loadInitView();
    }

    @Override
    public void redScreeningActivityResult(BaseResult baseResult) {

    }

    /**
     * Type of the screening request in flight, 1 to 4 matching the switches, or 0 when nothing is
     * pending. Each response path resets it to 0 after use.
     */
    private int mRequestType = 0;

    //返回设置接口
    @Override
    public void screeningActivity(int activityId, BaseResult baseResult) {
        // Code 0 counts as success: the requested switch ends up checked and the other three are
        // unchecked, so at most one mode shows as active. For example, success with type 3 clears
        // a previously checked code switch.
        if (baseResult.getCode() == 0) {
            ToastUtil.showCente("操作成功");
            if (mRequestType == 1) {
                marketSettingCodeSwitch.setChecked(true);
                marketSettingRenSwitch.setChecked(false);
                marketSettingGameSwitch.setChecked(false);
                marketSettingPhbSwitch.setChecked(false);

            } else if (mRequestType == 2) {
                marketSettingCodeSwitch.setChecked(false);
                marketSettingRenSwitch.setChecked(true);
                marketSettingGameSwitch.setChecked(false);
                marketSettingPhbSwitch.setChecked(false);
            } else if (mRequestType == 3) {
                marketSettingCodeSwitch.setChecked(false);
                marketSettingRenSwitch.setChecked(false);
                marketSettingGameSwitch.setChecked(true);
                marketSettingPhbSwitch.setChecked(false);
            } else if (mRequestType == 4) {
                marketSettingCodeSwitch.setChecked(false);
                marketSettingRenSwitch.setChecked(false);
                marketSettingGameSwitch.setChecked(false);
                marketSettingPhbSwitch.setChecked(true);
            }
            mRequestType = 0;

        } else {
            ToastUtil.showCente(baseResult.getMessage());
            if (mRequestType == 1) {
                marketSettingCodeSwitch.setChecked(false);
            } else if (mRequestType == 2) {
                marketSettingRenSwitch.setChecked(false);
            } else if (mRequestType == 3) {
                marketSettingGameSwitch.setChecked(false);
            } else if (mRequestType == 4) {
                marketSettingPhbSwitch.setChecked(false);
            }
            mRequestType = 0;
        }
    }

    @Override
    public void showLoading(String content) {
        LoadDialog.show(this, content);
    }

    @Override
    public void hideLoading() {
        LoadDialog.dismiss(this);
    }

    /**
     * A failed request shows the error message and rolls back the pending switch the same way as a
     * non-zero result code. With mRequestType already 0, only the message is shown.
     */
    @Override
    public void showError(String errorCode, String errorMsg) {
        ToastUtil.showCente(errorMsg);
        if (mRequestType == 1) {
            marketSettingCodeSwitch.setChecked(false);
        } else if (mRequestType == 2) {
            marketSettingRenSwitch.setChecked(false);
        } else if (mRequestType == 3) {
            marketSettingGameSwitch.setChecked(false);
        } else if (mRequestType == 4) {
            marketSettingPhbSwitch.setChecked(false);
        }
        mRequestType = 0;
    }

    /**
     * Any earlier manager is stopped first so repeated calls never leave two connections open. The
     * path carries the constant 1, the user type and the user id, joined with underscores.
     */
    private void initWs() {
        if (wsManager != null) {
            wsManager.stopConnect();
            wsManager = null;
        }
        String wsUrl = "ws://websocket.market.example/marketing/websocket/" + 1 + "_" + UserManager.getInstance().getUserType()
                + "_" + UserManager.getInstance().getUserId();

        Log.d("SOLON", "websocket == >" + wsUrl);
        // Pings every 15 seconds and lets both OkHttp and the manager reconnect after a dropped
        // connection.
        wsManager = new WsManager.Builder(getBaseContext())
                .client(
                        new OkHttpClient().newBuilder()
                                .pingInterval(15, TimeUnit.SECONDS)
                                .addInterceptor(new com.lormelor.hszxproject.data.remote.api.ServerUrlInterceptor())
                                .retryOnConnectionFailure(true)
                                .build()
                )
                .needReconnect(true)
                .wsUrl(wsUrl)
                .build();
        wsManager.setWsStatusListener(wsStatusListener);
        wsManager.startConnect();
    }


    private WsStatusListener wsStatusListener = new WsStatusListener() {
        @Override
        public void onOpen(Response response) {
            Log.d("SOLON", "WsManager-----onOpen");
        }

        @Override
        public void onMessage(String text) {
            Log.d("SOLON", "WsManager-----onMessage text == > " + text);
            try {
                if (!StringUtils.isEmpty(text)) {
                    // Each text frame is parsed as a join notice and updates the top banner and
                    // the joined count. For example, joinPeoples 12 with peoples 50 shows "12/50".
                    // mCreateActivityBean is set before initWs runs, and any exception while
                    // parsing or updating is caught and only printed.
                    WebSocketJoinBean bean = JsonUtils.getInstance().jsonToWebSocketJoinBean(text);
                    marketSettingTopPhone.setText("用户" + bean.joinUserName);
                    market_setting_top_content.setText(bean.joinMsg);
                    market_setting_top_number.setText(bean.joinPeoples + "/" + mCreateActivityBean.peoples);
                    market_setting_join_number.setText(bean.joinPeoples + "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onMessage(ByteString bytes) {

        }

        @Override
        public void onReconnect() {
            Log.d("SOLON", "WsManager-----onReconnect");
        }

        @Override
        public void onClosing(int code, String reason) {
            Log.d("SOLON", "WsManager-----onClosing reason == >");
        }

        @Override
        public void onClosed(int code, String reason) {
            Log.d("SOLON", "WsManager-----onClosed reason == >");
        }

        @Override
        public void onFailure(Throwable t, Response response) {
            Log.d("SOLON", "WsManager-----onFailure reason == > ");
        }
    };

    @Override
    protected void onDestroy() {
        // The connection is closed before super.onDestroy so its listener stops touching this
        // screen's views.
        if (wsManager != null) {
            wsManager.stopConnect();
            wsManager = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the system result to EasyPermission, which then calls back onPermissionGranted or
        // onPermissionDenied on this class.
        EasyPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionGranted(int requestCode, List<String> list) {
        if (requestCode == CAPUTURE_CAMERA) {
            // Request code 3 here must stay in step with the check in onActivityResult.
            startActivityForResult(new Intent(this, CaptureActivity.class), 3);
        }
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> list) {
        if (requestCode == CAPUTURE_CAMERA) {
            // A denied camera request only shows a message, so no scan is started.
            ToastUtil.showCente("相机权限获取失败!");
        }
    }
}
