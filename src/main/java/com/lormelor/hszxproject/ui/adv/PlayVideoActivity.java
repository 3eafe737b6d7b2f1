/*
 * Plays a video and, once playback ends, swaps it for an image that the user taps to leave.
 * initView hides the image and starts the video, and onResume calls start again. onCompletion
 * hides the video, shows the image and records startTime. onClick, wired by
 * PlayVideoActivity_ViewBinding, lets the image close the screen only more than two seconds after
 * startTime, and earlier taps show a toast.
 */
package com.lormelor.hszxproject.ui.adv;

import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.mg.mvp.base.BaseActivity;

public class PlayVideoActivity extends BaseActivity implements MediaPlayer.OnCompletionListener {


    /**
     * Both views are assigned by PlayVideoActivity_ViewBinding before initView uses them.
     */
    VideoView idleVideoView;
    ImageView imgage;
    @Override
    protected void initPresenter() {

    }
    @Override
    protected void initView() {
        // Hidden until onCompletion reveals it, so the image cannot be tapped while the video
        // plays.
        imgage.setVisibility(View.GONE);
        Uri uri =Uri.parse("");
        idleVideoView.setVideoURI(uri);
        idleVideoView.setOnCompletionListener(this);
        idleVideoView.setOnTouchListener(listener);
        idleVideoView.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        idleVideoView.start();
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // when playback has finished, hide the video and show the image
        if (!player.isLooping()) {
            player.stop();
            idleVideoView.setVisibility(View.GONE);
            imgage.setVisibility(View.VISIBLE);
            // Marks when the image became visible, and onClick measures its 2000 ms wait from this
            // value.
            startTime=System.currentTimeMillis();
        }
    }

    View.OnTouchListener listener = new View.OnTouchListener() {
        public boolean onTouch(View arg0, MotionEvent arg1) {
            Log.i("JASON", "Video 1 clicked, starting playback");
            // Returning false leaves the touch unconsumed, so the view's click listener still
            // receives it.
            return false;
        }
    };

            /**
             * Stays 0 until playback first completes.
             */
            private long startTime=0;
    void launch() {
        try {
            ToastUtil.showCente("你已经点击了");
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

        public void onClick(View v) {
            switch(v.getId()) {
                case R.id.idle_video_view:
                    break;
                case R.id.imgage:
                    // If the image appeared at 10000 ms, a tap at 11500 ms (difference 1500) shows
                    // the toast, and a tap at 12100 ms (difference 2100) finishes the screen.
                    if (System.currentTimeMillis() - startTime > 2000) {
                        finish();
                    }else {
                            ToastUtil.showCente("请认真阅读内容哦!");
                    }
                    break;
            }
        }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_video;
    }

}
