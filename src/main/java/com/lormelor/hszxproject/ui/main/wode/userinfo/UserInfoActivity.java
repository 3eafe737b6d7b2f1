/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, region, birthday, age and
 * whether WeChat and Alipay are bound. Every label is painted by loadUserInfo from the bean held
 * by the UserManager singleton. It repaints on resume, after NIM user data arrives and after a
 * successful profile update. Edits go out through WodePresenterImpl.upDataUser, but a birthday
 * change is first saved as NIM user info and reaches the presenter only if that succeeds. Binding
 * runs a confirm dialog, then either a WeChat login through LoginApi or an Alipay sign string from
 * the presenter that is authorized on a worker thread and handed back through mHandler;
 * bangUserThredLoginResult then sets the bound flag and its label.
 */
package com.lormelor.hszxproject.ui.main.wode.userinfo;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.DatePicker;
import cn.sharesdk.wechat.friends.Wechat;

import com.alipay.sdk.app.AuthTask;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.data.remote.bean.response.MsgNumberBean;
import com.lormelor.hszxproject.data.remote.bean.response.UserInfoBean;
import com.lormelor.hszxproject.helper.imgloader.ImageLoader;
import com.lormelor.hszxproject.helper.share.login.LoginApi;
import com.lormelor.hszxproject.helper.share.login.OnLoginListener;
import com.lormelor.hszxproject.helper.share.login.UserInfo;
import com.lormelor.hszxproject.ui.login.AuthResult;
import com.lormelor.hszxproject.ui.main.wode.WodeContract;
import com.lormelor.hszxproject.ui.main.wode.WodePresenterImpl;
import com.lormelor.hszxproject.ui.main.wode.userinfo.code.MyCodeActivity;
import com.lormelor.hszxproject.ui.main.wode.userinfo.headimg.HeadImgActivity;
import com.lormelor.hszxproject.ui.main.wode.userinfo.nicheng.NiChengActivity;
import com.lormelor.hszxproject.ui.widget.ComfirmDialogHelper;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.utils.AddressPickTask;
import com.lormelor.hszxproject.utils.PickerUtils;
import com.lormelor.hszxproject.utils.StringUtils;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.mg.mvp.base.BaseActivity;
import com.mg.mvp.util.LogUtil;
import com.netease.nim.demo.contact.helper.UserUpdateHelper;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Map;

/**
 * View side of the Wode contract: the presenter reports back through the *Result methods,
 * showLoading, hideLoading and showError.
 */
public class UserInfoActivity extends BaseActivity implements WodeContract.WodeView {
    private final String TAG = UserInfoActivity.class.getSimpleName();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_touxiang)
    AutoLinearLayout llTouxiang;
    @BindView(R.id.ll_nicheng)
    AutoLinearLayout llNicheng;
    @BindView(R.id.ll_erweima)
    AutoLinearLayout llErweima;
    @BindView(R.id.ll_sex)
    AutoLinearLayout llSex;
    @BindView(R.id.ll_diqu)
    AutoLinearLayout llDiqu;
    @BindView(R.id.ll_zhaopianqiang)
    AutoLinearLayout llZhaopianqiang;
    @BindView(R.id.ll_bdwx_tv)
    TextView ll_bdwx_tv;
    @BindView(R.id.ll_bdali_tv)
    TextView ll_bdali_tv;
    @BindView(R.id.iv_touxiang)
    ImageView ivTouxiang;
    @BindView(R.id.tv_nicheng)
    TextView tvNicheng;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_diqu)
    TextView tvDiqu;
    /**
     * Stays null until initPresenter runs; every edit and bind path below calls through it.
     */
    private WodePresenterImpl mPresenter = null;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_age)
    TextView tv_age;

    @Override
    protected void initPresenter() {
        this.mPresenter = new WodePresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView() {
        // Checked first because loadUserInfo and the click handlers dereference this bean without
        // null checks; finishing and returning here keeps getUserInfo from running without it.
        if (UserManager.getInstance().getmUserInfoBean() == null) {
            ToastUtil.showCente("个人信息数据异常!");
            finish();
            return;
        }
        mUserInfo = UserManager.getInstance().getmUserInfoBean();
        UserManager.isRefreshUserInfo = true;
        tvTitle.setText("个人信息");
        // Pulls avatar and birthday from NIM into the bean and paints; onResume paints as well, so
        // the labels can be drawn twice on opening.
        getUserInfo();
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        // Each field rereads the singleton bean rather than mUserInfo, so whatever other code
        // wrote into the bean is what appears here.
        ImageLoader.loaderRounded(UserManager.getInstance().getmUserInfoBean().headImg,
                R.mipmap.wode_morentouxiang, R.mipmap.wode_morentouxiang, ivTouxiang);
        tvNicheng.setText(UserManager.getInstance().getmUserInfoBean().userName);
        tv_birthday.setText(StringUtil.isEmpty(UserManager.getInstance().getmUserInfoBean().birthday) ? "神秘" : UserManager.getInstance().getmUserInfoBean().birthday);
        // Sex codes: 0 shows 男, 1 shows 女, any other value shows 未知; the sex picker in onClick
        // only ever sends 0 or 1.
        if (UserManager.getInstance().getmUserInfoBean().sex == 0) {
            tvSex.setText("男");
        } else if (UserManager.getInstance().getmUserInfoBean().sex == 1) {
            tvSex.setText("女");
        } else {
            tvSex.setText("未知");
        }
        tvDiqu.setText(UserManager.getInstance().getmUserInfoBean().address);
        // Joining with an empty string matters, because TextView.setText(int) would treat the age
        // as a string resource id.
        tv_age.setText(UserManager.getInstance().getmUserInfoBean().age + "");
        ll_bdwx_tv.setText(UserManager.getInstance().getmUserInfoBean().isBangdingWx ? "已绑定" : "未绑定");
        ll_bdali_tv.setText(UserManager.getInstance().getmUserInfoBean().isBangdingAli ? "已绑定" : "未绑定");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repaints each time the activity comes back to the front, so changes written into the
        // shared bean by the avatar or nickname screens show on return.
        loadUserInfo();
    }

    @OnClick({R.id.iv_back, R.id.ll_nicheng, R.id.ll_erweima, R.id.ll_sex, R.id.ll_diqu,
            R.id.ll_zhaopianqiang, R.id.ll_touxiang, R.id.ll_birthday, R.id.ll_bdwx, R.id.ll_bdali})
    public void onClick(View view) {
        // One Intent serves the three navigation cases; the picker and dialog cases leave it
        // unused.
        Intent intent = new Intent();
        switch (view.getId()) {
            case com.lormelor.partner.R.id.iv_back:
                finish();
                break;
            case R.id.ll_touxiang:
                intent.setClass(this, HeadImgActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_nicheng:
                intent.setClass(this, NiChengActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_erweima:
                intent.setClass(this, MyCodeActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_sex:
                PickerUtils.onOptionPicker(this, Arrays.asList("男", "女"), new OnItemPickListener<String>() {
                    @Override
                    public void onItemPicked(int item, String name) {
                        // Maps the picked label to a sex code: 男 gives 0, anything else (here only
                        // 女) gives 1.
                        int sex = 0;
                        if (!TextUtils.equals("男", name)) {
                            sex = 1;
                        }
                        // upDataUser gets one edit per call: sex in the third position here,
                        // address and county id in the second and sixth, birthday and age in the
                        // fifth and seventh; the other positions get empty strings, 0L or -1.
                        mPresenter.upDataUser("", "", sex, "", "", 0L, -1);
                    }
                });
                break;
            case R.id.ll_diqu:
                PickerUtils.onAddressPicker(this, new AddressPickTask.Callback() {
                    @Override
                    public void onAddressInitFailed() {
                        ToastUtil.showCente("数据初始失败!");
                    }

                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        // The label changes at once, before the server answers; without a county
                        // level it is province plus city, so province A and city B show as AB.
                        if (county == null) {
                            tvDiqu.setText(province.getAreaName() + city.getAreaName());
                        } else {
                            tvDiqu.setText(province.getAreaName() + city.getAreaName() + county.getAreaName());
                        }
                        Log.d("ADDRESS_PICK", "provice==>" + province.getAreaId() + ",city==>" + city.getAreaId() +
                                ",county==>" + (county == null ? null : county.getAreaId()));
                        Log.d("ADDRESS_PICK", "county==>" + (county == null ? null : county.getId()));
                        // The address sent starts as the literal 钓鱼岛 and is replaced by the joined
                        // names, unless the county's own name equals that literal, in which case
                        // the literal alone is sent.
                        String address = "钓鱼岛";
                        if (null == county) {
                            address = province.getAreaName() + city.getAreaName();
                        } else if (!county.getAreaName().equals("钓鱼岛")) {
                            address = province.getAreaName() + city.getAreaName() + county.getAreaName();
                        }
                        // A missing county sends 0L as the id; otherwise the county id string is
                        // parsed, and a non-numeric id would throw NumberFormatException inside
                        // this callback.
                        mPresenter.upDataUser("", address, -1, "", "",
                                county == null ? 0L : Long.parseLong(county.getId()), -1);
                    }
                });
                break;
            case R.id.ll_zhaopianqiang:
                ToastUtil.showCente("该功能暂未开放!");
                break;
            case R.id.ll_birthday:
                showBirthday(view);
                break;
            case R.id.ll_bdwx:
                // Passes the platform type (1 WeChat, 2 Alipay) and the current bound flag, which
                // decides whether the dialog offers binding or unbinding.
                showBandDingDialog(1, UserManager.getInstance().getmUserInfoBean().isBangdingWx);
                break;
            case R.id.ll_bdali:
                showBandDingDialog(2, UserManager.getInstance().getmUserInfoBean().isBangdingAli);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadUserResult(com.lormelor.hszxproject.ui.main.wode.UserInfo result) {

    }

    /**
     * Captured in initView; the methods here read UserManager directly rather than this field.
     */
    private UserInfoBean mUserInfo;

    @Override
    public void updateUserResult(BaseResult result) {
        // Code 0 is success; the repaint reads the bean, so the new value shows only if the bean
        // already holds it, while the address label was set earlier by the picker.
        if (result.getCode() == 0) {
            ToastUtil.showCente("修改成功");
            loadUserInfo();
        } else {
            ToastUtil.showCente(result.getMessage());
        }
    }

    @Override
    public void getUserMsgNumberResult(MsgNumberBean msgNumber) {

    }


    /**
     * 显示出生日期选择器
     */
    public void showBirthday(View view) {
        DatePicker picker = new DatePicker(this);
        picker.setCanLoop(true);//不禁用循环
        picker.setWheelModeEnable(true);
        picker.setTopPadding(15);
        // Years run from 1950-01-01 to 2111-01-11, with 1990-01-01 preselected.
        picker.setRangeStart(1950, 1, 1);//开始范围
        picker.setRangeEnd(2111, 1, 11);//结束范围
        picker.setSelectedItem(1990, 1, 1);
        picker.setWeightEnable(true);
        picker.setLineColor(0xFF000000);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The three parts are joined with hyphens into one string used for the label, the
                // local age calculation and the NIM update.
                tv_birthday.setText(year + "-" + month + "-" + day);
                // Age must be written to tv_age before update runs, because the update callback
                // parses it back from this label.
                tv_age.setText(StringUtils.getAgeToBirthday(year + "-" + month + "-" + day) + "");
                update(year + "-" + month + "-" + day);
            }
        });
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                // Each wheel listener rebuilds the title from the wheel just moved plus the
                // picker's current selection for the other two, so the title tracks the wheels
                // before the date is confirmed.
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
            }
        });
        picker.show();
    }

    private void update(final Serializable content) {
        // The birthday is first saved as the NIM BIRTHDAY field; only a RES_SUCCESS code sends it
        // on to the presenter.
        UserUpdateHelper.update(UserInfoFieldEnum.BIRTHDAY, content, new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                if (code == ResponseCode.RES_SUCCESS) {
                    // Age is taken from the label set in onDatePicked, turned back into a number
                    // by StringUtils.parseInt.
                    int age = StringUtils.parseInt(tv_age.getText().toString());
                    // The cast holds because the only caller passes a String.
                    mPresenter.upDataUser("", "", -1, "", (String) content, 0L, age);
                } else {
                    Toast.makeText(UserInfoActivity.this, R.string.head_update_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    private NimUserInfo userInfo;

    /**
     * 初始化基本信息数据
     */
    private void getUserInfo() {
        // Tries the NIM provider's synchronous lookup first with the stored NIM account id; a null
        // result falls back to an asynchronous fetch.
        userInfo = (NimUserInfo) NimUIKit.getUserInfoProvider().getUserInfo(UserManager.getInstance().getXin_accId());
        if (userInfo == null) {
            NimUIKit.getUserInfoProvider().getUserInfoAsync(UserManager.getInstance().getXin_accId(), new SimpleCallback<NimUserInfo>() {
                @Override
                public void onResult(boolean success, NimUserInfo result, int code) {
                    if (success) {
                        userInfo = result;
                        // Avatar and birthday in the bean are overwritten with NIM's values before
                        // repainting, so on this screen those two fields come from NIM.
                        UserManager.getInstance().getmUserInfoBean().headImg = userInfo.getAvatar();
                        UserManager.getInstance().getmUserInfoBean().birthday = userInfo.getBirthday();
                        loadUserInfo();
                    } else {
                        // On failure the bean is left unchanged and the toast shows the NIM
                        // response code.
                        Toast.makeText(UserInfoActivity.this, "getUserInfoFromRemote failed:" + code, Toast.LENGTH_SHORT).show();
                    }

                }
            });
        } else {
            UserManager.getInstance().getmUserInfoBean().headImg = userInfo.getAvatar();
            UserManager.getInstance().getmUserInfoBean().birthday = userInfo.getBirthday();
            loadUserInfo();
        }
    }

    /**
     * 更新信息完成后
     */
    private void onUpdateDone() {
        // Closes the NIM progress dialog, then reloads from NIM so the bean and labels pick up the
        // stored values.
        DialogMaker.dismissProgressDialog();
        getUserInfo();
    }

    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Created while the activity is being built, so handleMessage runs on that thread;
     * onZfbAuthInfo posts the Alipay result map here from its worker thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultInfo = authResult.getResultStatus();
                    // Binding goes ahead only when the status is 9000 and the result code is 200;
                    // it then sends action 1, platform 2, the Alipay user id and the auth code.
                    if (TextUtils.equals(resultInfo, "9000")) {
                        if (authResult.getResultCode().equals("200")) {
                            mPresenter.bangUserThredLogin(1, 2, authResult.getUser_id(), authResult.getAuthCode());
                        } else {
                            ToastUtil.showCente("授权失败");
                        }

                    } else {
                        // Any other status picks a toast: 6001, 4000 and 6002 each have their own
                        // text, and anything else shows the generic failure.
                        if (authResult.getResultStatus().equals("6001")) {
                            ToastUtil.showCente("用户取消");
                        } else if (authResult.getResultStatus().equals("4000")) {
                            ToastUtil.showCente("支付宝异常");
                        } else if (authResult.getResultStatus().equals("6002")) {
                            ToastUtil.showCente("网络连接出错");
                        } else {
                            ToastUtil.showCente("授权失败");
                        }

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void bangUserThredLoginResult(int action, int platform, BaseResult result) {
        // action 1 binds and any other value unbinds; platform 1 is WeChat and any other value
        // Alipay, matching the type numbers from showBandDingDialog. The flag is stored in the
        // shared bean so that loadUserInfo and the next dialog see it.
        if (result.getCode() == 0) {
            if (action == 1) {//绑定
                if (platform == 1) {
                    ToastUtil.showCente("微信绑定成功");
                    UserManager.getInstance().getmUserInfoBean().isBangdingWx = true;
                    ll_bdwx_tv.setText(UserManager.getInstance().getmUserInfoBean().isBangdingWx ? "已绑定" : "未绑定");
                } else {
                    ToastUtil.showCente("支付宝绑定成功");
                    UserManager.getInstance().getmUserInfoBean().isBangdingAli = true;
                    ll_bdali_tv.setText(UserManager.getInstance().getmUserInfoBean().isBangdingAli ? "已绑定" : "未绑定");
                }
            } else {
                if (platform == 1) {
                    ToastUtil.showCente("微信解绑成功");
                    UserManager.getInstance().getmUserInfoBean().isBangdingWx = false;
                    ll_bdwx_tv.setText(UserManager.getInstance().getmUserInfoBean().isBangdingWx ? "已绑定" : "未绑定");
                } else {
                    ToastUtil.showCente("支付宝解绑成功");
                    UserManager.getInstance().getmUserInfoBean().isBangdingAli = false;
                    ll_bdali_tv.setText(UserManager.getInstance().getmUserInfoBean().isBangdingAli ? "已绑定" : "未绑定");
                }
            }

        } else {
            ToastUtil.showCente(result.getMessage());
        }
    }

    @Override
    public void loginAliSingStrResult(String data) {
        LogUtil.d("loginAliSingStrResult :" + data);
        // Second step of Alipay binding: the sign string from the presenter goes straight into the
        // Alipay auth flow.
        this.onZfbAuthInfo(data);
    }

    @Override
    public void showLoading(String msg) {
        LoadDialog.show(this, msg);
    }

    @Override
    public void hideLoading() {
        LoadDialog.dismiss(this);
    }

    @Override
    public void showError(String errorCode, String msg) {
        ToastUtil.showCente(msg);
    }

    /**
     * 绑定登录
     */
    private void showBandDingDialog(int type, boolean isBangding) {
        ComfirmDialogHelper helper = new ComfirmDialogHelper(this);
        // Title and text follow the current state, so type 2 while unbound reads 绑定支付宝?.
        helper.setTitle(isBangding ? "解绑" : "绑定")
                .setContent((isBangding ? "解绑" : "绑定") + (type == 1 ? "微信" : "支付宝") + "?")
                .setCancelText("取消")
                .setComfirmText("确定")
                .setCancelListenner(new ComfirmDialogHelper.CancelListenner() {
                    @Override
                    public void cancel() {
                        helper.dismiss();
                    }
                })
                .setComfirmListenner(new ComfirmDialogHelper.ComfirmListenner() {
                    @Override
                    public void comfirm() {
                        // Unbinding needs no third-party step and calls the presenter with action
                        // 2 and empty ids; binding first gets credentials from WeChat via
                        // loginMob, or from Alipay via the presenter's sign string.
                        helper.dismiss();
                        if (isBangding) {//解绑
                            mPresenter.bangUserThredLogin(2, type, "", "");
                        } else {//绑定操作
                            if (type == 1) {
                                loginMob(Wechat.NAME);
                            } else {
                                mPresenter.loginAliSingStr();
                            }
                        }
                    }
                });
        helper.setGravity(Gravity.CENTER);
        helper.show();
    }


    /**
     * 三方登录
     */
    private void loginMob(String platform) {
        // 第三方登录
        LoginApi api = new LoginApi();
        api.setPlatform(platform);
        api.setOnLoginListener(new OnLoginListener() {

            @Override
            public void onRegister(UserInfo info) {
                // A successful WeChat login is bound as action 1, platform 1, passing the union id
                // and open id.
                mPresenter.bangUserThredLogin(1, 1, info.getUnionid(), info.getOpenid());
            }

        });

        api.login(this);
    }

    /**
     * 支付宝授权
     */
    public void onZfbAuthInfo(final String authInfo) {
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                AuthTask authTask = new AuthTask(UserInfoActivity.this);
                // authV2 blocks until the Alipay flow returns, so it runs on a new thread rather
                // than the UI thread.
                Map<String, String> result = authTask.authV2(authInfo, true);
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                // Views can't be touched from this thread, so the result map goes back through
                // mHandler tagged SDK_AUTH_FLAG.
                mHandler.sendMessage(msg);
            }
        };
        Thread authThread = new Thread(authRunnable);
        // A fresh thread is started for each bind attempt.
        authThread.start();
    }
}
