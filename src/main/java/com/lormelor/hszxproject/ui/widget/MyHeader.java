/*
 * A header for the cube pull-to-refresh library. When a refresh is being prepared it shows its
 * running image and stops any leftover animation. When the refresh begins it plays a translate
 * animation whose end hides the image again. While the header is pulled, it fades an outside
 * layout supplied through setLinearn. Every callback logs under a fixed tag.
 */
package com.lormelor.hszxproject.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lormelor.hszxproject.R;
import com.zhy.autolayout.AutoLinearLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class MyHeader extends RelativeLayout implements PtrUIHandler {
    private ImageView imageView;
    private TranslateAnimation translateAnimation;
    /**
     * Layout whose alpha follows the pull distance; it stays null until setLinearn is called, and
     * then fading is skipped.
     */
    private AutoLinearLayout headLinearn;

    public void setLinearn(AutoLinearLayout linearn) {
        this.headLinearn = linearn;
    }

    public MyHeader(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.webview_my_head, this);
        initView(context);
    }

    public MyHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.webview_my_head, this);
        initView(context);
    }

    public MyHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.webview_my_head, this);
        initView(context);
    }

    private void initView(Context context) {
        imageView = (ImageView) findViewById(R.id.head_run_img);
        // The cast requires the animation resource to be a translate animation at its root. One
        // listener is attached once and serves every refresh.
        translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.david_webview_translate);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (imageView != null)
                    imageView.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }


    @Override
    public void onUIReset(PtrFrameLayout frame) {
        Log.d("SOLON", "onUIReset=====>");
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        Log.d("SOLON", "onUIRefreshPrepare=====>");
        // The image is shown again because the previous animation's end hid it, and clearAnimation
        // stops any animation still running from before.
        imageView.setVisibility(VISIBLE);
        imageView.clearAnimation();
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        Log.d("SOLON", "onUIRefreshBegin=====>");
        imageView.startAnimation(translateAnimation);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        Log.d("SOLON", "onUIRefreshComplete=====>");
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        final float scale = Math.min(1, ptrIndicator.getCurrentPercent());
        float currentY = ptrIndicator.getCurrentPosY();
        Log.d("SOLON", "onUIPositionChange=====>" + currentY);
        // Header fades out linearly over the first 160px of pull
        float alpha = 1.0f;
        if (currentY >= 160) {
            alpha = 0;
        } else if (currentY <= 0) {
            alpha = 1;
        } else {
            // Example: at 40px pulled, alpha is 1 - 40/160 = 0.75.
            alpha = 1 - currentY / 160;
        }
        // The fade is applied to the supplied layout, not to this header.
        if (headLinearn != null)
            headLinearn.setAlpha(alpha);
    }


}
