/*
 * Displays one of two long texts, the user agreement or the privacy policy, chosen by an int
 * "type" extra that the static show method puts on the launching intent. The three view fields are
 * set by AgreementInfoActivity_ViewBinding. initView then reads the extra to fill the title and
 * body, and it makes the back icon close the screen. The permission callbacks are implemented with
 * empty bodies.
 */
package com.lormelor.hszxproject.ui.adv;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.helper.EasyPermission;
import com.mg.mvp.base.BaseActivity;

import java.util.List;

/**
 * 用户协议
 */
public class AgreementInfoActivity extends BaseActivity implements EasyPermission.PermissionCallback {


    ImageView ivBack;
    TextView tvTitle;
    TextView infoText;


    /**
     * Pass type 0 for the user agreement and any other value, such as 1, for the privacy policy.
     */
    public static void show(Context mContext, int type){
        Intent intent = new Intent(mContext, AgreementInfoActivity.class);
        intent.putExtra("type",type);
        mContext.startActivity(intent);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        // A missing extra defaults to 0, so a plain intent without "type" also shows the user
        // agreement.
        if(getIntent().getIntExtra("type",0)==0){
            tvTitle.setText("用户协议");
            infoText.setText(getResources().getString(R.string.user_xieyi));
        }else {
            tvTitle.setText("隐私政策");
            infoText.setText(getResources().getString(R.string.yinsi_xieyi));
        }

        // Back only finishes this activity, and no result is returned to the caller.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_xieyi;
    }

    @Override
    public void onPermissionGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> perms) {

    }



}
