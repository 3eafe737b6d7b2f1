/*
 * Shows a running activity's end time, total money, join count, code and title, and keeps the join
 * count current over a WebSocket. initView takes the CreateActivityBean from the launching intent.
 * If the bean is absent, it asks the presenter to load it by activityId. Either path ends in
 * loadInitView, which fills the text views and then opens the socket. Each text message on the
 * socket is parsed and replaces the joined-people count. The commit button asks the presenter to
 * run screening, a success result disables that button, and onDestroy closes the socket.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.red.start;

import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.api.JsonUtils;
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.data.remote.bean.response.CreateActivityBean;
import com.lormelor.hszxproject.data.remote.bean.response.WebSocketJoinBean;
import com.lormelor.hszxproject.ui.main.partnter.market.act.run.setting.MarketRentalSettingContract;
import com.lormelor.hszxproject.ui.main.partnter.market.act.run.setting.MarketRentalSettingPresenterImpl;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.utils.StringUtils;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.lormelor.hszxproject.utils.UIUtils;
import com.lormelor.partner.R;
import com.mg.mvp.base.BaseActivity;
import com.mg.mvp.widget.StatusBarCompat;
import com.rabtman.wsmanager.WsManager;
import com.rabtman.wsmanager.listener.WsStatusListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import okio.ByteString;

public class MarketRedStartActivity extends BaseActivity implements MarketRentalSettingContract.MarketRentalSettingView {

    /**
     * These fields are package-private so the view binding in this package can assign them. They
     * are null before binding runs and after unbind.
     */
    ImageView ivBack;
    TextView tvTitle;
    TextView tvRight;
    AutoRelativeLayout titleBar;
    ImageView marketRedStartTitleImg;
    TextView marketRantelCommit;

    TextView market_red_start_time;
    TextView market_red_start_money;
    TextView market_red_start_join_number;
    TextView market_red_start_all_number;

    TextView market_rental_setting_code;
    TextView market_rental_setting_title;

    /**
     * Source of every displayed value; loadInitView does nothing while it is null.
     */
    private CreateActivityBean mCreateActivityBean;

    /**
     * Read from the intent, defaulting to 0 when absent. It is used both to fetch the bean and as
     * the id sent with the screening request.
     */
    private int activityId;

    private long themeActivityId;

    private MarketRentalSettingPresenterImpl mPresenter = null;

    private WsManager wsManager;


    @Override
    protected int getLayoutId() {
        return com.lormelor.hszxproject.R.layout.activity_market_red_start;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MarketRentalSettingPresenterImpl(this);
    }

    @Override
    protected void initView() {
        activityId = getIntent().getIntExtra("activityId", 0);
        themeActivityId = getIntent().getLongExtra("themeActivityId", 0);
        mCreateActivityBean = (CreateActivityBean) getIntent().getSerializableExtra("createActivityBean");
        // A bean passed in the intent skips the network load. Otherwise the screen fills in later
        // through the getActivityById callback.
        if (mCreateActivityBean == null)
            mPresenter.getActivityById("" + activityId);
        else
            loadInitView();
    }

    private void loadInitView() {
        if (mCreateActivityBean != null) {
            market_red_start_time.setText("结束时间:" + UIUtils.dateToStr(mCreateActivityBean.endTime, "yyyy-MM-dd HH:mm"));
            market_red_start_money.setText("" + mCreateActivityBean.totalMoney);
            market_red_start_join_number.setText("" + mCreateActivityBean.joinPeoples);
            // The join count and the total are split across two views. For example, joinPeoples 3
            // and number 10 show as "3" and "/10", reading 3/10 side by side.
            market_red_start_all_number.setText("/" + mCreateActivityBean.number);

            market_rental_setting_code.setText(mCreateActivityBean.code);
            market_rental_setting_title.setText(mCreateActivityBean.title);
            // The socket is opened only after the views are filled, on either path through
            // initView.
            initWs();
        }
    }

    private void initWs() {
        // Stopping any earlier manager first keeps a repeated load from leaving a second
        // connection open.
        if (wsManager != null) {
            wsManager.stopConnect();
            wsManager = null;
        }
        // The path carries the current user's type and id from UserManager, read once at connect
        // time.
        String wsUrl = "ws://websocket.market.example/marketing/websocket/1_" + UserManager.getInstance().getUserType() + "_" + UserManager.getInstance().getUserId();
        Log.d("SOLON","websocket == >" + wsUrl);
        // OkHttp pings every 15 seconds and retries failed connections, and the manager is set to
        // reconnect on its own. The status listener is attached before startConnect so the first
        // events reach it.
        wsManager = new WsManager.Builder(getBaseContext())
                .client(new OkHttpClient().newBuilder()
                        .pingInterval(15, TimeUnit.SECONDS)
                        .addInterceptor(new com.lormelor.hszxproject.data.remote.api.ServerUrlInterceptor())
                        .retryOnConnectionFailure(true)
                        .build())
                .needReconnect(true)
                .wsUrl(wsUrl)
                .build();
        wsManager.setWsStatusListener(wsStatusListener);
        wsManager.startConnect();
    }


    @Override
    protected void onDestroy() {
        // Closes the socket and drops the manager before the base class tears the screen down.
        if (wsManager != null) {
            wsManager.stopConnect();
            wsManager = null;
        }
        super.onDestroy();
    }

    /**
     * Called by the binding's click listeners. It branches on the view id, and any other bound id
     * falls through with no action.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == com.lormelor.hszxproject.R.id.market_rantel_commit) {
            // 筛选
            mPresenter.redScreeningActivity(activityId);
        }
    }

    @Override
    protected void SetStatusBarColor() {
        // The status bar is recolored only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, com.lormelor.hszxproject.R.color.color_fa3030));
        }
    }

    @Override
    public void screeningActivity(int gi, BaseResult npResult) {

    }

    @Override
    public void getActivityById(CreateActivityBean activityBean) {
        this.mCreateActivityBean = activityBean;
        loadInitView();
    }

    /**
     * On code 0 the button is disabled so screening cannot be requested again from this screen.
     * Any other code shows the server message and leaves the button enabled for another try.
     */
    @Override
    public void redScreeningActivityResult(BaseResult npResult) {
        if (npResult.getCode() == 0) {
            marketRantelCommit.setEnabled(false);
        } else {
            ToastUtil.showCente(npResult.getMessage());
        }
    }

    @Override
    public void showLoading(String message) {
        LoadDialog.show(this, message);
    }

    @Override
    public void hideLoading() {
        LoadDialog.dismiss(this);
    }

    @Override
    public void showError(String reqId, String message) {
        ToastUtil.showCente(message);
    }

    private WsStatusListener wsStatusListener = new WsStatusListener() {

        @Override
        public void onOpen(Response response) {
            Log.d("SOLON","WsManager-----onOpen");
        }

        // Empty frames are ignored. A message that fails to parse is printed and dropped, leaving
        // the last count on screen.
        @Override
        public void onMessage(String text) {
            Log.d("SOLON","WsManager-----onMessage text == > " + text);
            try {
                if (!StringUtils.isEmpty(text)) {
                    WebSocketJoinBean bean = JsonUtils.getInstance().jsonToWebSocketJoinBean(text);
                    market_red_start_join_number.setText("" + bean.joinPeoples);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onMessage(ByteString bytes) {
        }

        // Reconnection is done by the manager because needReconnect is set; this callback and the
        // ones below only log.
        @Override
        public void onReconnect() {
            Log.d("SOLON","WsManager-----onReconnect");
        }

        @Override
        public void onClosing(int code, String reason) {
            Log.d("SOLON","WsManager-----onClosing reason == >");
        }

        @Override
        public void onClosed(int code, String reason) {
            Log.d("SOLON","WsManager-----onClosed reason == >");
        }

        @Override
        public void onFailure(Throwable t, Response response) {
            Log.d("SOLON","WsManager-----onFailure reason == > ");
        }
    };
}
