/*
 * Shows the splash screen, starts the IM login on the UI queue, and after the delay sends the user
 * to the main screen or the guide, depending on a stored preference. The delayed runnable is kept
 * in toMainRunnable so onDestroy can cancel the pending navigation.
 */
package com.lormelor.hszxproject.ui.welcome;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.CommonKey;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.helper.nim.NimHelper;
import com.lormelor.hszxproject.ui.main.MainActivity;
import com.lormelor.hszxproject.utils.SharePreferenceUtil;
import com.mg.mvp.base.BaseActivity;

public class WelComeActivity extends BaseActivity {

    @BindView(R.id.iv_splash)
    ImageView ivSplash;

    private Runnable toMainRunnable;

    @Override
    protected void initView() {
        // When the flag is set, the activity finishes at once and nothing is posted.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {//已被带到前台时不再重新启动
            finish();
            return;
        }
        // The splash always shows for 2000 ms before leaving for MainActivity (the guide on the first start), whether or not
        // autoLogin ran.
        ivSplash.postDelayed(toMainRunnable = new Runnable() {
            @Override
            public void run() {
                toMain();
            }
        }, 2000);
        // Posting runs autoLogin on a later pass of the UI queue, well before the 2000 ms
        // navigation.
        ivSplash.post(new Runnable() {
            @Override
            public void run() {
                autoLogin();
            }
        });



    }


    /**
     * 自动登录
     */
    private void autoLogin() {
        //登录云信
        if (!TextUtils.isEmpty(UserManager.getInstance().getXin_accId()) && !TextUtils.isEmpty(UserManager.getInstance().getXin_token()) && !TextUtils.isEmpty(UserManager.getInstance().getToken())) {
            // The IM login is attempted only when all three stored values are non-empty; otherwise
            // it is skipped, and the splash still navigates.
            NimHelper.creatIMtoken(UserManager.getInstance().getXin_accId(), UserManager.getInstance().getXin_token());
        }
    }

    private void toMain() {
        // On the first start the guide runs once (it stores key_is_guide) and leads to the login landing.
        boolean guided = "1".equals(SharePreferenceUtil.getInstance().getString(CommonKey.KEY_ISGUIDE));
        // Any stored value other than "1", including none, leads to the guide.
        startActivity(new Intent(WelComeActivity.this, guided ? MainActivity.class : GuideActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops a pending toMain from starting an activity after this one is destroyed.
        ivSplash.removeCallbacks(toMainRunnable);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wel;
    }

    @Override
    protected void initPresenter() {

    }
}
