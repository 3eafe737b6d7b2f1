/*
 * Lets the user withdraw earnings to one of their bank cards. It reads the withdraw type passed in
 * the launching Intent, asks the presenter for the user's cards and shows them in a swipeable
 * banner. It then submits the entered amount with the card currently on screen. Cards load
 * asynchronously through getBankCardPageResult; if none come back, the user is sent to the card
 * screen and this one closes. The selected card lives in myCardSonBean: the first card is picked
 * when the banner loads, the pick changes on each page change, and onClick reads it on submit.
 */
package com.lormelor.hszxproject.ui.main.partnter.tiqu.person;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.data.remote.bean.response.MyCardBean;
import com.lormelor.hszxproject.data.remote.bean.response.WithdrawTypeBean;
import com.lormelor.hszxproject.ui.main.partnter.card.MyCardActivity;
import com.lormelor.hszxproject.ui.main.partnter.tiqu.result.CreateSuccessActivity;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.utils.StringUtils;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.mg.mvp.base.BaseActivity;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

public class TiQuPersonActivity extends BaseActivity implements TiQuPersonContract.TiQuPersonView {

    // Views are bound by TiQuPersonActivity_ViewBinding
    ImageView ivBack;
    TextView tvTitle;
    TextView tvRight;
    AutoRelativeLayout titleBar;
    TextView tiquPersonCardnumTv;
    MZBannerView tiquPersonCardBanner;

    EditText tiquPersonEdittext;
    TextView tiquEdittextAllTv;
    TextView tiquPersonYue;
    TextView tiquYueTitle;
    EditText tiquPersonPhoneEdit;
    TextView tiquPersonPhoneCodeTv;
    EditText tiquPersonCodeEdit;
    TextView tiquPersonCommit;


    /**
     * Created in initPresenter; initView already calls it, so initPresenter must have run before
     * initView.
     */
    private TiQuPersonPresenterImpl mPresenter = null;

    /**
     * Read from the launching Intent's "withdrawTypeBean" extra. Its deposits fill the balance
     * label and the "all" button, its type is sent with the withdrawal, and its name is passed on
     * to the success screen.
     */
    private WithdrawTypeBean mWithDrawTypeBean;

    @Override
    protected void initPresenter() {
        mPresenter = new TiQuPersonPresenterImpl(this);

    }

    @Override
    protected void initView() {
        mWithDrawTypeBean = (WithdrawTypeBean) getIntent().getSerializableExtra("withdrawTypeBean");
        tvTitle.setText("收益提现");
        // Asks for page 1 with up to 100 cards; no other page is requested, so the banner shows at
        // most the cards from this page.
        mPresenter.getBankCardPage(1, 100);

        tiquPersonYue.setText(mWithDrawTypeBean.deposits);

    }


    /**
     * Total for the "(n/total)" counter label; it is set only when a non-empty list is loaded.
     */
    private int bannerSize = 0;

    /**
     * Card the withdrawal is sent to; it stays null until a non-empty list reaches loadBanner.
     */
    private MyCardBean.MyCardSonBean myCardSonBean;

    /**
     * Fills the banner with the cards and keeps myCardSonBean and the counter label in step with
     * the visible page. A null list is swapped for an empty one, so the listener and setPages
     * always get a list.
     */
    private void loadBanner(ArrayList<MyCardBean.MyCardSonBean> list) {

        if (list == null) {
            list = new ArrayList<>();
        }
        // Final copy so the anonymous page listener can index into it.
        final ArrayList<MyCardBean.MyCardSonBean> cardList = list;

        tiquPersonCardBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {

            }
        });


        tiquPersonCardBanner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // The position indexes cardList directly. For example, moving to position 2 of 5
                // cards selects the third card and shows "(3/5)".
                myCardSonBean = cardList.get(position);
                tiquPersonCardnumTv.setText("(" + (position + 1) + "/" + bannerSize + ")");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The dots are hidden; the counter text shows the position instead.
        tiquPersonCardBanner.setIndicatorVisible(false);
        tiquPersonCardBanner.setIndicatorRes(R.drawable.dot_unselect_image, R.drawable.dot_select_image);
        tiquPersonCardBanner.setPages(list, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });

        // After the swap above the list is never null, so only the size check matters. An empty
        // list clears the counter and leaves myCardSonBean as it was.
        if (list != null && list.size() > 0) {
            bannerSize = list.size();
            tiquPersonCardnumTv.setText("(1/" + list.size() + ")");
            myCardSonBean = list.get(0);
        } else {
            tiquPersonCardnumTv.setText("");
        }
    }


    /**
     * Builds each banner page from item_tiqu_banner. createView must run before onBind, because
     * onBind writes into the TextViews that createView looks up.
     */
    public static class BannerViewHolder implements MZViewHolder<MyCardBean.MyCardSonBean> {
        private TextView item_bank_name;
        private TextView item_card_name;


        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.item_tiqu_banner, null);
            item_bank_name = (TextView) view.findViewById(R.id.item_bank_name);
            item_card_name = (TextView) view.findViewById(R.id.item_card_name);
            return view;
        }

        @Override
        public void onBind(Context context, int position, MyCardBean.MyCardSonBean data) {
            // 数据绑定
            item_bank_name.setText(data.bankName);
            item_card_name.setText(data.cardNo);


        }
    }

    @Override
    public void createWithDrawResult(BaseResult response) {

        // Code 0 opens the success screen with the withdraw type's name and closes this one. Any
        // other code only shows the server message and keeps the form open.
        if (response.getCode() == 0) {
            Intent intent = new Intent(TiQuPersonActivity.this, CreateSuccessActivity.class);
            intent.putExtra("tiquStr", mWithDrawTypeBean.name);
            startActivity(intent);
            finish();
        } else {
            ToastUtil.showCente(response.getMessage());
        }
    }

    @Override
    public void getBankCardPageResult(MyCardBean response) {

        // A null response, a missing list and an empty list are all treated the same. Each one
        // prompts the user to add a card, opens MyCardActivity and closes this screen, so
        // loadBanner never receives an empty list from here.
        if (response == null || response.list == null || response.list.size() == 0) {
            ToastUtil.showCente("请先添加银行卡");
            Intent intent = new Intent(TiQuPersonActivity.this, MyCardActivity.class);
            startActivity(intent);
            finish();
        } else {
            loadBanner(response.list);

        }
    }


    @Override
    public void showLoading(String title) {

        LoadDialog.show(this, title);


    }

    @Override
    public void hideLoading() {

        LoadDialog.dismiss(this);

    }


    @Override
    public void showError(String errorCode, String errorMsg) {
        ToastUtil.showCente(errorMsg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tiqu_person_view;
    }

    /**
     * Receives clicks from the back, "all", phone-code and submit views, which the view binding
     * routes here.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            // iv_back comes from com.lormelor.partner.R, the same id the view binding registers
            // the click on.
            case com.lormelor.partner.R.id.iv_back:
                finish();

                break;

            case R.id.tiqu_edittext_all_tv:

                // Copies the whole balance into the amount field.
                tiquPersonEdittext.setText(mWithDrawTypeBean.deposits);

                break;
            case R.id.tiqu_person_commit:

                // Only a parsed amount of exactly zero is stopped here; any other value goes to
                // the presenter unchanged.
                float sumStr = StringUtils.parseFloat(tiquPersonEdittext.getText().toString());
                if (sumStr == 0) {
                    ToastUtil.showCente("金额输入异常");
                    return;
                }

                // The card id is narrowed to int for the request, and an empty string is sent as
                // the code argument.
                mPresenter.createWithDraw(mWithDrawTypeBean.type, sumStr, (int) myCardSonBean.id, "");

                break;
        }
    }
}
