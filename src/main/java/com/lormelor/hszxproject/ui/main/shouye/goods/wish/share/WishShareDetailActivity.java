/*
 * Shows a wish's order detail and lets the user share it. initView reads the wishId extra and asks
 * the presenter for the detail. orderExpressDetailResult fills the goods card from the first
 * sub-order and keeps the bean, which the share panel and sendHsMessage later read. Sharing to
 * friends or teams opens the NimUIKit contact selector; onActivityResult then sends one custom IM
 * message per selected id. An error code of "401" opens the login screen, and any other error
 * shows a toast.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.wish.share;

import android.content.Intent;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.data.remote.bean.response.ExpressOrderDetailBean;
import com.lormelor.hszxproject.data.remote.bean.response.GoodsShopCarBean;
import com.lormelor.hszxproject.helper.imgloader.ImageLoader;
import com.lormelor.hszxproject.helper.share.ShareUtils;
import com.lormelor.hszxproject.ui.login.LoginForActivity;
import com.lormelor.hszxproject.ui.main.shouye.goods.GoodsInfo;
import com.lormelor.hszxproject.ui.main.shouye.goods.wish.detail.WishDetailContract;
import com.lormelor.hszxproject.ui.main.shouye.goods.wish.detail.WishDetailPresenterImpl;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.mg.mvp.base.BaseActivity;
import com.netease.nim.demo.session.extension.CustomHsAttachment;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class WishShareDetailActivity extends BaseActivity implements WishDetailContract.WishDetailView {
    /**
     * This is created in initPresenter, and initView relies on it already existing when it calls
     * orderExpressDetail.
     */
    private WishDetailPresenterImpl mPresenter =null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wish_share_detail;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new WishDetailPresenterImpl(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("分享愿望");
        // The wish id is passed as the order number. If the extra is absent it is null and is
        // still sent.
        wishId = getIntent().getStringExtra("wishId");
        mPresenter.orderExpressDetail(wishId);
    }
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.title_bar)
    AutoRelativeLayout titleBar;
    @BindView(R.id.share_message_tv)
    TextView shareMessageTv;
    @BindView(R.id.item_gwc_img)
    ImageView itemGwcImg;
    @BindView(R.id.item_gwc_name)
    TextView itemGwcName;
    @BindView(R.id.item_gwc_spwc)
    TextView itemGwcSpwc;
    @BindView(R.id.item_gwc_price)
    TextView itemGwcPrice;
    @BindView(R.id.item_gwc_old_price)
    TextView itemGwcOldPrice;
    @BindView(R.id.item_gwc_integl)
    TextView itemGwcIntegl;
    @BindView(R.id.item_gwc_number)
    TextView itemGwcNumber;
    @BindView(R.id.wish_detail_pay_tv)
    TextView wishDetailPayTv;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    private  String wishId;
    /**
     * This is set only by orderExpressDetailResult, and it must be non-null before selectShareType
     * or sendHsMessage runs.
     */
    private ExpressOrderDetailBean mExpressOrderDetailBean;
    @Override
    public void orderExpressDetailResult(ExpressOrderDetailBean result) {
        // The content stays hidden until the detail arrives.
        scrollView.setVisibility(View.VISIBLE);
        mExpressOrderDetailBean = result;
        // Only the first sub-order is displayed. With a null or empty list the goods card keeps
        // its layout defaults, and only the share message below is set.
        if(result.subOrder!=null &&result.subOrder.size() >0){
            GoodsShopCarBean mGoodsShopCarBean = result.subOrder.get(0);
            if(mGoodsShopCarBean.getImages()!=null && !mGoodsShopCarBean.getImages().isEmpty()) {
                // Loads the first image's url, with img_empty as both the placeholder and the
                // error image. The cast assumes the images list holds
                // GoodsInfo.DataBean.ImagesBean entries.
                ImageLoader.glideLoader(
                        ((GoodsInfo.DataBean.ImagesBean) mGoodsShopCarBean.getImages().get(0)).url,
                        R.mipmap.img_empty,
                        R.mipmap.img_empty,
                        itemGwcImg);
            }
            itemGwcName.setText(mGoodsShopCarBean.getTitle());
            // Joins the spec values with commas and no trailing comma. For values Red and XL, i
            // reaches size-1 on XL, giving "Red,XL".
            if(mGoodsShopCarBean.detail!=null&&mGoodsShopCarBean.detail.goodsSpec!=null) {
                StringBuffer buffer = new StringBuffer();
                int i = 0;
                for (GoodsInfo.DataBean.GoodsSpecBeanX.GoodsSpecBean mGoodsSpecBean : mGoodsShopCarBean.detail.goodsSpec) {
                    if (i == mGoodsShopCarBean.detail.goodsSpec.size() - 1) {
                        buffer.append(mGoodsSpecBean.attrValue);
                    } else {
                        buffer.append(mGoodsSpecBean.attrValue + ",");
                    }
                    i++;
                }
                itemGwcSpwc.setText(buffer.toString());
            }else {
                // The spec line is hidden only when the detail or the spec list is null. An empty
                // list instead shows an empty string.
                itemGwcSpwc.setVisibility(View.GONE);
            }
            // Prices are shown by concatenating the currency sign with each value as returned.
            itemGwcPrice.setText("¥"+mGoodsShopCarBean.getSellPrice());
            itemGwcNumber.setText(mGoodsShopCarBean.qty+"");
            itemGwcIntegl.setText("可获得"+mGoodsShopCarBean.getIntegral()+"积分");
            // Draws the original price struck through, so it reads as the old price next to the
            // sell price.
            itemGwcOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            itemGwcOldPrice.setText("¥"+mGoodsShopCarBean.getOriginalPrice());
        }
        // The share comment is set even when there is no sub-order to show.
        shareMessageTv.setText(result.shareComment);
    }

    @Override
    public void orderExpressSuccessResult(BaseResult result) {

    }

    @Override
    public void showLoading(String title) {
        LoadDialog.show(this,title);
    }

    @Override
    public void hideLoading() {
        LoadDialog.dismiss(this);
    }

    @Override
    public void showError(String code, String msg) {
        // Only the exact string "401" routes to login, launched with FLAG_ACTIVITY_NEW_TASK. Every
        // other code shows just the message as a centred toast.
        if(code.equals("401")){
            Intent intent =new Intent(this, LoginForActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }else {
            ToastUtil.showCente(msg);
        }
    }
    /**
     * These request codes tell onActivityResult whether friends or teams were being selected.
     */
    private static final int REQUEST_WISH_CONTACT_SELECT = 104;
    private static final int REQUEST_WISH_TEAM_SELECT = 105;
    public void onOpenWish() {
        List myFriends;
        // The friend list from the NimUIKit contact provider is wrapped in an ArrayList<String>
        // for the selector option.
        myFriends = NimUIKit.getContactProvider().getUserInfoOfMyFriends();
        ContactSelectActivity.Option option = TeamHelper.getSelectContactOption("选择分享的好友", new ArrayList<String>(myFriends), 5);
        NimUIKit.startContactSelector(this, option, REQUEST_WISH_CONTACT_SELECT);
    }
    public void openTeamWish(){
        // Team selection uses the default selector option from TeamHelper.
        NimUIKit.startContactSelector(this, TeamHelper.getSelectContactOption(), REQUEST_WISH_TEAM_SELECT);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled or failed selection returns without sending
        // anything.
        if(resultCode!=-1){
            return;
        }
        switch (requestCode){
            case REQUEST_WISH_CONTACT_SELECT:
                // "RESULT_DATA" holds the selected account ids, and each one receives its own P2P
                // message.
                ArrayList<String> selected = data.getStringArrayListExtra("RESULT_DATA");
                ArrayList<String> retNames = data.getStringArrayListExtra("select_names");
                // A missing or empty selection shows a toast and sends nothing.
                if(selected == null ||selected.isEmpty()){
                    ToastUtil.showCente("没有选择正确的好友");
                }else {
                    Log.d("WishShare", "selected == >" + selected);
                    for(String s:selected){
                        sendHsMessage(s,SessionTypeEnum.P2P);
                    }
                }
                break;
            case REQUEST_WISH_TEAM_SELECT:
                // Mirrors the friend branch, but each selected id is sent a message with
                // SessionTypeEnum.Team.
                ArrayList<String> selected2 = data.getStringArrayListExtra("RESULT_DATA");
                ArrayList<String> retNames2 = data.getStringArrayListExtra("select_names");
                if (selected2 != null && !selected2.isEmpty()) {
                    Log.d("WishShare", "selected == >" + selected2);
                    for (String s : selected2) {
                        sendHsMessage(s, SessionTypeEnum.Team);
                    }
                } else {
                    ToastUtil.showCente("没有选择正确的群组");
                }
                break;
        }


    }
    private void selectShareType() {
        // Opens the share panel. The title is built from the logged-in user's name, and the body
        // and link come from the loaded detail. The two listeners route to the friend selector and
        // the team selector.
        ShareUtils.showShare(this,
                "您的好友"+UserManager.getInstance().getmUserInfoBean().userName+"表白了!",
                mExpressOrderDetailBean.shareComment,
                "http://cdn.example/share/wish.png",
                mExpressOrderDetailBean.shareUrl,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onOpenWish();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openTeamWish();
                    }
                }
        );
    }
    private void sendHsMessage(String account,SessionTypeEnum sessionTypeEnum) {
        // This requires UserManager to hold user info, because userName is read directly from it.
        String title = "您的好友"+UserManager.getInstance().getmUserInfoBean().userName+"表白了!";
        String content = mExpressOrderDetailBean.shareComment;
        // A null or empty comment is normalised to "", so the attachment content is never null.
        if (content == null || content.length() == 0) {
            content = "";
        }
        String img = "http://cdn.example/share/wish.png";
        String url = mExpressOrderDetailBean.shareUrl;
        // The attachment carries the order id, the texts, the image and the shareUrl, tagged with
        // message type "1001".
        CustomHsAttachment attachment = new CustomHsAttachment();
        attachment.setHsCustomId(mExpressOrderDetailBean.id);
        attachment.setTitle(title);
        attachment.setTypeTitle("发起消息");
        attachment.setContent(content);
        attachment.setImgUrl(img);
        attachment.setUrl(url);
        attachment.setMsgType("1001");
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableHistory = false;
        IMMessage message = null;

        message = MessageBuilder.createCustomMessage(account, sessionTypeEnum, "发来了一个愿望邀请", attachment, config);

        // The success toast appears right after sendMessage is called, without waiting for any
        // send result.
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        ToastUtil.showCente("消息分享成功");

    }

    public void onClick(View v) {
        // The binding class routes clicks here for the back button and the pay view. Back finishes
        // the activity; the pay view opens the share panel.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.wish_detail_pay_tv:
                selectShareType();
                break;
        }
    }
}
