/*
 * Shows a verification screen whose title is set in initView. onClick closes the screen on back
 * and opens UpdatePwdActivity on commit. There is no presenter, and the views come from
 * UpdatePwdCodeActivity_ViewBinding.
 */
package com.lormelor.hszxproject.ui.main.wode.usersetting.safe.uppwd;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormelor.partner.R;
import com.mg.mvp.base.BaseActivity;
import com.zhy.autolayout.AutoRelativeLayout;

public class UpdatePwdCodeActivity extends BaseActivity {

    ImageView ivBack;
    TextView tvTitle;
    TextView tvRight;
    AutoRelativeLayout titleBar;
    TextView updateCodeNumber;
    EditText updatePhoneCode;
    TextView updateGetCode;
    TextView updatePwdCommit;

    @Override
    protected int getLayoutId() {
        return com.lormelor.hszxproject.R.layout.activity_update_pwd_code;
    }

    /**
     * Left empty because this screen creates no presenter.
     */
    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("短信验证");
    }


    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == com.lormelor.hszxproject.R.id.update_pwd_commit) {
            startActivity(new Intent(this, UpdatePwdActivity.class));
        }
    }

    /**
     * Keeps the first three and the last characters from index 7 onward and puts four stars in
     * between: "13812345678" becomes "138****5678". A number shorter than seven characters makes
     * substring throw StringIndexOutOfBoundsException.
     */
    private void getPhoneNumber(String phoneNumber) {
        String phonePar = phoneNumber.substring(0, 3);
        String phoneLast = phoneNumber.substring(7, phoneNumber.length());
        String codeNumber = phonePar + "****" + phoneLast;
    }
}
