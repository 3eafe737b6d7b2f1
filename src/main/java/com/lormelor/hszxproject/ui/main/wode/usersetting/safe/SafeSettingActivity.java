/*
 * Security settings screen: it shows the user's cached phone number and routes taps to
 * change-password, change-phone, or a confirmation dialog that dials a customer-service line.
 * Views are filled in by SafeSettingActivity_ViewBinding, whose click listeners all call onClick,
 * which switches on the tapped view's id. The displayed number comes from the UserManager
 * singleton and is read again each time the screen resumes.
 */
package com.lormelor.hszxproject.ui.main.wode.usersetting.safe;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.ui.main.wode.usersetting.safe.upphone.UpdatePhoneActivity;
import com.lormelor.hszxproject.ui.main.wode.usersetting.safe.uppwd.UpdatePwdActivity;
import com.lormelor.hszxproject.ui.widget.ComfirmDialogHelper;
import com.lormelor.partner.R;
import com.mg.mvp.base.BaseActivity;
import com.zhy.autolayout.AutoRelativeLayout;

public class SafeSettingActivity extends BaseActivity {
    /**
     * These package-private fields are assigned and later nulled by
     * SafeSettingActivity_ViewBinding, so they stay null until binding has run and must keep these
     * names for that class to compile.
     */
    TextView tvTitle;
    AutoRelativeLayout titleBar;
    ImageView ivBack;
    AutoRelativeLayout llUpdatePwd;
    ImageView phoneRightImg;
    TextView llUpdatePhoneTv;
    ImageView serviceRightImg;
    TextView llCallServiceTv;
    AutoRelativeLayout llCallServicePhone;
    AutoRelativeLayout llUpdatePhone;
    TextView tvRight;

    @Override
    protected int getLayoutId() {
        return com.lormelor.hszxproject.R.layout.activity_safe_setting;
    }

    @Override
    protected void initPresenter() {
        // The presenter hook is used only to set the title text, so tvTitle has to be bound before
        // this runs.
        tvTitle.setText("安全设置");
    }

    @Override
    protected void initView() {
    }

    /**
     * Shows the phone cached in UserManager on each return; UpdatePhoneActivity writes the new
     * number back there after a successful change.
     */
    @Override
    protected void onResume() {
        super.onResume();
        llUpdatePhoneTv.setText(UserManager.getInstance().getmUserInfoBean().phone);
    }

    public void onClick(View view) {
        // The back id comes from com.lormelor.partner.R and the others from
        // com.lormelor.hszxproject.R; each case must use the same R class the binding registered
        // for that view, or the tap falls through the switch.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case com.lormelor.hszxproject.R.id.ll_call_service_phone:
                callServicePhone();
                break;
            case com.lormelor.hszxproject.R.id.ll_update_phone:
                startActivity(new Intent(this, UpdatePhoneActivity.class));
                break;
            case com.lormelor.hszxproject.R.id.ll_update_pwd:
                startActivity(new Intent(this, UpdatePwdActivity.class));
                break;
        }
    }

    private void callServicePhone() {
        ComfirmDialogHelper helper = new ComfirmDialogHelper(SafeSettingActivity.this);
        helper.setTitle("拨打电话").setContent("是否拨打400-555-0100转1或3"+"\n工作时间：\n周一至周六:8:30-18:00").setCancelText("取消").setComfirmText("确定").setCancelListenner(new ComfirmDialogHelper.CancelListenner() {
            @Override
            public void cancel() {
                helper.dismiss();
            }
        }).setComfirmListenner(new ComfirmDialogHelper.ComfirmListenner() {
            @Override
            public void comfirm() {
                // ACTION_DIAL only opens the dialer with the number filled in, and the user still
                // places the call, so no call permission is used here.
                Intent intent = new Intent(Intent.ACTION_DIAL,  Uri.parse("tel:"+ "400-555-0100"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        helper.setGravity(Gravity.CENTER);
        helper.show();
    }
}
