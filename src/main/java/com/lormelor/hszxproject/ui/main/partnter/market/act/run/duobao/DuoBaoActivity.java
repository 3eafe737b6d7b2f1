/*
 * Shows a treasure-draw activity as read-only text. initView asks MarketRentalSettingPresenterImpl
 * for the activity by id, and the presenter answers through getActivityById, which fills four text
 * views. It reuses the rental-setting view contract, so the two screening callbacks are left
 * empty. Loading and errors go through the showLoading, hideLoading and showError callbacks.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.act.run.duobao;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.data.remote.bean.response.CreateActivityBean;
import com.lormelor.hszxproject.ui.login.LoginForActivity;
import com.lormelor.hszxproject.ui.main.partnter.market.act.run.setting.MarketRentalSettingContract;
import com.lormelor.hszxproject.ui.main.partnter.market.act.run.setting.MarketRentalSettingPresenterImpl;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.lormelor.hszxproject.utils.UIUtils;
import com.mg.mvp.base.BaseActivity;

/**
 * A treasure-draw activity (extras "activityId", "themeActivityId"): its title, time, prize and
 * how many have joined, loaded by id.
 */
public class DuoBaoActivity extends BaseActivity implements MarketRentalSettingContract.MarketRentalSettingView {

    private MarketRentalSettingPresenterImpl mPresenter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_duobao;
    }

    @Override
    protected void initPresenter() {
        // initView calls mPresenter, which stays null until this method has run.
        mPresenter = new MarketRentalSettingPresenterImpl(this);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("夺宝活动");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The id is sent as a decimal string; for example, 42 becomes "42". A missing extra sends
        // "0".
        mPresenter.getActivityById("" + getIntent().getIntExtra("activityId", 0));
    }

    /**
     * The prize line shows the published goods' name when goodsPublish is set, and prizeRemark
     * otherwise. The join line shows joined over total; for example, joinPeoples 3 and prizeNum 10
     * give "3/10".
     */
    @Override
    public void getActivityById(CreateActivityBean bean) {
        ((TextView) findViewById(R.id.duobao_title_tv)).setText(bean.title);
        ((TextView) findViewById(R.id.duobao_time_tv)).setText(UIUtils.dateToStr(bean.startTime) + " - " + UIUtils.dateToStr(bean.endTime));
        ((TextView) findViewById(R.id.duobao_prize_tv)).setText(bean.goodsPublish != null ? bean.goodsPublish.name : bean.prizeRemark);
        ((TextView) findViewById(R.id.duobao_join_tv)).setText(bean.joinPeoples + "/" + bean.prizeNum);
    }

    @Override
    public void redScreeningActivityResult(BaseResult baseResult) {

    }

    @Override
    public void screeningActivity(int activityId, BaseResult baseResult) {

    }

    @Override
    public void showLoading(String content) {
        LoadDialog.show(this, content);
    }

    @Override
    public void hideLoading() {
        LoadDialog.dismiss(this);
    }

    @Override
    public void showError(String code, String msg) {
        // Code "401" opens the login screen in a new task; any other code shows msg as a toast.
        // code must not be null, because equals is called on it.
        if (code.equals("401")) {
            Intent intent = new Intent(this, LoginForActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            ToastUtil.showCente(msg);
        }
    }
}
