/*
 * Opens one of the activity-creation screens, or the theme's activity list, passing the theme id
 * along. A single click listener serves every clickable view. A chosen layout or the list button
 * opens its screen; any other click, which here can only be the back arrow, closes this screen.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.act.create;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.ui.main.partnter.market.act.MarketActActivity;
import com.lormelor.hszxproject.ui.main.partnter.market.act.gift.CreateGiftActivity;
import com.lormelor.hszxproject.ui.main.partnter.market.act.run.MarketRentalActivity;
import com.lormelor.hszxproject.ui.main.partnter.market.red.setting.MarketRedSetting;
import com.mg.mvp.base.BaseActivity;

/**
 * Chooses the kind of activity to create for the theme in extra "themeActivityId": a rental draw
 * (type 1), a red-packet activity (type 2) or a treasure draw (type 3). Each of those screens
 * creates it through HttpClient.createActivity; tv_right lists the theme's activities.
 */
public class CreateActActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read once in initView and forwarded unchanged. If the extra is missing it is 0, and 0 is
     * passed on.
     */
    private long themeActivityId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_act;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        // The id must be read before any click, because onClick forwards this field.
        themeActivityId = getIntent().getLongExtra("themeActivityId", 0L);
        ((TextView) findViewById(R.id.tv_title)).setText("创建活动");
        TextView tvRight = (TextView) findViewById(R.id.tv_right);
        tvRight.setText("活动列表");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.create_act_run_layout).setOnClickListener(this);
        findViewById(R.id.create_act_red_layout).setOnClickListener(this);
        findViewById(R.id.create_act_gift_layout).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // target is set by each branch. The else branch returns early, so it never reaches the
        // Intent code.
        Class<?> target;
        int id = view.getId();
        if (id == R.id.create_act_run_layout) {
            target = MarketRentalActivity.class;
        } else if (id == R.id.create_act_red_layout) {
            target = MarketRedSetting.class;
        } else if (id == R.id.create_act_gift_layout) {
            target = CreateGiftActivity.class;
        } else if (id == R.id.tv_right) {
            target = MarketActActivity.class;
        } else {
            // Only iv_back reaches this branch among the views given this listener.
            finish();
            return;
        }
        // Every target receives the same extra key, so each target screen must read
        // "themeActivityId".
        Intent intent = new Intent(this, target);
        intent.putExtra("themeActivityId", themeActivityId);
        startActivity(intent);
    }
}
