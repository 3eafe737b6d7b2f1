/*
 * Shows who has received a red packet and how much each got. initView reads the envelope id and an
 * optional OpenRedPacketBean from the launching Intent, fills the sender header from that bean,
 * and attaches a list adapter over mRedPacketList. It then asks the presenter for the envelope's
 * receipts. The presenter answers through redPacketGetResult, which refills the shared list in
 * place and rewrites the header and summary from the first entry. showLoading, hideLoading and
 * showError map the presenter's progress and failures onto a loading dialog and a centred toast.
 */
package com.lormelor.hszxproject.ui.redpacket;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.remote.bean.response.OpenRedPacketBean;
import com.lormelor.hszxproject.data.remote.bean.response.RedPacketGetBean;
import com.lormelor.hszxproject.data.remote.bean.response.RedPacketShareBean;
import com.lormelor.hszxproject.helper.imgloader.ImageLoader;
import com.lormelor.hszxproject.ui.main.wode.redpacket.fx.RedPacketFXContract;
import com.lormelor.hszxproject.ui.main.wode.redpacket.fx.RedPacketFXPresenterImpl;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.utils.StringUtils;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.lormelor.hszxproject.utils.UIUtils;
import com.mg.mvp.base.BaseActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

public class RPDeatailActivity extends BaseActivity implements RedPacketFXContract.RedPacketView {
    @BindView(com.lormelor.partner.R.id.iv_back)
    ImageView ivBack;
    @BindView(com.lormelor.partner.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_bar)
    AutoRelativeLayout titleBar;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_send_rp)
    TextView tvSendRp;
    @BindView(R.id.tv_all_comment)
    TextView tv_all_comment;
    @BindView(R.id.bar_content)
    RelativeLayout barContent;
    @BindView(R.id.tv_recyclerview)
    RecyclerView tvRecyclerview;


    /**
     * Created in initPresenter; initView calls redPacketGet on it, so it must be set before
     * initView runs.
     */
    private RedPacketFXPresenterImpl mPresenter;
    /**
     * The adapter holds this same list object, so it is only ever changed in place and never
     * reassigned.
     */
    private ArrayList<RedPacketGetBean> mRedPacketList = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    private OpenRedPacketBean openRedPacketBean;
    private String redEnvId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rp_detail;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RedPacketFXPresenterImpl(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("领取红包");
        // The "envId" and "openRedPacketBean" keys match the extras that RPOpenActivity puts when
        // it opens this screen.
        redEnvId = getIntent().getStringExtra("envId");
        openRedPacketBean = (OpenRedPacketBean) getIntent().getSerializableExtra("openRedPacketBean");
        // With no bean or no sender, the header stays as the layout defines it until
        // redPacketGetResult supplies a sender name.
        if (openRedPacketBean != null) {
            if (openRedPacketBean.sendUser != null) {
                String userHeadImg = openRedPacketBean.sendUser.headImg;
                if (TextUtils.isEmpty(userHeadImg)) {
                }
                // The same default avatar is passed as both the placeholder and the error image.
                ImageLoader.loaderRounded(openRedPacketBean.sendUser.headImg, R.mipmap.wode_morentouxiang, R.mipmap.wode_morentouxiang, ivHeader);
                tvName.setText(openRedPacketBean.sendUser.userName);
            }
        }

        tvRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the receiver's name and avatar only when getReceiveUser() is non-null,
        // while the receive time and bonus are always bound.
        mAdapter = new BaseQuickAdapter<RedPacketGetBean, BaseViewHolder>(R.layout.item_rp_user_view, mRedPacketList) {
            @Override
            protected void convert(BaseViewHolder helper, RedPacketGetBean item) {
                if (item.getReceiveUser() != null) {
                    helper.setText(R.id.item_rp_user_name, item.getReceiveUser().getUserName());

                    // When StringUtils.isEmpty reports the head image URL as empty, an empty
                    // string is passed instead of the raw value.
                    ImageLoader.loaderRounded(StringUtils.isEmpty(item.getReceiveUser().getHeadImg()) ? "" : item.getReceiveUser().getHeadImg(), R.mipmap.wode_morentouxiang, R.mipmap.wode_morentouxiang, (ImageView) helper.getView(R.id.item_rp_user_img));
                }
                helper.setText(R.id.item_rp_user_time, UIUtils.dateToStr(item.getReceiveTime()));
                // The bonus is shown as its plain string form followed by the currency word 元.
                helper.setText(R.id.item_rp_user_price, item.getBonus() + "元");
            }
        };
        // The adapter is attached before the request is made, so a result only has to refill the
        // list and notify.
        tvRecyclerview.setAdapter(mAdapter);
        //请求数据
        mPresenter.redPacketGet(redEnvId);
    }


    @OnClick(com.lormelor.partner.R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    public void redPacketGetResult(ArrayList<RedPacketGetBean> data) {
        // A null or empty result changes nothing, so rows and header from an earlier result stay
        // on screen.
        if (data != null && data.size() > 0) {
            // Clearing and then adding keeps the adapter's list reference valid, and duplicates
            // from earlier calls are not kept.
            mRedPacketList.clear();
            mRedPacketList.addAll(data);
            mAdapter.notifyDataSetChanged();
            //初始化页面
            if (mRedPacketList.get(0).getSendUser() != null) {
                tvName.setText(mRedPacketList.get(0).getSendUser().getUserName());
            }
            tvSendRp.setText(mRedPacketList.get(0).getComment());
            // Envelope-level totals are read from the first receipt. For example, redEnvNum 5 and
            // totalMoney 10 produce "5个红包共10元".
            tv_all_comment.setText(mRedPacketList.get(0).getRedEnvNum() + "个红包共" + mRedPacketList.get(0).getTotalMoney() + "元");
        }
    }

    /**
     * Share results are not used on this screen.
     */
    @Override
    public void redPacketShareResult(RedPacketShareBean data) {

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
        // The error code is ignored, and only the message is shown.
        ToastUtil.showCente(msg);
    }
}
