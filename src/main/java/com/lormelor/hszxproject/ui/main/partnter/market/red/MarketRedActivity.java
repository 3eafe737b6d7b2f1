/*
 * Shows a paged, pull-to-refresh list of the user's red packet entries and lets the user share one
 * of them. Refresh and load-more set pageIndex and ask MarketRedPresenterImpl for that page. The
 * presenter answers through getMyRedEnvelopPageResult or showError, which update the shared
 * mGoodsInfoList and adapter. Tapping an item's share button stores that item in mMarketRedSonBean
 * and opens a share popup, which leads either to a ShareUtils share or to an in-app send. The
 * in-app path opens a contact or team selector and, when it returns, sends one custom message per
 * selected id.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.red;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.bean.response.MarketRedBean;
import com.lormelor.hszxproject.helper.share.ShareUtils;
import com.lormelor.hszxproject.ui.widget.selectbottom.SharePopupWindow;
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

public class MarketRedActivity extends BaseActivity implements MarketRedContract.MarketRedView,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    ImageView ivBack;
    TextView tvTitle;
    TextView tvRight;
    AutoRelativeLayout titleBar;
    RecyclerView recycler;
    SwipeRefreshLayout swipeLayout;
    private BaseQuickAdapter mAdapter;
    /**
     * The same list instance is given to the adapter constructor and to UIUtils.onRefreshOperation
     * with each page result.
     */
    private ArrayList<MarketRedBean.MarketRedSonBean> mGoodsInfoList = new ArrayList<>();
    /**
     * 1-based page of the last request: onRefresh resets it to 1, onLoadMoreRequested increments
     * it before asking, and showError steps it back after a failed later page.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private MarketRedPresenterImpl mPresenter = null;
    /**
     * The chosen popup entry: 0 to 2 are passed on as the first argument of
     * ShareUtils.shareWinxin, and 3 opens the friend or team choice.
     */
    private int mShareIndex = 0;
    /**
     * The item whose share button was tapped last; showShareDo reads it, and onActivityResult
     * skips sending while it is still null.
     */
    private MarketRedBean.MarketRedSonBean mMarketRedSonBean;
    /**
     * Request codes that tell onActivityResult whether the contact selector was opened for friends
     * or for teams.
     */
    private static final int REQUEST_WISH_CONTACT_SELECT = 108;
    private static final int REQUEST_WISH_TEAM_SELECT = 109;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_card;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MarketRedPresenterImpl(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("红包券列表");
        swipeLayout.setColorSchemeResources(R.color.colorAccent);
        swipeLayout.setOnRefreshListener(this);

        recycler.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new BaseQuickAdapter<MarketRedBean.MarketRedSonBean, BaseViewHolder>(R.layout.item_market_red_layout, mGoodsInfoList) {
            @Override
            protected void convert(BaseViewHolder helper, MarketRedBean.MarketRedSonBean item) {
                helper.setText(R.id.item_publisher_username, UIUtils.dateToStr3(item.createTime));
                // When every packet is claimed (receiveNum equals redEnvNum), the count and share
                // button are hidden and only the fully-claimed text shows. Otherwise the two views
                // read, for example, "3" and "/10" for 3 of 10 claimed. Both branches set
                // visibility because rows are recycled, and a view hidden for one item would
                // otherwise stay hidden for the next.
                if (item.receiveNum == item.redEnvNum) {
                    helper.setVisible(R.id.item_publisher_address1, View.GONE);
                    helper.setVisible(R.id.item_publisher_share, View.GONE);
                    helper.setText(R.id.item_publisher_address, "已被全部领取");
                } else {
                    helper.setVisible(R.id.item_publisher_address1, View.VISIBLE);
                    helper.setVisible(R.id.item_publisher_share, View.VISIBLE);
                    helper.setText(R.id.item_publisher_address1, "" + item.receiveNum);
                    helper.setText(R.id.item_publisher_address, "/" + item.redEnvNum);
                }
                // The listener is set on every bind, so it captures the item currently shown in
                // this row.
                helper.setOnClickListener(R.id.item_publisher_share, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMarketRedSonBean = item;
                        showShare();
                    }
                });
            }
        };
        recycler.setAdapter(mAdapter);

        mAdapter.openLoadAnimation(2);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this);

        // Posted to the view's queue so the first load starts after initView returns. It is
        // skipped when there is no login token, leaving the list empty until the user pulls to
        // refresh.
        swipeLayout.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(UserManager.getInstance().getToken())) {
                    swipeLayout.setRefreshing(true);
                    onRefresh();
                }
            }
        });

    }

    @Override
    public void getMyRedEnvelopPageResult(MarketRedBean result) {
        // Hands the page's rows, the backing list, the current pageIndex and pageSize, the adapter
        // and the refresh view to UIUtils.onRefreshOperation.
        UIUtils.onRefreshOperation(result.list, mGoodsInfoList, pageIndex, pageSize, 1, mAdapter, swipeLayout);
    }

    @Override
    public void showError(String errorCode, String errorMsg) {
        // Any exception here is caught and printed, so an error callback cannot crash the screen.
        try {
            ToastUtil.showCente(errorMsg);
            swipeLayout.setRefreshing(false);
            // Undoes the increment from onLoadMoreRequested: if page 3 fails, pageIndex returns to
            // 2 and the next load-more asks for 3 again. Page 1 is left as it is, since a refresh
            // always requests page 1.
            if (pageIndex > 1) {
                pageIndex--;
            }
            mAdapter.loadMoreEnd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Left empty: the presenter calls these around every request, but this screen shows progress
     * only through the swipe layout and adapter.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1.
        this.pageIndex = 1;
        mPresenter.getMyRedEnvelopPage(pageIndex, pageSize);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request so the presenter gets the next page; showError reverts it
        // on failure.
        this.pageIndex++;
        mPresenter.getMyRedEnvelopPage(this.pageIndex, pageSize);
    }

    /**
     * MarketRedActivity_ViewBinding binds this to both the back icon and the right title text;
     * only the back icon has an effect.
     */
    public void onClick(View view) {
        if (view.getId() == com.lormelor.partner.R.id.iv_back) {
            finish();
        }
    }

    private void showShare() {
        SharePopupWindow.build(this, new SharePopupWindow.OnShareSelectItemListener() {
            @Override
            public void selectItem(int position) {
                if (position == 0) {
                    mShareIndex = 0;
                } else if (position == 1) {
                    mShareIndex = 1;
                } else if (position == 2) {
                    mShareIndex = 2;
                } else if (position == 3) {
                    mShareIndex = 3;
                }
                showShareDo();
            }
        }).show(this);
    }

    private void showShareDo() {
        // Indices 0, 1 and 2 differ only in the first argument to ShareUtils.shareWinxin; all pass
        // the same title, text and image plus the item's shareUrl.
        if (mShareIndex == 0) {
            ShareUtils.shareWinxin(0, "快来领取红包",
                    "我在这里分享了一个红包",
                    "http://img.example/share/red_packet.jpg"
                    , mMarketRedSonBean.shareUrl);
        } else if (mShareIndex == 1) {
            ShareUtils.shareWinxin(1, "快来领取红包",
                    "我在这里分享了一个红包",
                    "http://img.example/share/red_packet.jpg"
                    , mMarketRedSonBean.shareUrl);
        } else if (mShareIndex == 2) {
            ShareUtils.shareWinxin(2, "快来领取红包",
                    "我在这里分享了一个红包",
                    "http://img.example/share/red_packet.jpg"
                    , mMarketRedSonBean.shareUrl);
        } else if (mShareIndex == 3) {
            showSelectDis();
        }

    }

    private void showSelectDis() {
        CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.setTitle("选择分享到互动的方式");
        // There are two entries: index 0 opens the friend selector and index 1 the team selector.
        // finalI is a final copy, so each listener keeps its own index.
        for (int i = 0; i < 2; i++) {
            final int finalI = i;
            dialog.addItem(i == 0 ? "个人" : "群组", new CustomAlertDialog.onSeparateItemClickListener() {
                @Override
                public void onClick() {
                    if (finalI == 0) {
                        //选择个人
                        onOpenWish();
                    } else {
                        //选择群组
                        openTeamWish();
                    }

                }
            });
        }
        dialog.show();
    }


    public void onOpenWish() {
        // Copies the friend list from the contact provider into an ArrayList for the selector
        // option; the result returns to onActivityResult under REQUEST_WISH_CONTACT_SELECT.
        List accounts = NimUIKit.getContactProvider().getUserInfoOfMyFriends();
        ArrayList<String> members = new ArrayList<String>(accounts);
        // 创建联系人选择
        NimUIKit.startContactSelector(this, TeamHelper.getSelectContactOption("选择分享的好友", members, 5), REQUEST_WISH_CONTACT_SELECT);
    }

    public void openTeamWish() {
        // Uses the default selector option; the picked team ids come back under
        // REQUEST_WISH_TEAM_SELECT.
        NimUIKit.startContactSelector(this, TeamHelper.getSelectContactOption(), REQUEST_WISH_TEAM_SELECT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed selection sends nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        ArrayList<String> selected;


        // Other request codes fall through the switch without action.
        switch (requestCode) {
            case REQUEST_WISH_CONTACT_SELECT:
                // Selected ids are read from the "RESULT_DATA" extra; a null or empty list shows a
                // toast and stops.
                selected = data.getStringArrayListExtra("RESULT_DATA");
                data.getStringArrayListExtra("select_names");
                if (selected == null || selected.isEmpty()) {
                    ToastUtil.showCente("没有选择正确的好友");
                    return;
                }

                Log.d("RED_SHARE", "selected == >" + selected);
                // Sends one P2P message per selected friend, carrying the item's redEnvId and
                // comment.
                for (String uid : selected) {
                    if (mMarketRedSonBean != null) {
                        sendHsMessage(uid, mMarketRedSonBean.redEnvId, mMarketRedSonBean.comment, SessionTypeEnum.P2P);
                    }
                }
                break;
            case REQUEST_WISH_TEAM_SELECT:
                selected = data.getStringArrayListExtra("RESULT_DATA");
                data.getStringArrayListExtra("select_names");
                if (selected == null || selected.isEmpty()) {
                    ToastUtil.showCente("没有选择正确的群组");
                    return;
                }

                Log.d("RED_SHARE", "selected == >" + selected);
                // Same as the friend case, except that each id is a team and the session type is
                // Team.
                for (String tid : selected) {
                    if (mMarketRedSonBean != null) {
                        sendHsMessage(tid, mMarketRedSonBean.redEnvId, mMarketRedSonBean.comment, SessionTypeEnum.Team);
                    }
                }
                break;
        }
    }

    /**
     * Sends one red packet custom message to a single account or team. The attachment takes the
     * second argument as its id, the third as its content and a fixed title, and the push text
     * comes from R.string.rp_push_content.
     */
    private void sendHsMessage(String uid, String neckName, String avator, SessionTypeEnum sessionType) {
        RedPacketAttachment redPacketAttachment = new RedPacketAttachment();
        redPacketAttachment.setRpId(neckName);
        redPacketAttachment.setRpContent(avator);
        redPacketAttachment.setRpTitle("惠商红包");
        String content = getString(R.string.rp_push_content);
        // 自定义消息，不保存到历史记录
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableHistory = false;
        IMMessage message = MessageBuilder.createCustomMessage(uid, sessionType, content, redPacketAttachment, config);
        // The toast follows each send call, so selecting three friends shows it three times.
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        ToastUtil.showCente("消息发送成功");
    }
}
