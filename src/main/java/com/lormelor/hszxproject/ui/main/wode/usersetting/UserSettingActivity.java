/*
 * A settings menu with three rows and a back arrow, all sent to one onClick. Two rows open
 * SafeSettingActivity and SettingActivity, and the third calls MyApplication.changeUserInfo while
 * staying on this screen.
 */
package com.lormelor.hszxproject.ui.main.wode.usersetting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lormelor.hszxproject.MyApplication;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.ui.main.wode.setting.SettingActivity;
import com.lormelor.hszxproject.ui.main.wode.usersetting.safe.SafeSettingActivity;
import com.mg.mvp.base.BaseActivity;

/**
 * The shopper's settings, opened from the "mine" tab: account and security, the switch between
 * saved accounts (MyApplication.changeUserInfo) and the app settings.
 */
public class UserSettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_setting;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("设置");
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.user_setting_safe).setOnClickListener(this);
        findViewById(R.id.user_setting_change).setOnClickListener(this);
        findViewById(R.id.user_setting_setting).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.user_setting_safe) {
            startActivity(new Intent(this, SafeSettingActivity.class));
        } else if (id == R.id.user_setting_change) {
            MyApplication.getInstance().changeUserInfo();
        } else if (id == R.id.user_setting_setting) {
            startActivity(new Intent(this, SettingActivity.class));
        } else {
            // The final branch catches the back arrow; it would also finish the screen for any
            // other view later given this listener.
            finish();
        }
    }
}
