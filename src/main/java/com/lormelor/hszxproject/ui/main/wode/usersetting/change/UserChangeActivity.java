/*
 * Lists the accounts stored on the device for the user id and type held by UserManager, and marks
 * the row whose id equals the "userId" extra. From the list the user can switch to another
 * account, delete one, or open a login screen to add one. A confirmed switch logs in again through
 * LoginPresenterImpl, using login, loginWx or loginAli according to the stored thyType. The
 * presenter answers through the LoginDialogView callbacks below. Each successful callback stores
 * the new token in UserManager, may create an IM token, clears the activity stack and starts
 * MainActivity in a new task.
 */
package com.lormelor.hszxproject.ui.main.wode.usersetting.change;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnItemClickListener;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.bean.response.ResponseAliLoginBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResponseLoginBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.lormelor.hszxproject.data.sql.LocalUserInfo;
import com.lormelor.hszxproject.helper.imgloader.ImageLoader;
import com.lormelor.hszxproject.helper.nim.NimHelper;
import com.lormelor.hszxproject.ui.login.LoginContract;
import com.lormelor.hszxproject.ui.login.LoginForActivity;
import com.lormelor.hszxproject.ui.login.LoginPresenterImpl;
import com.lormelor.hszxproject.ui.main.MainActivity;
import com.lormelor.hszxproject.ui.main.wode.UserInfo;
import com.lormelor.hszxproject.ui.widget.ComfirmDialogHelper;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.utils.GetDeviceId;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.mg.mvp.app.ActivityCollector;
import com.mg.mvp.base.BaseActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

public class UserChangeActivity extends BaseActivity implements LoginContract.LoginDialogView {


    ImageView ivBack;
    TextView tvTitle;
    TextView tvRight;
    AutoRelativeLayout titleBar;
    RecyclerView recycler;
    /**
     * Id of the account in use, read from the "userId" extra. Rows and clicks compare against it
     * to mark that account and to refuse switching to it or deleting it.
     */
    private int currentUserId;
    /**
     * Backing list handed to the adapter. It is refilled in place (clear, then addAll) so the
     * adapter keeps pointing at the same list object.
     */
    private ArrayList<LocalUserInfo> localUserInfos=new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    private LoginPresenterImpl mPresenter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_change;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new LoginPresenterImpl(this);
    }

    /**
     * Account picked in the switch dialog, kept so that loginWxResult can pass its user name to
     * the IM token call.
     */
    private LocalUserInfo mLoginUserInfo;

    @Override
    protected void initView() {
        // When the extra is missing the value defaults to 0, so no row is marked unless a stored
        // account has id 0.
        currentUserId = getIntent().getIntExtra("userId", 0);
        tvTitle.setText("切换账号");
        tvRight.setText("增加");
        tvRight.setVisibility(View.VISIBLE);

        // The list is filtered by UserManager's current user id and type, not by currentUserId.
        localUserInfos.addAll(LocalUserInfo.getLocalUserInfos(UserManager.getInstance().getUserId(),UserManager.getInstance().getUserType()));//读取本地账号列表

        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mAdapter=new BaseQuickAdapter<LocalUserInfo, BaseViewHolder>(R.layout.item_user_change_layout,localUserInfos) {
            @Override
            protected void convert(BaseViewHolder helper, LocalUserInfo item) {
                // A null or empty head URL shows the default avatar directly; otherwise the same
                // default serves the loader as both placeholder and error image.
                if(item.getHeadUrl()==null || item.getHeadUrl().equals("")){
                    helper.setImageResource(R.id.item_user_change_img,R.mipmap.wode_morentouxiang);
                }else{
                    ImageLoader.glideLoader(item.getHeadUrl(),R.mipmap.wode_morentouxiang,R.mipmap.wode_morentouxiang,
                            (ImageView) helper.itemView.findViewById(R.id.item_user_change_img));
                }
                helper.setText(R.id.item_user_change_name, item.getUserName());
                // The marker is hidden with INVISIBLE rather than GONE, so it keeps its space and
                // every row has the same layout.
                if (item.getUserId() == currentUserId) {
                    helper.setVisible(R.id.item_user_change_state, View.VISIBLE);
                } else {
                    helper.setVisible(R.id.item_user_change_state, View.INVISIBLE);
                }
            }
        });

        recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes localUserInfos directly; this holds because the adapter was
                // built on this very list.
                LocalUserInfo localUserInfo = localUserInfos.get(position);
                // Tapping the account in use only shows a toast; any other account goes to the
                // switch confirmation.
                if (localUserInfo.getUserId() == currentUserId) {
                    ToastUtil.showCente("当前账号正在使用");
                } else {
                    changeUserDialog(localUserInfo);
                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press leads to deletion, and the account in use is refused here the same
                // way.
                LocalUserInfo localUserInfo = localUserInfos.get(position);
                if (localUserInfo.getUserId() == currentUserId) {
                    ToastUtil.showCente("当前账号正在使用");
                } else {
                    showDeleteDialog(localUserInfo);
                }
            }
        });

    }


    private void showDeleteDialog(LocalUserInfo localUserInfo) {
        // The listeners capture helper so that each of them can dismiss the dialog.
        ComfirmDialogHelper helper = new ComfirmDialogHelper(this);
        helper.
                setTitle("提示")
                .setContent("是否删除账号:" + localUserInfo.getUserName() + "?")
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
                        helper.dismiss();
                        // After deleting, the list is reloaded from storage instead of having one
                        // item removed, so the display matches what is stored;
                        // notifyDataSetChanged then redraws every row.
                        localUserInfo.delete();//删除账号
                        localUserInfos.clear();
                        localUserInfos.addAll(LocalUserInfo.getLocalUserInfos(UserManager.getInstance().getUserId(),UserManager.getInstance().getUserType()));//重新读取本地账号列表
                        mAdapter.notifyDataSetChanged();
                    }
                });
        helper.setGravity(Gravity.CENTER);
        helper.show();

    }

    private void changeUserDialog(LocalUserInfo localUserInfo) {
        ComfirmDialogHelper helper = new ComfirmDialogHelper(this);
        helper.
                setTitle("提示")
                .setContent("是否切换账号:" + localUserInfo.getUserName() + "登陆?")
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
                        helper.dismiss();
                        //切换就是登陆
                        //判断登录类型
                        mLoginUserInfo=localUserInfo;
                        // thyType 0 calls login, 1 calls loginWx and 2 calls loginAli, each with
                        // the stored phone, pwd and device id. Any other value sends no request,
                        // although the dialog has already been dismissed.
                        if(localUserInfo.getThyType()==0){
                            mPresenter.login(localUserInfo.getPhone(),localUserInfo.getPwd(), GetDeviceId.getUniqueId());
                        }else if(localUserInfo.getThyType()==1){
                            mPresenter.loginWx(localUserInfo.getPhone(),localUserInfo.getPwd(),GetDeviceId.getUniqueId());
                        }else if(localUserInfo.getThyType()==2){
                            mPresenter.loginAli(localUserInfo.getPhone(),localUserInfo.getPwd(),GetDeviceId.getUniqueId());
                        }

                    }
                });
        helper.setGravity(Gravity.CENTER);
        helper.show();

    }


    /**
     * Wired to the back icon and the right-hand "add" text by the binding class. Back closes the
     * screen; add opens LoginForActivity with the current id and loginType 2.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case com.lormelor.partner.R.id.iv_back:
                finish();
                break;
            case com.lormelor.partner.R.id.tv_right:
                // At most three stored accounts: with three or more, the add button only shows a
                // toast and returns before opening the login screen.
                if(localUserInfos.size()>=3){
                    ToastUtil.showCente("最多只能支持三个账号切换,请先清除部分账号！");
                    return;
                }
                Intent intent=new Intent(this,LoginForActivity.class);
                intent.putExtra("userId",currentUserId);
                intent.putExtra("loginType",2);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void loginResult(ResponseLoginBean bean) {
        // The token, user id and user type are all written to UserManager before the IM account is
        // built. The IM account is "hs_" + type + "_" + id, for example type 1 and id 25 give
        // "hs_1_25".
        UserManager.getInstance().setToken(bean.getToken());
        String imAccount = "hs_" + bean.getUserType() + "_" + bean.getUserId();

        UserManager.getInstance().setUserId(bean.getUserId());
        UserManager.getInstance().setUserType(bean.getUserType());

        // User type 4 skips IM token creation; every other type creates one, using the phone held
        // by UserManager.
        if (bean.userType != 4) {
            NimHelper.creatIMtoken(imAccount, UserManager.getInstance().getPhone());
        }

        ToastUtil.showCente("登录成功");

        // The existing activities are removed before MainActivity starts with
        // FLAG_ACTIVITY_NEW_TASK, and this screen then finishes, so the user lands on a fresh main
        // screen.
        ActivityCollector.removeAllActivity(false);
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void loginAliSingStrResult(String result) {

    }

    @Override
    public void loginWxResult(ResultBean<ResponseLoginBean> bean) {
        // Code 0 means success; any other code only shows the server's message. On this path only
        // the token is written to UserManager.
        if (bean.getCode() == 0) {
            UserManager.getInstance().setToken(bean.getData().getToken());
            String imAccount = "hs_" + bean.getData().getUserType() + "_" + bean.getData().getUserId();

            if (bean.getData().userType != 4) {
                // The IM token is created with the stored account's user name from mLoginUserInfo.
                NimHelper.creatIMtoken(imAccount, mLoginUserInfo.getUserName());
            }

            ToastUtil.showCente("登录成功");

            ActivityCollector.removeAllActivity(false);
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            ToastUtil.showCente(bean.getMessage());
        }
    }

    @Override
    public void loadUserResult(UserInfo info) {

    }

    @Override
    public void loginAliResult(ResultBean<ResponseAliLoginBean> bean) {
        if (bean.getCode() == 0) {
            UserManager.getInstance().setToken(bean.getData().getToken());
            String imAccount = "hs_" + bean.getData().getUserType() + "_" + bean.getData().getUserId();

            // Here userType is a string, so type 4 is detected by comparing it with "4"; the IM
            // token uses the response's nickName.
            if (!bean.getData().userType.equals("4")) {
                NimHelper.creatIMtoken(imAccount, bean.getData().nickName);
            }

            ToastUtil.showCente("登录成功");

            ActivityCollector.removeAllActivity(false);
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            ToastUtil.showCente(bean.getMessage());
        }
    }

    @Override
    public void showLoading(String title) {
        // The loading dialog is shown and dismissed through LoadDialog, keyed on this activity.
        LoadDialog.show(this, title);
    }

    @Override
    public void hideLoading() {
        LoadDialog.dismiss(this);
    }

    @Override
    public void showError(String errorMsg, String errorCode) {
        ToastUtil.showCente(errorCode);
    }
}
