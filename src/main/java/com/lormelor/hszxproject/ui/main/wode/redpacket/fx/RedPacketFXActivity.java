/*
 * Lets the user enter a packet count, an amount and an optional message, then creates a shared red
 * packet on the server and passes it on through one of four channels. A tap on btn_putin checks
 * the inputs and opens a share popup. Picking an item stores the channel in mShareIndex and asks
 * for confirmation, and confirming sends the request through the presenter. When the presenter
 * calls redPacketShareResult, the returned bean is stored and showShareDo acts on the channel
 * chosen before the request. Channel 3 opens an IM contact or team picker, and onActivityResult
 * sends one custom message for each picked id.
 */
package com.lormelor.hszxproject.ui.main.wode.redpacket.fx;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.bean.response.RedPacketGetBean;
import com.lormelor.hszxproject.data.remote.bean.response.RedPacketShareBean;
import com.lormelor.hszxproject.helper.share.ShareUtils;
import com.lormelor.hszxproject.ui.web.SingleWebActivity;
import com.lormelor.hszxproject.ui.widget.ComfirmDialogHelper;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.ui.widget.selectbottom.SharePopupWindow;
import com.lormelor.hszxproject.utils.StringUtils;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.lormelor.hszxproject.utils.UIUtils;
import com.mg.mvp.base.BaseActivity;
import com.netease.nim.demo.session.extension.RedPacketAttachment;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class RedPacketFXActivity extends BaseActivity implements RedPacketFXContract.RedPacketView {
    ImageView ivBack;
    TextView tvTitle;
    TextView tvRight;

    AutoRelativeLayout titleBar;
    TextView popMessage;
    EditText etPeakNum;
    LinearLayout llPeakNumLayout;
    TextView tvGroupMemberNum;
    TextView tvPeakAmountIcon;
    EditText etPeakAmount;
    LinearLayout llPeakAmountLayout;
    TextView tvPeakType;
    EditText etPeakMessage;
    TextView tvAmountForShow;
    Button btnPutin;

    /**
     * Created in initPresenter and null before that; the confirm dialog calls it to start the
     * share request.
     */
    private RedPacketFXPresenterImpl mPresenter = null;

    /**
     * These two codes tell onActivityResult which picker returned, and so whether the messages go
     * to P2P or Team sessions.
     */
    private static final int REQUEST_WISH_CONTACT_SELECT = 108;
    private static final int REQUEST_WISH_TEAM_SELECT = 109;

    /**
     * Null until redPacketShareResult stores the server reply; showShareDo reads it without a
     * check, while onActivityResult skips sending when it is still null.
     */
    private RedPacketShareBean mRedPacketShareBean;

    /**
     * Channel 0 to 3 chosen in the share popup, default 0; it is written before the server request
     * and read only after the reply, in showShareDo.
     */
    private int mShareIndex = 0;

    // Mirrors the typed amount into tvAmountForShow
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            tvAmountForShow.setText(s);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
    };

    @Override
    protected void initPresenter() {
        mPresenter = new RedPacketFXPresenterImpl(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("分享红包");
        btnPutin.setText("分享");
        UIUtils.setPricePoint(etPeakAmount,tvAmountForShow);
    }

    /**
     * Receives the clicks that the view binding wires up for the back button, the share button and
     * the detail button.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case com.lormelor.partner.R.id.iv_back:
                finish();
                break;
            case R.id.btn_putin:
                // The count is only checked for being non-empty and is passed on as text; the
                // amount must be non-empty and parse to more than zero, so "0.00" is rejected and
                // "0.01" passes.
                if (etPeakNum.getText().toString().isEmpty()) {
                    ToastUtil.showCente("红包个数输入错误");
                    return;
                }
                String peakAmount = etPeakAmount.getText().toString();
                if (peakAmount.isEmpty()) {
                    ToastUtil.showCente("红包金额输入错误");
                    return;
                }
                if (StringUtils.parseFloat(peakAmount) <= 0) {
                    ToastUtil.showCente("红包金额输入错误");
                    return;
                }
                if (etPeakMessage.getText().toString().isEmpty()) {

                }
                // No server call happens yet; the channel is chosen first and the request is sent
                // only after the confirm dialog.
                showShare();

                break;
            case R.id.btn_redpacket_detail: // 红包券说明
                // Opens the in-app web page, passing its address and title as the "url" and
                // "title" extras.
                Intent wl = new Intent(this, SingleWebActivity.class);
                wl.putExtra("url", "https://agent.portal.example/walletIntro");
                wl.putExtra("title", "红包券说明");
                startActivity(wl);
                break;
        }
    }

    private void showShare(){
        SharePopupWindow.build(this, new SharePopupWindow.OnShareSelectItemListener() {
            @Override
            public void selectItem(int index) {
                // Indices 0 to 3 are stored as they are; any other index leaves mShareIndex at its
                // previous value, but the confirm dialog is still shown.
                if (index == 0) {
                    //微信好友分享
                    mShareIndex = 0;
                } else if (index == 1) {
                    //微信朋友圈分享
                    mShareIndex = 1;
                } else if (index == 2) {
                    mShareIndex = 2;
                } else if (index == 3) {
                    //互动内部分享
                    mShareIndex = 3;
                }
                showShareReadyDialog();
            }
        }).show(this);
    }

    /**
     * Cancel only closes the dialog. Confirm closes it and sends the share request, so the request
     * starts only from here.
     */
    private void showShareReadyDialog() {
        final ComfirmDialogHelper comfirmDialogHelper = new ComfirmDialogHelper(this);
        comfirmDialogHelper.setTitle("发送红包")
                .setContent("是否分享当前红包?")
                .setCancelText("取消")
                .setComfirmText("分享")
                .setCancelListenner(new ComfirmDialogHelper.CancelListenner() {
                    @Override
                    public void cancel() {
                        comfirmDialogHelper.dismiss();
                    }
                }).setComfirmListenner(new ComfirmDialogHelper.ComfirmListenner() {
            @Override
            public void comfirm() {
                comfirmDialogHelper.dismiss();
                String message = etPeakMessage.getText().toString();
                // An empty message field is replaced by a fixed default text before the request,
                // so the server never gets an empty comment from this path.
                if (message.isEmpty()){
                    message = "恭喜发财,大吉大利!";
                }
                // The count text goes into the parameter the contract calls amount, and the
                // amount, parsed again from the field at confirm time, goes into totalQuota.
                mPresenter.redPacketShare(etPeakNum.getText().toString(),
                        StringUtils.parseFloat(etPeakAmount.getText().toString()),
                        message);
            }
        });
        comfirmDialogHelper.setGravity(Gravity.CENTER);
        comfirmDialogHelper.show();
    }


    /**
     * Runs only from redPacketShareResult, after mRedPacketShareBean is set. Channels 0, 1 and 2
     * pass their index as the first argument of shareWinxin, with the same title, text, image and
     * the bean's share URL. Channel 3 switches to the in-app picker.
     */
    private void showShareDo(){
        if (mShareIndex == 0){
            ShareUtils.shareWinxin(0,
                    "快来领取红包",
                    "我在这里分享了一个红包",
                    "http://images.portal.example/share/yt86Xx8TDANfxnjr.jpg",
                    mRedPacketShareBean.getShareUrl());
        } else if (mShareIndex == 1){
            ShareUtils.shareWinxin(1,
                    "快来领取红包",
                    "我在这里分享了一个红包",
                    "http://images.portal.example/share/yt86Xx8TDANfxnjr.jpg",
                    mRedPacketShareBean.getShareUrl());
        } else if (mShareIndex == 2){
            ShareUtils.shareWinxin(2,
                    "快来领取红包",
                    "我在这里分享了一个红包",
                    "http://images.portal.example/share/yt86Xx8TDANfxnjr.jpg",
                    mRedPacketShareBean.getShareUrl());
        } else if (mShareIndex == 3){
            showSelectDis();
        }
    }

    /**
     * Two items are built in the loop. Each captures its own final index, so item 0 opens the
     * friend picker and item 1 the team picker.
     */
    private void showSelectDis() {
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this);
        customAlertDialog.setTitle("选择分享到互动的方式");
        for (int i = 0; i < 2; i++) {
            final int index = i;
            String title = i == 0 ? "个人" : "群组";
            customAlertDialog.addItem(title, new CustomAlertDialog.onSeparateItemClickListener() {
                @Override
                public void onClick() {
                    if (index == 0) {
                        onOpenWish();
                    } else {
                        openTeamWish();
                    }
                }
            });
        }
        customAlertDialog.show();
    }

    /**
     * Offers the current user's friends, copied into an ArrayList, as the choices. The picker's
     * result comes back under REQUEST_WISH_CONTACT_SELECT.
     */
    public void onOpenWish() {
        List onlineUser = NimUIKit.getContactProvider().getUserInfoOfMyFriends();
        NimUIKit.startContactSelector(this,
                TeamHelper.getSelectContactOption("选择分享的好友", new ArrayList<String>(onlineUser), 5), REQUEST_WISH_CONTACT_SELECT);
    }

    public void openTeamWish() {
        // Uses the default selector option; the result comes back under REQUEST_WISH_TEAM_SELECT.
        NimUIKit.startContactSelector(this, TeamHelper.getSelectContactOption(), REQUEST_WISH_TEAM_SELECT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker returns here, so nothing is sent.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_WISH_CONTACT_SELECT) {
            ArrayList<String> selected = data.getStringArrayListExtra("RESULT_DATA");
            ArrayList<String> selectNames = data.getStringArrayListExtra("select_names");
            // A null or empty "RESULT_DATA" list shows a toast and stops, before any message is
            // built.
            if (selected == null || selected.isEmpty()) {
                ToastUtil.showCente("没有选择正确的好友");
                return;
            }
            Log.d("SOLON","selected == >"+selected);

            // One message per selected id. If the share bean is still null, every id is skipped
            // without a toast.
            for (String account : selected) {
                if (mRedPacketShareBean !=null) {
                    sendHsMessage(account, mRedPacketShareBean.getId(), mRedPacketShareBean.getComment(), SessionTypeEnum.P2P);
                }

            }

        } else if (requestCode == REQUEST_WISH_TEAM_SELECT) {
            ArrayList<String> selected = data.getStringArrayListExtra("RESULT_DATA");
            ArrayList<String> selectNames = data.getStringArrayListExtra("select_names");
            if (selected == null || selected.isEmpty()) {
                ToastUtil.showCente("没有选择正确的群组");
                return;
            }

            Log.d("SOLON","selected == >"+selected);

            // Same as the friend branch, but each id is sent as a Team session.
            for (String account : selected) {
                if (mRedPacketShareBean !=null) {
                    sendHsMessage(account, mRedPacketShareBean.getId(), mRedPacketShareBean.getComment(), SessionTypeEnum.Team);
                }

            }

        }
    }

    /**
     * Wraps the packet id, its comment and a fixed title in a RedPacketAttachment, uses the
     * rp_push_content string as the text, and turns off history for the message. The success toast
     * appears as soon as sendMessage returns, since the call's return value is not read.
     */
    private void sendHsMessage(String toAcount,String rpId, String rpContent, SessionTypeEnum sessionType) {
        RedPacketAttachment attachment = new RedPacketAttachment();
        attachment.setRpId(rpId);
        attachment.setRpContent(rpContent);
        attachment.setRpTitle("惠商红包");

        String content = getString(R.string.rp_push_content);
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableHistory = false;
        IMMessage message = MessageBuilder.createCustomMessage(toAcount, sessionType, content, attachment, config);
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        ToastUtil.showCente("消息发送成功");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_redpacket_fx;
    }


    @Override
    public void redPacketShareResult(RedPacketShareBean redPacketShareBean) {
        UserManager.isRefreshRedpacket = true;
        this.mRedPacketShareBean = redPacketShareBean;
        showShareDo();
    }

    @Override
    public void redPacketGetResult(ArrayList<RedPacketGetBean> redPacketGetBeans) {

    }

    @Override
    public void showLoading(String s) {
        LoadDialog.show(this,s);
    }

    @Override
    public void hideLoading() {
        LoadDialog.dismiss(this);
    }

    @Override
    public void showError(String s, String s1) {
        // Only the second argument is shown to the user; the first is ignored.
        ToastUtil.showCente(s1);
    }
}
