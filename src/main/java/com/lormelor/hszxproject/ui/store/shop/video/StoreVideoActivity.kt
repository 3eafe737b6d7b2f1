/*
 * Plays one video whose address comes from the "videoUrl" intent extra. Playback starts as soon as
 * the screen is built, and the player's onCompletion is called when the activity is destroyed.
 */
package com.lormelor.hszxproject.ui.store.shop.video

import android.net.Uri
import android.widget.ImageView
import android.widget.TextView

import com.lormelor.hszxproject.R
import com.mg.mvp.base.BaseActivity

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard

class StoreVideoActivity : BaseActivity() {

    var videoUrl = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_store_video
    }

    override fun initPresenter() {

    }

    override fun initView() {

        findViewById<TextView>(R.id.tv_title).text = "查看视频"

        videoUrl = intent.getStringExtra("videoUrl")
        Uri.parse(videoUrl)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        // The player is set up with the extra's address and then started at once, without waiting
        // for a tap.
        findViewById<JCVideoPlayerStandard>(R.id.playerstandard).setUp(videoUrl,0,"")
        findViewById<JCVideoPlayerStandard>(R.id.playerstandard).startVideo()
    }





    override fun onDestroy() {
        super.onDestroy()

        findViewById<JCVideoPlayerStandard>(R.id.playerstandard).onCompletion()
    }




}
