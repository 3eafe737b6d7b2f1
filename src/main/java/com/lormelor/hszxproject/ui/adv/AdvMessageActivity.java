/*
 * Shows an advert screen whose window is narrowed to 85% of the display width, and tapping its
 * image opens PlayVideoActivity and closes this screen. The image field and the click routing are
 * set up by AdvMessageActivity_ViewBinding.
 */
package com.lormelor.hszxproject.ui.adv;

import android.content.Intent;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lormelor.hszxproject.R;
import com.mg.mvp.base.BaseFragmentActivity;

public class AdvMessageActivity extends BaseFragmentActivity {


    /**
     * Assigned by AdvMessageActivity_ViewBinding, not in this class.
     */
    ImageView imgage;
    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        Display d = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The width is truncated to whole pixels, so a 1080 px wide display gives a window 918 px
        // wide.
        p.width = (int) (d.getWidth() * 0.85);
        getWindow().setAttributes(p);
    }

    public void onClick(View v){
        switch (v.getId()){
            case R.id.imgage:
                // finish follows the new activity, so leaving the video screen does not return
                // here.
                startActivity(new Intent(this,PlayVideoActivity.class));
                finish();
                break;

        }
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_adv_message;
    }

}
