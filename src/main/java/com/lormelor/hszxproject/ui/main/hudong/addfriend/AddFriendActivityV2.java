/*
 * Screen that searches users by the typed text and then opens the profile of a chosen result. A
 * search goes to the presenter, which calls back into loadFriendInfoResult with the list, or into
 * showError and the loading hooks. Results are copied into one list that the adapter reads
 * directly. Tapping a row builds a messaging account id from that row and looks it up through the
 * NIM user info provider. The profile screen opens only if that lookup finds a user.
 */
package com.lormelor.hszxproject.ui.main.hudong.addfriend;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnItemClickListener;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.remote.bean.response.AddFriendBean;
import com.lormelor.hszxproject.helper.imgloader.ImageLoader;
import com.lormelor.hszxproject.ui.login.LoginForActivity;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.mg.mvp.base.BaseActivity;
import com.netease.nim.demo.DemoCache;
import com.netease.nim.demo.contact.activity.UserProfileActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.common.ui.widget.ClearableEditTextWithIcon;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

public class AddFriendActivityV2 extends BaseActivity implements AddFriendContract.AddFriendView {

    private BaseQuickAdapter mAdapter;
    /**
     * Backing list shared with the adapter, which holds this same reference, so results must be
     * cleared and added in place and never replaced by a new list.
     */
    private ArrayList<AddFriendBean.FriendUserInfo> mGoodsInfoList = new ArrayList<>();
    /**
     * Created in initPresenter and used in onClick, so a search relies on initPresenter having run
     * first.
     */
    private AddFriendPresenterImpl mPresneter = null;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.title_bar)
    AutoRelativeLayout titleBar;
    @BindView(R.id.search_friend_edit)
    ClearableEditTextWithIcon searchFriendEdit;
    @BindView(R.id.recycler)
    RecyclerView recycler;


    @Override
    protected int getLayoutId() {
        return R.layout.add_friend_activity_v2;
    }

    @Override
    protected void initPresenter() {
        mPresneter = new AddFriendPresenterImpl(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("添加好友");
        tvRight.setText("搜索");
        tvRight.setVisibility(View.VISIBLE);
        searchFriendEdit.setDeleteImage(R.drawable.nim_grey_delete_icon);

        recycler.setLayoutManager((new LinearLayoutManager(this)));

        // Each row shows the avatar, with a default image while loading or on failure, then the
        // user name, the phone number and a label derived from userType.
        mAdapter = new BaseQuickAdapter<AddFriendBean.FriendUserInfo, BaseViewHolder>(R.layout.item_add_user_view,mGoodsInfoList) {
            @Override
            protected void convert(BaseViewHolder helper, AddFriendBean.FriendUserInfo item) {
                ImageLoader.loaderRounded(item.headImg,R.mipmap.wode_morentouxiang,(ImageView) helper.itemView.findViewById(R.id.item_rp_user_img));
                helper.setText(R.id.item_rp_user_name,item.userName);
                helper.setText(R.id.item_rp_user_time,item.phone);
                // Only userType 0 to 3 map to a label; any other value sets no text on that view.
                if(item.userType == 0){
                    helper.setText(R.id.item_rp_user_price,"系统用户");
                }else if(item.userType == 1){
                    helper.setText(R.id.item_rp_user_price,"消费者");
                }else if(item.userType == 2){
                    helper.setText(R.id.item_rp_user_price,"供应商");
                }else if(item.userType ==3){
                    helper.setText(R.id.item_rp_user_price,"合作商");
                }

            }
        };
        recycler.setAdapter(mAdapter);

        mAdapter.openLoadAnimation(2);
        // Paging is switched off, so each search result is the whole list shown.
        mAdapter.setEnableLoadMore(false);

        recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mGoodsInfoList directly, which holds because the adapter
                // was built on this same list.
                AddFriendBean.FriendUserInfo bean = mGoodsInfoList.get(position);
                // The account id joins a prefix, the user type and the id, for example userType 1
                // and id 42 give "hs_1_42".
                String account = "hs_"+bean.userType+"_"+bean.id;
                query(account);
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // An empty search box only shows a toast and sends no request.
                if (TextUtils.isEmpty(searchFriendEdit.getText().toString())) {
                    Toast.makeText(this, R.string.not_allow_empty, Toast.LENGTH_SHORT).show();
                } else if (searchFriendEdit.getText().toString().equals(DemoCache.getAccount())) {
                    Toast.makeText(this, R.string.add_friend_self_tip, Toast.LENGTH_SHORT).show();

                } else {
                    mPresneter.loadFriendInfo(searchFriendEdit.getText().toString());
                }
                break;
        }
    }


    private void query(final String account) {
        // The progress dialog is not cancelable, so it stays until the async callback dismisses
        // it.
        DialogMaker.showProgressDialog(this, null, false);
        NimUIKit.getUserInfoProvider().getUserInfoAsync(account, new SimpleCallback<NimUserInfo>() {
            @Override
            public void onResult(boolean success, NimUserInfo user, int code) {
                // The dialog is dismissed first so that every outcome below, success or failure,
                // closes it.
                DialogMaker.dismissProgressDialog();
                if (success) {
                    // A successful lookup that returns no user means the account does not exist,
                    // which gets its own alert instead of a toast.
                    if (user == null) {
                        EasyAlertDialogHelper.showOneButtonDiolag(AddFriendActivityV2.this, R.string.user_not_exsit, R.string.user_tips, R.string.ok,
                                false, null);
                    } else {
                        UserProfileActivity.start(AddFriendActivityV2.this, account);
                    }
                } else if (code == 408) {
                    Toast.makeText(AddFriendActivityV2.this, R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
                } else if (code == 1000) {
                    Toast.makeText(AddFriendActivityV2.this, "on exception", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(AddFriendActivityV2.this, "on failed:" + code, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // hide soft input
        View view = this.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    @Override
    public void loadFriendInfoResult(AddFriendBean bean) {
        // Clearing first means a search with no results empties the list rather than keeping the
        // previous results.
        mGoodsInfoList.clear();
        if(bean.list != null && bean.list.size() > 0){
            mGoodsInfoList.addAll(bean.list);
        }else{
            ToastUtil.showCente("搜索不到用户");
        }
        // A full refresh is needed because the list contents were replaced wholesale.
        mAdapter.notifyDataSetChanged();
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
    public void showError(String code, String message) {
        // An error code of "401" sends the user to the login screen and returns without showing
        // the message; the new-task flag is set on that intent.
        if (code.equals("401")) {
            Intent intent = new Intent(this, LoginForActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return;
        }
        ToastUtil.showCente(message);
    }
}
