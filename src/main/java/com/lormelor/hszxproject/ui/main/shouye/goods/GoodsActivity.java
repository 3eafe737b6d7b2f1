/*
 * Product detail screen. It reads an "id" or "goodsId" extra and asks the presenter to load that
 * product. A successful result builds two fragments in fl_content: the product home and its
 * reviews. The tabs rb1–rb3 switch between them, and the home fragment reports scroll position
 * back through onScrollToView. mGoodsInfo is null until a load succeeds, and the share,
 * spec-dialog and buy actions check it first. Sharing to friends or groups goes through the NIM
 * contact selector, and its result returns in onActivityResult, which sends one custom message per
 * chosen account. The cart count lives in the static UserManager.shopCarNumber.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lormelor.hszxproject.MyApplication;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.bean.BaseHttpResult;
import com.lormelor.hszxproject.data.remote.bean.response.ReponseCreateOrderBean;
import com.lormelor.hszxproject.data.remote.event.MainGwcEvent;
import com.lormelor.hszxproject.helper.share.ShareUtils;
import com.lormelor.hszxproject.ui.login.LoginForActivity;
import com.lormelor.hszxproject.ui.main.gouwuche.GoWuCheActivity;
import com.lormelor.hszxproject.ui.main.shouye.goods.home.GoodsHomeFragment;
import com.lormelor.hszxproject.ui.main.shouye.goods.home.OnScrollListener;
import com.lormelor.hszxproject.ui.main.shouye.goods.home.SpcGoodsDialog;
import com.lormelor.hszxproject.ui.main.shouye.goods.order.CommitOrderActivity;
import com.lormelor.hszxproject.ui.main.shouye.goods.pingjia.GoodsPingjiaFragment;
import com.lormelor.hszxproject.ui.main.wode.address.AddressManagerActivity;
import com.lormelor.hszxproject.ui.widget.ComfirmDialogHelper;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.ui.widget.StateView;
import com.lormelor.hszxproject.ui.widget.popupview.EasyPopup;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.lormelor.partner.R;
import com.mg.mvp.base.BaseActivity;
import com.mg.mvp.baserx.RxBus;
import com.netease.nim.demo.session.extension.CustomHsAttachment;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class GoodsActivity extends BaseActivity implements GoodsContract.GoodsView , OnScrollListener {

    /**
     * Request codes that tell onActivityResult which selector (friends or groups) is returning.
     */
    private static final int REQUEST_WISH_CONTACT_SELECT = 105;
    private static final int REQUEST_WISH_TEAM_SELECT = 106;
    ImageView ivBack;
    RadioButton rb1;
    RadioButton rb2;
    RadioButton rb3;
    TextView tvKf;
    ImageView ivFx;
    /**
     * initView calls loadGoods or loadOtherGoods on this, so initPresenter must run before
     * initView.
     */
    private GoodsPresenterImpl mPresenter = null;
    /**
     * Null until loadGoodsResult or loadOtherGoodsResult receives code 0.
     */
    private GoodsInfo mGoodsInfo = null;
    /**
     * Index 0 is the home fragment and index 1 the reviews fragment, matching the positions passed
     * to switchFragment.
     */
    private ArrayList<Fragment> fragments;
    AutoFrameLayout flContent;
    AutoLinearLayout llRootView;
    private GoodsHomeFragment goodsHomeFragment;

    /**
     * When both extras are present, id wins everywhere: loading, share links and message payloads.
     */
    private String id;
    private String goodsId;
    TextView tvJrgwc;
    TextView tvLjgm;
    ImageView ivMemu;
    TextView tv_daifukuan_count;
    private EasyPopup mPopup;
    private StateView mStateView;


    @Override
    protected void initPresenter() {
        mPresenter = new GoodsPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return com.lormelor.hszxproject.R.layout.activity_goods;
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        goodsId = getIntent().getStringExtra("goodsId");
        // With both extras missing or empty, nothing is loaded, so mGoodsInfo stays null and the
        // data-dependent actions only show a toast.
        if (id != null && !id.equals("")) {
            mPresenter.loadGoods(id);
        } else if (goodsId != null && !goodsId.equals("")) {
            mPresenter.loadOtherGoods(goodsId);
        }
        // The badge starts from the shared static count, which addShopCarResult keeps current.
        tv_daifukuan_count.setText(UserManager.shopCarNumber + "");
    }

    /**
     * Rebuilds the fragment list from the loaded data and shows the home fragment.
     */
    private void addFragment(GoodsInfo goodsInfo) {
        mGoodsInfo = goodsInfo;
        fragments = new ArrayList<Fragment>();
        goodsHomeFragment = GoodsHomeFragment.getInstance(goodsInfo.data);
        fragments.add(goodsHomeFragment);
        GoodsPingjiaFragment goodsPingjiaFragment = GoodsPingjiaFragment.getInstance(goodsInfo.data);
        fragments.add(goodsPingjiaFragment);
        switchFragment(0);
    }


    /**
     * rb1 and rb2 both show the home fragment and scroll it to section 0 or 1. rb3 shows the
     * reviews. All three checks are set by hand so exactly one stays checked.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: //返回
                this.finish();
                break;
            case com.lormelor.hszxproject.R.id.rb1: //首页
                // The fragment is switched only when coming from reviews, because otherwise home
                // is already visible.
                if (rb3.isChecked()) {
                    switchFragment(0);
                }
                rb1.setChecked(true);
                rb2.setChecked(false);
                rb3.setChecked(false);
                // Guarded because a tab can be tapped before any product has loaded.
                if(goodsHomeFragment != null){
                    goodsHomeFragment.scrollToTop(0);
                }
                break;
            case com.lormelor.hszxproject.R.id.rb2:
                if (rb3.isChecked()) {
                    switchFragment(0);
                }
                rb2.setChecked(true);
                rb1.setChecked(false);
                rb3.setChecked(false);
                if(goodsHomeFragment != null){
                    goodsHomeFragment.scrollToTop(1);
                }
                break;
            case com.lormelor.hszxproject.R.id.rb3:
                rb2.setChecked(false);
                rb1.setChecked(false);
                rb3.setChecked(true);
                switchFragment(1);
                break;
            case com.lormelor.hszxproject.R.id.tv_kf:
                callServicePhone();
                break;
            case com.lormelor.hszxproject.R.id.iv_fx:
                // A user type of -1 sends the user to the login screen instead of opening the
                // share sheet.
                if(UserManager.getInstance().getUserType() == -1){
                    ToastUtil.showCente("你还未登陆!");
                    startActivity(new Intent(this, LoginForActivity.class));
                    return;
                }
                selectShareType();
                break;
            case com.lormelor.hszxproject.R.id.tv_fqyw:
                if(mGoodsInfo == null){
                    ToastUtil.showCente("数据异常");
                    return;
                }
                // Opens the spec dialog in mode 1. tv_ljgm opens the same dialog in mode 0.
                SpcGoodsDialog.getInstance(1, mGoodsInfo.data).show(getSupportFragmentManager(),"SpcGoodsDialog");
                break;
            case com.lormelor.hszxproject.R.id.tv_jrgwc:
                startActivity(new Intent(this , GoWuCheActivity.class));
                break;
            case com.lormelor.hszxproject.R.id.tv_ljgm:
                if(mGoodsInfo == null){
                    ToastUtil.showCente("数据异常");
                    return;
                }
                SpcGoodsDialog.getInstance(0, mGoodsInfo.data).show(getSupportFragmentManager(),"SpcGoodsDialog");
                break;
            default:
                break;
        }
    }

    /**
     * Builds the share link from id, or else goodsId, plus the current user type; if neither is
     * set the link stays empty. The first image is read, so the product must have at least one
     * image. The first extra listener shares to friends and the second to groups.
     */
    private void selectShareType() {
        if(mGoodsInfo == null){
            ToastUtil.showCente("数据异常");
            return;
        }
        String shareUrl = "";
        if(id != null && !id.equals("")){
            shareUrl = "https://shop.example/goodsDetail?id=" + id + "&userType=" + UserManager.getInstance().getUserType();
        }else if(goodsId != null && !goodsId.equals("")){
            shareUrl = "https://shop.example/goodsDetail?goodsId=" + goodsId + "&userType=" + UserManager.getInstance().getUserType();
        }
        ShareUtils.showShare(GoodsActivity.this, mGoodsInfo.data.name, mGoodsInfo.data.goodsDesc, mGoodsInfo.data.images.get(0).url, shareUrl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShareMessage();
            }
        },new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTeamWish();
            }
        });
    }


    /**
     * Offers the current friend list as the selectable contacts. The answer arrives in
     * onActivityResult under REQUEST_WISH_CONTACT_SELECT.
     */
    public void onShareMessage() {
        List contacts = NimUIKit.getContactProvider().getUserInfoOfMyFriends();
        NimUIKit.startContactSelector(GoodsActivity.this, TeamHelper.getSelectContactOption("选择好友分享商品", new ArrayList<String>(contacts), 5), REQUEST_WISH_CONTACT_SELECT);
    }

    public void openTeamWish() {
        NimUIKit.startContactSelector(GoodsActivity.this, TeamHelper.getSelectContactOption(), REQUEST_WISH_TEAM_SELECT);
    }




    /**
     * Cancelled selections are ignored. Otherwise every id in RESULT_DATA gets its own message:
     * P2P for friends and Team for groups. An empty selection only shows a toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_WISH_CONTACT_SELECT: {
                ArrayList<String> selected = data.getStringArrayListExtra("RESULT_DATA");
                ArrayList<String> selectList2 = data.getStringArrayListExtra("select_names");
                if (selected != null && !selected.isEmpty()) {
                    Log.d("GoodsShare", "selected == >" + selected);
                    for (String hao : selected) {
                        sendHsMessage(hao, SessionTypeEnum.P2P);
                    }
                } else {
                    ToastUtil.showCente("没有选择正确的好友");
                }
            }
            break;
            case REQUEST_WISH_TEAM_SELECT: {
                ArrayList<String> selected = data.getStringArrayListExtra("RESULT_DATA");
                ArrayList<String> selectList2 = data.getStringArrayListExtra("select_names");
                if (selected != null && !selected.isEmpty()) {
                    Log.d("GoodsShare", "selected == >" + selected);
                    for (String hao : selected) {
                        sendHsMessage(hao, SessionTypeEnum.Team);
                    }
                } else {
                    ToastUtil.showCente("没有选择正确的群组");
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * The payload depends on which extra is set: id gives msgType "1000" and an id link; goodsId
     * alone gives "1002" and a goodsId link; neither gives an empty custom id and link. For
     * example, goodsId "g7" with no id sends custom id "g7" with msgType "1002". mGoodsInfo is
     * read without a check; this is only reached after selectShareType has confirmed it is
     * non-null.
     */
    private void sendHsMessage(String accountId, SessionTypeEnum sessionType) {
        // 创建一个自定义消息体
        CustomHsAttachment att = new CustomHsAttachment();
        String type = "发来一个商品";
        String shareUrl = "";
        String msgType = "1000";
        if(id != null && !id.equals("")){
            att.setHsCustomId(id);
            shareUrl = "https://shop.example/goodsDetail?id=" + id + "&userType=" + UserManager.getInstance().getUserType();
        }else if(goodsId != null && !goodsId.equals("")){
            att.setHsCustomId(goodsId);
            shareUrl = "https://shop.example/goodsDetail?goodsId=" + goodsId + "&userType=" + UserManager.getInstance().getUserType();
            msgType = "1002";
        }else{
            att.setHsCustomId("");
            type = "自定义消息";
        }
        att.setTitle(mGoodsInfo.data.name);
        att.setTypeTitle("商品分享");
        att.setContent(mGoodsInfo.data.goodsDesc);
        att.setImgUrl(mGoodsInfo.data.images.get(0).url);
        att.setUrl(shareUrl);
        att.setMsgType(msgType);
        CustomMessageConfig config = new CustomMessageConfig();
        // History is turned off in the message config for this custom message.
        config.enableHistory = false;
        IMMessage message = MessageBuilder.createCustomMessage(
                accountId, sessionType, type, att, config);
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        // The toast appears as soon as the send is handed to the SDK, without waiting for a
        // delivery result.
        ToastUtil.showCente("消息分享成功");
    }

    /**
     * 拨打商家电话
     */
    private void callServicePhone() {
        // Asks for confirmation before opening the dialer. ACTION_DIAL only pre-fills the number,
        // so no call permission is involved.
        ComfirmDialogHelper helper = new ComfirmDialogHelper(this);
        helper.setTitle("拨打电话")
                .setContent("是否拨打400-000-0000")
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
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        GoodsActivity.this.startActivity(intent);
                    }
                });
        helper.setGravity(Gravity.CENTER);
        helper.show();
    }


    /**
     * Adds the target fragment on first show, tagged with its position, and afterwards only shows
     * or hides fragments so each keeps its state. If fragments is still null, the loop throws, the
     * catch prints the trace, and the tap does nothing.
     */
    public void switchFragment(int pos) {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                if (i == pos) {
                    if (fragment.isAdded()) {
                        transaction.show(fragment);
                    } else {
                        transaction.add(com.lormelor.hszxproject.R.id.fl_content, fragment, "" + pos);
                    }
                } else {//不需要显示的隐藏
                    if (fragment.isAdded()) {
                        transaction.hide(fragment);
                    }
                }

            }
            transaction.commitAllowingStateLoss();
            // Running the commit at once makes isAdded accurate for the next call. Otherwise a
            // quick second switch could add the same fragment again.
            getSupportFragmentManager().executePendingTransactions();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Code 0 means success and builds the fragments; any other code shows the server message.
     */
    @Override
    public void loadGoodsResult(GoodsInfo goodsInfo) {
        if (goodsInfo.code == 0) {
            addFragment(goodsInfo);
        } else {
            ToastUtil.showCente(goodsInfo.message);
        }
    }

    @Override
    public void loadOtherGoodsResult(GoodsInfo goodsInfo) {
        if (goodsInfo.code == 0) {
            addFragment(goodsInfo);
        } else {
            ToastUtil.showCente(goodsInfo.message);
        }
    }

    /**
     * Sets the shared cart-changed flag, raises the static count by one, broadcasts the new total
     * over RxBus and refreshes this badge. For example, a count of 3 becomes 4 in the posted event
     * and on the badge.
     */
    @Override
    public void addShopCarResult(BaseHttpResult baseHttpResult) {
        MyApplication.isUpdateShopCar = true;
        ToastUtil.showCente("添加购物车成功");
        UserManager.shopCarNumber = UserManager.shopCarNumber + 1;//自加一个购物车商品数量
        MainGwcEvent mainGwcEvent = new MainGwcEvent();
        mainGwcEvent.gwcNumber = UserManager.shopCarNumber;
        RxBus.getInstance().post(mainGwcEvent);
        tv_daifukuan_count.setText(UserManager.shopCarNumber + "");
    }

    @Override
    public void goodsBuyResult(ReponseCreateOrderBean reponseCreateOrderBean) {
        // The order bean travels as an intent extra, which putExtra allows only for Serializable
        // or Parcelable values.
        Intent intent = new Intent(this, CommitOrderActivity.class);
        intent.putExtra("reponseCreateOrderBean", reponseCreateOrderBean);
        startActivity(intent);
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
    public void showError(String code, String msg) {
        // code must not be null. "401" opens login in a new task, "50002" opens the address
        // manager, and any other code shows msg.
        if (code.equals("401")) {
            Intent intent = new Intent(this, LoginForActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (code.equals("50002")) {
            ToastUtil.showCente("请先配置收货地址");
            Intent intent = new Intent(this, AddressManagerActivity.class);
            intent.putExtra("url", "https://shop.example/address");
            startActivity(intent);
        } else {
            ToastUtil.showCente(msg);
        }
    }

    @Override
    public void onScrollToView(int pos) {
        if(pos == 0){
            if(!rb1.isChecked()){
                rb1.setChecked(true);
                rb2.setChecked(false);
                rb3.setChecked(false);
            }
        }else{
            if(!rb2.isChecked()){
                rb2.setChecked(true);
                rb1.setChecked(false);
                rb3.setChecked(false);
            }
        }
    }


}
