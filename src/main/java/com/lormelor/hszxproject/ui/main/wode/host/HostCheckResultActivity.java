/*
 * Shows the outcome of an anchor application, chosen by an int extra. Code 0 keeps the layout's
 * pending look, 1 shows the approved look and 2 the rejected look with the server's reason. The
 * confirm button branches on the same value: approved launches the WeChat mini program, rejected
 * reopens the application form, and any other value just closes the page.
 */
package com.lormelor.hszxproject.ui.main.wode.host;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.databinding.ActivityHostCheckResultBinding;
import com.mg.mvp.widget.StatusBarCompat;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

/**
 * 主播申请  审核结果页面
 */
public class HostCheckResultActivity extends AppCompatActivity {

    private ActivityHostCheckResultBinding bing;
    /**
     * Copied from the intent in initView and read again by the confirm click handler, so both use
     * the same state.
     */
    private int checkResult;

    public static void show(Context context, int checkResult) {
        Intent intent = new Intent(context, HostCheckResultActivity.class);
        intent.putExtra("checkResult", checkResult);
        context.startActivity(intent);
    }

    /**
     * Rejection entry point: stores code 2 along with the reason text that initView shows in
     * tvCheckHint.
     */
    public static void show(Context context, String errorMessage) {
        Intent intent = new Intent(context, HostCheckResultActivity.class);
        intent.putExtra("checkResult", 2);
        intent.putExtra("errormessage", errorMessage);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(1);
        SetStatusBarColor();
        bing = DataBindingUtil.setContentView(this, R.layout.activity_host_check_result);
        initView();
        addListeners();
    }


    protected void SetStatusBarColor() {
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.toast_white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    private void initView() {
        // A missing extra reads as 0, so the page falls back to the pending state; values other
        // than 0 to 2 also leave the layout unchanged.
        checkResult = getIntent().getIntExtra("checkResult", 0);
        switch (checkResult) {
            case 0:
                break;
            case 1:
                bing.ivCheckResult.setBackground(getResources().getDrawable(R.mipmap.img_check_success));
                bing.tvCheckResult.setText("审核成功");
                bing.tvCheckHint.setVisibility(View.GONE);
                bing.tvCheckInfo.setVisibility(View.GONE);
                bing.tvConfirm.setText("我要开播");
                break;
            case 2:
                bing.ivCheckResult.setBackground(getResources().getDrawable(R.mipmap.img_check_failure));
                bing.tvCheckResult.setText("审核失败");
                String errormessage = getIntent().getStringExtra("errormessage");
                // In the failed state the reason replaces the hint text and the extra info line is
                // hidden.
                bing.tvCheckHint.setText(errormessage);
                bing.tvCheckInfo.setVisibility(View.GONE);
                bing.tvConfirm.setText("重新提交");
                break;
            default:
                break;
        }
    }

    private void addListeners() {
        bing.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        bing.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors initView; for example code 2 opens a new form and finishes this page so
                // Back skips the stale result.
                if (checkResult == 1) {
                    gotoMiniProgram();
                } else if (checkResult == 2) {
                    HostCheckInfoActivity.show(HostCheckResultActivity.this);
                    finish();
                } else {
                    finish();
                }
            }
        });
    }

    private void gotoMiniProgram() {

        WXProxy wxProxy = new WXProxy(this);
        // The mini program page receives the current user id as a query parameter, and the release
        // build of the mini program is launched.
        String path = "pages/anchor_detail/anchor_detail?userId=" + UserManager.getInstance().getUserId();
        wxProxy.launchMiniProgram(path, WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE);


    }

}
