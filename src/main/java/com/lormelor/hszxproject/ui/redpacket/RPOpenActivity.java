/*
 * Presents a dialog-style screen for opening a received red packet. initView reads the envelope id
 * and an OpenRedPacketBean from the Intent, narrows the window to 78% of the screen width and
 * shows the sender's avatar, name and greeting. Tapping the open button swaps it for a second
 * image and plays a rotation animation on it. When the animation ends, the screen passes both
 * extras unchanged to RPDeatailActivity and finishes itself. No presenter or network call is
 * involved here.
 */
package com.lormelor.hszxproject.ui.redpacket;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.remote.bean.response.OpenRedPacketBean;
import com.lormelor.hszxproject.helper.imgloader.ImageLoader;
import com.mg.mvp.base.BaseFragmentActivity;

public class RPOpenActivity extends BaseFragmentActivity {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_send_rp)
    TextView tvSendRp;
    @BindView(R.id.tv_no_rp)
    TextView tvNoRp;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.iv_open_rp)
    ImageView ivOpenRp;
    @BindView(R.id.iv_open_rp_tb)
    ImageView iv_open_rp_tb;
    @BindView(R.id.tv_look_others)
    TextView tvLookOthers;


    /**
     * Never changed here; it is handed on to RPDeatailActivity when the animation ends.
     */
    private String redEnvId;
    private OpenRedPacketBean openRedPacketBean;

    @Override
    protected int getLayoutId() {
        return R.layout.jrmf_rp_activity_open_rp;
    }

    @Override
    protected void initView() {

        redEnvId = getIntent().getStringExtra("envId");
        openRedPacketBean = (OpenRedPacketBean) getIntent().getSerializableExtra("openRedPacketBean");

        Display d = getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // For example, a 1080 px wide display gives 842.4, which the int cast truncates to 842.
        p.width = (int) (d.getWidth() * 0.78);   //宽度设置为屏幕的0.78
        getWindow().setAttributes(p);     //设置生效

        // A missing bean or sender leaves the layout's default texts and image in place.
        if (openRedPacketBean != null) {
            if (openRedPacketBean.sendUser != null) {
                String userHeadImg = openRedPacketBean.sendUser.headImg;
                if (TextUtils.isEmpty(userHeadImg)) {
                }
                ImageLoader.radiusLoader(openRedPacketBean.sendUser.headImg, R.mipmap.wode_morentouxiang, ivHeader, 4);
                tvName.setText(openRedPacketBean.sendUser.userName);
                // The greeting comes from the bean's comment field.
                tvTip.setText(openRedPacketBean.comment);
            }
        }
    }

    @Override
    protected void initPresenter() {

    }

    /**
     * A single handler serves both buttons and branches on the clicked view's id.
     */
    @OnClick({R.id.iv_close, R.id.iv_open_rp})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;

            // Opening only plays the animation here, and the receipt request is made by the detail
            // screen.
            case R.id.iv_open_rp:
                startAnim();

                break;
        }
    }


    private void startAnim() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_rotata);
        if (animation != null) {
            iv_open_rp_tb.startAnimation(animation);
        } else {
            iv_open_rp_tb.setAnimation(animation);
            iv_open_rp_tb.startAnimation(animation);
        }
        // The listener is attached in the same UI-thread pass as startAnimation and before any
        // frame is drawn, so its start callback still fires.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Log.d("SOLON", "onAnimationStart");
                // Hides the static open button and shows the rotating image in its place.
                ivOpenRp.setVisibility(View.INVISIBLE);
                iv_open_rp_tb.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Log.d("SOLON", "onAnimationEnd");
                // The extra keys must match the keys that RPDeatailActivity.initView reads.
                Intent intent = new Intent(RPOpenActivity.this, RPDeatailActivity.class);
                intent.putExtra("envId", redEnvId);
                intent.putExtra("openRedPacketBean", openRedPacketBean);
                RPOpenActivity.this.startActivity(intent);

                // Finishing removes this dialog, so going back from the detail screen does not
                // return to it.
                RPOpenActivity.this.finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


    }

}
