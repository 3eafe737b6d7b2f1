/*
 * Screen for taking money out of a balance: it loads the withdrawal types for the district code
 * from the starting Intent, lists them with one checked entry, shows that entry's deposits and
 * submits an amount. The presenter fills the list through getWithdrawTypeList, which checks the
 * first entry, and clicks arrive through onClick from TiQuActivity_ViewBinding. Types 3 and 4 hand
 * off to separate screens instead of submitting here. A successful createWithDrawResult opens
 * CreateSuccessActivity with the chosen type's name, sets the UserManager refresh flag and closes
 * this screen.
 */
package com.lormelor.hszxproject.ui.main.partnter.tiqu;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.data.remote.bean.response.WithdrawTypeBean;
import com.lormelor.hszxproject.ui.main.partnter.tiqu.jilu.TiQuJiLuActivity;
import com.lormelor.hszxproject.ui.main.partnter.tiqu.person.TiQuPersonActivity;
import com.lormelor.hszxproject.ui.main.partnter.tiqu.result.CreateSuccessActivity;
import com.lormelor.hszxproject.ui.main.partnter.tiqu.shop.TiQuShopActivity;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.utils.StringUtils;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.lormelor.hszxproject.utils.UIUtils;
import com.mg.mvp.base.BaseActivity;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

public class TiQuActivity extends BaseActivity implements TiQuContract.TiQuView {

    /**
     * View fields are assigned directly by TiQuActivity_ViewBinding, so they must stay
     * non-private.
     */
    ImageView ivBack;
    TextView tvTitle;
    TextView tvRight;
    AutoRelativeLayout titleBar;
    RecyclerView recyclerview;
    EditText tiquEdittext;
    TextView tiquEdittextAll;
    TextView tiquYue;
    TextView tiquYueTitle;
    TextView tiquCommit;
    AutoLinearLayout tiqu_bottom_ll;
    private BaseQuickAdapter mAdapter;
    /**
     * Backing list for mAdapter; each change is followed by notifyDataSetChanged, and checkFlag on
     * its items is the only record of the current selection.
     */
    private ArrayList<WithdrawTypeBean> mPayList = new ArrayList<>();
    private TiQuPresenterImpl mPresenter = null;
    /**
     * District code from the "mDistrictCode" Intent extra; used both to fetch types and as the
     * last argument of createWithDraw.
     */
    private String mDistrictCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tiqu_view;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TiQuPresenterImpl(this);
    }

    @Override
    protected void initView() {
        mDistrictCode = getIntent().getStringExtra("mDistrictCode");
        tvTitle.setText("提取");
        tvRight.setText("提取记录");
        tvRight.setVisibility(View.VISIBLE);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the type name and a checked or unchecked image from checkFlag; tapping
        // the image selects that row by its current adapter position.
        mAdapter = new BaseQuickAdapter<WithdrawTypeBean, BaseViewHolder>(R.layout.item_tiqu_layout, mPayList) {
            @Override
            protected void convert(final BaseViewHolder holder, WithdrawTypeBean item) {
                holder.setText(R.id.item_tiqu_title, item.name);
                if (item.checkFlag) {
                    holder.setImageResource(R.id.item_tiqu_check_img, R.mipmap.tiqu_check);
                } else {
                    holder.setImageResource(R.id.item_tiqu_check_img, R.mipmap.tiqu_uncheck);
                }
                holder.setOnClickListener(R.id.item_tiqu_check_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        changeSelect(holder.getAdapterPosition());
                    }
                });
            }
        };
        recyclerview.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(2);
        mAdapter.setEnableLoadMore(false);
        mPresenter.getWithdrawTypeList(mDistrictCode);
        UIUtils.setPricePoint(tiquEdittext, null);
    }

    /**
     * Sets checkFlag on the item at adapterPosition and clears it on all others, copies that
     * item's deposits into tiquYue, then hides the amount area for types 3 and 4. For example,
     * with three types and position 1, items 0 and 2 become unchecked and item 1's deposits are
     * shown. INVISIBLE keeps the hidden area's space in the layout.
     */
    private void changeSelect(int adapterPosition) {
        for (int i = 0; i < mPayList.size(); i++) {
            if (adapterPosition == i) {
                mPayList.get(i).checkFlag = true;
                tiquYue.setText(mPayList.get(i).deposits + "");
            } else {
                mPayList.get(i).checkFlag = false;
            }
        }
        if (mPayList.get(adapterPosition).type == 3 || mPayList.get(adapterPosition).type == 4) {
            tiqu_bottom_ll.setVisibility(View.INVISIBLE);
        } else {
            tiqu_bottom_ll.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Name of the type last found by getSelectPosition; it is set during a commit and read later
     * in createWithDrawResult.
     */
    private String tiquStr;

    /**
     * Returns the first checked item, or null when none is checked, and stores its name in tiquStr
     * as a side effect.
     */
    private WithdrawTypeBean getSelectPosition() {
        for (int i = 0; i < mPayList.size(); i++) {
            if (mPayList.get(i).checkFlag) {
                tiquStr = mPayList.get(i).name;
                return mPayList.get(i);
            }
        }
        return null;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case com.lormelor.partner.R.id.iv_back:
                finish();
                break;
            case com.lormelor.partner.R.id.tv_right:
                Intent intent01 = new Intent(TiQuActivity.this, TiQuJiLuActivity.class);
                startActivity(intent01);
                break;
            case R.id.tiqu_edittext_all:
                // Fills the amount with the balance text exactly as shown for the selected type.
                tiquEdittext.setText(tiquYue.getText().toString());
                break;
            case R.id.tiqu_commit:
                WithdrawTypeBean select = getSelectPosition();
                if (select == null) {
                    ToastUtil.showCente("没有选中项");
                    return;
                }
                // Types 3 and 4 skip the amount check and pass the selected bean on to their own
                // screens.
                if (select.type == 3) {
                    Intent intent1 = new Intent(TiQuActivity.this, TiQuPersonActivity.class);
                    intent1.putExtra("withdrawTypeBean", getSelectPosition());
                    startActivity(intent1);
                    return;
                } else if (select.type == 4) {
                    Intent intent2 = new Intent(TiQuActivity.this, TiQuShopActivity.class);
                    intent2.putExtra("withdrawTypeBean", getSelectPosition());
                    startActivity(intent2);
                    return;
                }
                // Only a parsed amount of exactly 0 is rejected here; any other value, including
                // one above the shown balance, goes to the server unchanged.
                float tiquEditTextPrice = StringUtils.parseFloat(tiquEdittext.getText().toString());
                if (tiquEditTextPrice == 0) {
                    ToastUtil.showCente("金额输入异常,请重新输入!");
                    return;
                }
                // The third argument is the bankCardId, always 0 from this screen.
                mPresenter.createWithDraw(select.type, tiquEditTextPrice, 0, mDistrictCode);
                break;
            default:
                break;
        }
    }

    @Override
    public void createWithDrawResult(BaseResult bean) {
        // TiQuModelImpl turns any non-zero code into an error, so through this presenter only code
        // 0 arrives here and failures reach showError instead.
        if (bean.getCode() == 0) {
            ToastUtil.showCente("提现成功!");
            Intent intent = new Intent(TiQuActivity.this, CreateSuccessActivity.class);
            intent.putExtra("tiquStr", tiquStr);
            startActivity(intent);
            UserManager.isRefreshUserDeposits = true;
            finish();
        } else {
            ToastUtil.showCente(bean.getMessage());
        }
    }

    @Override
    public void getWithdrawTypeList(ArrayList<WithdrawTypeBean> list) {
        mPayList.clear();
        mPayList.addAll(list);
        mAdapter.notifyDataSetChanged();
        // An empty list leaves nothing checked, so a commit then shows the no-selection toast;
        // changeSelect(0) would fail on an empty list.
        if (!mPayList.isEmpty()) {
            changeSelect(0);
        }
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
    public void showError(String errorCode, String errorMsg) {
        // Only the message is shown; the error code is ignored.
        ToastUtil.showCente(errorMsg);
    }
}
