/*
 * Shows the rental payment screen, where one payment option is chosen before moving on to the
 * rental settings. initView reads activityId, themeActivityId and a CreateActivityBean from the
 * intent and shows the bean's people count. It then fills a fixed list of five options through
 * loadData and displays them in a RecyclerView. Tapping a row's check icon calls changeSelect,
 * which leaves only that row checked. Commit forwards the same three extras to MarketRentalSetting
 * and finishes, and back only finishes.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.act.run.pay;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.remote.bean.response.CreateActivityBean;
import com.lormelor.hszxproject.data.remote.bean.response.MarketPayBean;
import com.lormelor.hszxproject.ui.main.partnter.market.act.run.setting.MarketRentalSetting;
import com.mg.mvp.base.BaseActivity;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

public class MarketRentalPayActivity extends BaseActivity {
    ImageView ivBack;
    TextView tvTitle;
    TextView tvRight;
    AutoRelativeLayout titleBar;
    ImageView marketRentalPayImg;
    TextView marketRentalPayNumber;
    TextView marketRentalPayMoney;
    AutoLinearLayout marketRentalPayRightRel;
    RecyclerView marketRentalPayRecycle;
    TextView marketRentalPayCommit;

    /**
     * Backing list for the adapter; changeSelect changes checkFlag on these same objects and then
     * refreshes the adapter.
     */
    private ArrayList<MarketPayBean> mMarketRentalList = new ArrayList<>();

    private BaseQuickAdapter mAdapter;

    /**
     * Read with getIntExtra and getLongExtra respectively; if the sender puts a different type,
     * Android returns the default 0.
     */
    private int activityId;
    private long themeActivityId;

    private CreateActivityBean mCreateActivityBean;

    @Override
    protected void initView() {
        tvTitle.setText("租赁支付");
        activityId = getIntent().getIntExtra("activityId", 0);
        themeActivityId = getIntent().getLongExtra("themeActivityId", 0);
        // The bean is dereferenced on the next line, so starting this screen without
        // "createActivityBean" throws a NullPointerException.
        mCreateActivityBean = (CreateActivityBean) getIntent().getSerializableExtra("createActivityBean");
        marketRentalPayNumber.setText(mCreateActivityBean.peoples + "人跑道");
        // The list is filled before the adapter is created, so the first layout already shows all
        // five rows.
        loadData();
        marketRentalPayRecycle.setLayoutManager(new LinearLayoutManager(this));
        marketRentalPayRecycle.setAdapter(mAdapter = new BaseQuickAdapter<MarketPayBean, BaseViewHolder>(R.layout.item_market_rental_pay, mMarketRentalList) {
            @Override
            protected void convert(final BaseViewHolder helper, MarketPayBean item) {
                helper.setImageResource(R.id.item_market_rental_pay_img, item.imgId);
                helper.setText(R.id.item_market_rental_pay_title, item.title);
                // Type 1 rows show the extra section and hide the check icon, so they cannot be
                // selected through the icon; type 0 rows show the icon.
                if (item.type == 1) {
                    helper.setVisible(R.id.item_market_rental_pay_linear, View.VISIBLE);
                    helper.setVisible(R.id.item_tiqu_check_img, View.GONE);
                } else {
                    helper.setVisible(R.id.item_market_rental_pay_linear, View.GONE);
                    helper.setVisible(R.id.item_tiqu_check_img, View.VISIBLE);
                }
                // The icon follows checkFlag on each bind, so a full refresh redraws every row's
                // selection.
                if (item.checkFlag) {
                    helper.setImageResource(R.id.item_tiqu_check_img, R.mipmap.tiqu_check);
                } else {
                    helper.setImageResource(R.id.item_tiqu_check_img, R.mipmap.tiqu_uncheck);
                }
                helper.setOnClickListener(R.id.item_tiqu_check_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, not when the row is bound,
                        // so it stays correct after recycling; if it is -1, no index matches and
                        // changeSelect clears every flag.
                        changeSelect(helper.getAdapterPosition());
                    }
                });
            }
        });

    }

    /**
     * Afterwards at most one flag is true; for example, position 2 checks only the third row and
     * unchecks the rest, and then the whole list is redrawn.
     */
    private void changeSelect(int position) {
        for (int i = 0; i < mMarketRentalList.size(); i++) {
            if (position == i) {
                mMarketRentalList.get(i).checkFlag = true;
            } else {
                mMarketRentalList.get(i).checkFlag = false;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Adds five rows in a fixed order: a type 1 row first, then four type 0 rows. Only index 1
     * starts checked, so it is the default choice.
     */
    private void loadData() {
        MarketPayBean bean = new MarketPayBean();
        bean.checkFlag = false;
        bean.imgId = R.mipmap.market_pay_one;
        bean.title = "红包劵抵扣";
        bean.type = 1;
        mMarketRentalList.add(bean);

        bean = new MarketPayBean();
        bean.checkFlag = true;
        bean.imgId = R.mipmap.market_pay_two;
        bean.title = "账户余额支付";
        bean.type = 0;
        mMarketRentalList.add(bean);

        bean = new MarketPayBean();
        bean.checkFlag = false;
        bean.imgId = R.mipmap.market_pay_three;
        bean.title = "微信支付";
        bean.type = 0;
        mMarketRentalList.add(bean);

        bean = new MarketPayBean();
        bean.checkFlag = false;
        bean.imgId = R.mipmap.market_pay_four;
        bean.title = "支付宝支付";
        bean.type = 0;
        mMarketRentalList.add(bean);

        bean = new MarketPayBean();
        bean.checkFlag = false;
        bean.imgId = R.mipmap.market_pay_five;
        bean.title = "银行卡支付";
        bean.type = 0;
        mMarketRentalList.add(bean);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // The back button id comes from the com.lormelor.partner R class, matching the id that
            // the binding uses.
            case com.lormelor.partner.R.id.iv_back:
                finish();
                break;
            case R.id.market_rental_pay_commit:
                // Passes the three extras through unchanged; finish removes this screen, so going
                // back from the settings screen does not return here.
                Intent intent = new Intent(this, MarketRentalSetting.class);
                intent.putExtra("createActivityBean", mCreateActivityBean);
                intent.putExtra("themeActivityId", themeActivityId);
                intent.putExtra("activityId", activityId);
                startActivity(intent);
                finish();
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_rental_pay;
    }

    @Override
    protected void initPresenter() {

    }
}
