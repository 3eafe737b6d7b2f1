/*
 * Shows the user's points screen: on start it asks the presenter for the balance and history,
 * fills two totals and a list from the result, and offers buttons to use or give points. Giving
 * runs in a fixed order. The give button checks allCredits, the contact selector returns one
 * friend, SendIntegralNumberDialog collects an amount and calls onSendIntegral, the presenter
 * sends the gift, and sendGiftIntegralResult reloads the balance. allCredits and sendOtherAccounts
 * carry state between these asynchronous steps.
 */
package com.lormelor.hszxproject.ui.main.wode.integral;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.remote.bean.response.SendIntegralBean;
import com.lormelor.hszxproject.data.remote.bean.response.UserCreditBean;
import com.lormelor.hszxproject.ui.main.wode.address.AddressManagerActivity;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.utils.StringUtils;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.lormelor.hszxproject.utils.UIUtils;
import com.mg.mvp.base.BaseActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分
 */
public class IntrgralActivity extends BaseActivity implements IntrgralContract.IntrgralView, OnSendIntegralListener {
    @BindView(com.lormelor.partner.R.id.iv_back)
    ImageView ivBack;
    @BindView(com.lormelor.partner.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_can_pay_title)
    TextView tvCanPayTitle;
    @BindView(R.id.tv_can_pay_content)
    TextView tvCanPayContent;
    @BindView(R.id.tv_no_get_title)
    TextView tvNoGetTitle;
    @BindView(R.id.tv_no_get_content)
    TextView tvNoGetContent;
    @BindView(R.id.title_bar)
    AutoRelativeLayout titleBar;
    @BindView(R.id.tv_recyclerview)
    RecyclerView tvRecyclerview;
    @BindView(R.id.tv_use_jf)
    TextView tvUseJf;
    @BindView(R.id.tv_send_jf)
    TextView tvSendJf;
    @BindView(R.id.bottom_layout)
    AutoLinearLayout bottomLayout;
    /**
     * Rows shown by mAdapter, which renders this same instance, so it is refilled in place rather
     * than replaced.
     */
    private ArrayList<UserCreditBean.Creditse> mRedPacketList = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    private IntrgralPresenterImpl mPresenter = null;
    private View emptyView;
    /**
     * Spendable balance from the last credit response, and the cap passed to the amount dialog. It
     * stays 0 until the first response arrives, so until then the give button only shows a toast.
     */
    private int allCredits = 0;
    /**
     * Tags the contact selector launch so onActivityResult can recognise its result.
     */
    private static final int REQUEST_CODE_CONTACT_SELECT = 103;
    /**
     * Account of the chosen friend, kept because it is needed again only after the gift request
     * completes, in sendGiftIntegralResult.
     */
    private String sendOtherAccounts;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new IntrgralPresenterImpl(this);
    }

    @Override
    protected void initView() {
        tvRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Shown by the adapter in place of rows while the list is empty, for example before the
        // first response arrives.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_jf_layout, null);
        LayoutInflater.from(this).inflate(R.layout.layout_jf_header_view, null);
        tvRecyclerview.setAdapter(mAdapter = new BaseQuickAdapter<UserCreditBean.Creditse, BaseViewHolder>(R.layout.item_intrgral_view, mRedPacketList) {

            @Override
            protected void convert(BaseViewHolder helper, UserCreditBean.Creditse item) {
                try {
                    //积分变动原因
                    helper.setText(R.id.item_rp_user_name, item.getReason());
                    //积分变动数量
                    helper.setText(R.id.item_rp_user_content, (item.getOptType() == 1 ? "+" : "-") + item.getOrderIntegral());
                    //积分变动时间
                    helper.setText(R.id.item_rp_user_time, UIUtils.dateToStr(item.getCreateTime()));
                    // creditsType 1 selects the first label; any other value selects the second.
                    helper.setText(R.id.item_rp_user_price, item.getCreditsType() == 1 ? "已减少积分" : "未到账积分");
                } catch (Exception e) {
                }
            }
        });
        mAdapter.setEmptyView(emptyView);
        //加载积分明细
        mPresenter.userAccountCredit();
    }

    /**
     * The binding class routes clicks on the back, use and give buttons here; other ids fall
     * through the switch.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case com.lormelor.partner.R.id.iv_back:
                finish();
                break;
            // Opens AddressManagerActivity, passing a page address in the url extra.
            case R.id.tv_use_jf:
                //使用积分
                startActivity(new Intent(IntrgralActivity.this, AddressManagerActivity.class)
                        .putExtra("url", "https://agent.example/coolRun"));
                break;
            case R.id.tv_send_jf:
                //赠送积分
                if (allCredits > 0)
                    onAddMember();
                else
                    ToastUtil.showCente("积分不足!!");
                break;
        }
    }

    public void onAddMember() {
        // Offers the current user's friends from the contact provider; the choice comes back to
        // onActivityResult under REQUEST_CODE_CONTACT_SELECT.
        List uids = NimUIKit.getContactProvider().getUserInfoOfMyFriends();
        NimUIKit.startContactSelector(this, TeamHelper.getSelectContactOption(new ArrayList<String>(uids), 5), REQUEST_CODE_CONTACT_SELECT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled selections stop here, before data is read.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_CONTACT_SELECT) {
            ArrayList<String> selected = data.getStringArrayListExtra("RESULT_DATA");
            ArrayList<String> name = data.getStringArrayListExtra("select_names");
            // Exactly one friend must be chosen; zero or several lead to the else toast.
            if (selected != null && !selected.isEmpty() && selected.size() == 1) {
                Log.d("SOLON", "selected == >" + selected);
                this.sendOtherAccounts = selected.get(0);
                // The numeric id is the last underscore-separated piece of the account: "abc_42"
                // gives "42", which parses to 42. An account without underscores is parsed whole.
                String[] temp = sendOtherAccounts.split("_");
                Log.d("SOLON", "selected userId == >" + temp[temp.length - 1]);
                // The dialog gets the current balance as its cap, the first selected name or an
                // empty string, and the parsed id. It reports back through onSendIntegral.
                SendIntegralNumberDialog.getInstance(allCredits, (name != null && name.size() > 0) ? name.get(0) : "", StringUtils.parseInt(temp[temp.length - 1]))
                        .show(getSupportFragmentManager(), "SendIntegralNumberDialog");
            } else {
                ToastUtil.showCente("没有选择正确的好友");
            }
        }
    }

    //用户积分明细
    @Override
    public void userAccountCreditResult(UserCreditBean data) {
        // Stored before display so that later give attempts check the new balance.
        allCredits = data.getTotalUserCredits();
        // Appending "" turns the int into text; TextView.setText(int) would otherwise treat the
        // number as a string resource id.
        tvCanPayContent.setText(allCredits + "");
        tvNoGetContent.setText(data.getTotalUnearnedCredits() + "");
        // Clearing and then adding all rows refills the list the adapter holds, and
        // notifyDataSetChanged redraws the rows or the empty view.
        mRedPacketList.clear();
        mRedPacketList.addAll(data.getCreditses());
        mAdapter.notifyDataSetChanged();
    }

    //赠送积分
    @Override
    public void sendGiftIntegralResult(SendIntegralBean data) {
        ToastUtil.showCente("积分赠送成功");
        // Reloads the balance and history so allCredits reflects the points just given.
        mPresenter.userAccountCredit();
        sendHsMessage(sendOtherAccounts);
    }

    private void sendHsMessage(String sendOtherAccounts) {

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
    public void showError(String code, String msg) {
        ToastUtil.showCente(msg);
    }

    @Override
    public void onSendIntegral(int integral, int userId) {
        // Called by SendIntegralNumberDialog after it has checked the amount; the id goes to the
        // presenter as a string.
        mPresenter.sendGiftIntegral(integral, userId + "");
    }
}
