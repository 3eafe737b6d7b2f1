/*
 * Shows the current user's round head image and name, and a 400 by 400 pixel QR bitmap that
 * encodes a share URL built from the user's name, user type, user id and head image, all read from
 * UserManager's cache. It uses no presenter, and the back arrow just finishes the screen.
 */
package com.lormelor.hszxproject.ui.main.wode.userinfo.code;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.helper.imgloader.ImageLoader;
import com.lormelor.hszxproject.helper.zxing.ZxingUtil;
import com.lormelor.hszxproject.utils.StringUtils;
import com.mg.mvp.base.BaseActivity;

/**
 * The user's own QR code: the same share link the partner "mine" tab shows, with the user's head
 * and name above it.
 */
public class MyCodeActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_code;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的二维码");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both values come from the cached user bean, so a user must be logged in and cached
        // before this screen opens.
        String headImg = UserManager.getInstance().getmUserInfoBean().headImg;
        String userName = UserManager.getInstance().getmUserInfoBean().userName;
        // The default head drawable is used both while the image loads and when loading fails.
        ImageLoader.loaderRounded(headImg, R.mipmap.wode_morentouxiang, R.mipmap.wode_morentouxiang, (ImageView) findViewById(R.id.my_code_head_img));
        ((TextView) findViewById(R.id.my_code_name_tv)).setText(userName);
        // An empty head falls back to the fixed logo, as in MyWodeFragment.
        String myheader = StringUtils.isEmpty(headImg) ? "http://mobile.qrshare.example/images/LOGO.png" : headImg;
        ((ImageView) findViewById(R.id.my_code_img)).setImageBitmap(ZxingUtil.createImage("https://mobile.qrshare.example/shareQrcode?userName=" + userName
                + "&userType=" + UserManager.getInstance().getUserType() + "&userId=" + UserManager.getInstance().getUserId() + "&headImg=" + myheader, 400, 400));
    }
}
