/*
 * Shows a confirmation screen after a withdrawal succeeds: initView reads the "tiquStr" extra,
 * sets the title and appends a success suffix to that text in the detail line, while both the back
 * icon and the return button just close the screen.
 */
package com.lormelor.hszxproject.ui.main.partnter.tiqu.result;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormelor.partner.R;
import com.mg.mvp.base.BaseActivity;
import com.zhy.autolayout.AutoRelativeLayout;

public class CreateSuccessActivity extends BaseActivity {


    ImageView ivBack;

    TextView tvTitle;
    ImageView tvRightImg;
    AutoRelativeLayout titleBar;
    TextView tvBackSuccess;

    TextView  tiqu_detail_content;
    private String tiquStr;

    @Override
    protected int getLayoutId() {
        return com.lormelor.hszxproject.R.layout.activity_create_success;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        // If the extra is absent, tiquStr is null and the concatenation below displays the literal
        // text "null" before the suffix.
        tiquStr = getIntent().getStringExtra("tiquStr");
        tvTitle.setText("提取成功");
        tiqu_detail_content.setText(tiquStr+"成功");
    }




    /**
     * Reached through the binding's click listeners; both handled ids end in the same finish call.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case com.lormelor.hszxproject.R.id.tv_back_success:
                this.finish();
                break;
        }
    }

}
