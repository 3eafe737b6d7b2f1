/*
 * Shows a detail screen with a fixed title and two actions: back finishes the activity, and the
 * bottom button starts ShopStoreAddIntegralActivity to pick a point amount. initView wires both
 * views to this activity, and onClick routes them by view id.
 */
package com.lormelor.hszxproject.ui.store.meet.detail

import android.content.Intent
import android.view.View

import com.lormelor.hszxproject.R
import com.lormelor.hszxproject.ui.store.meet.add.ShopStoreAddIntegralActivity
import com.mg.mvp.base.BaseActivity
import kotlinx.android.synthetic.main.activity_store_meet_detail.*

class ShopMeetDetailActivity : BaseActivity(), View.OnClickListener {

    override fun initPresenter() {

    }

    override fun getLayoutId(): Int = R.layout.activity_store_meet_detail

    override fun onClick(v: View?) {
        when (v!!.id) {
            com.lormelor.partner.R.id.iv_back -> finish()
            com.lormelor.partner.R.id.store_meet_bottom_to_integral -> {
                val intent=Intent(this,ShopStoreAddIntegralActivity::class.java)
                startActivity(intent)
            }
        }
    }

    override fun initView() {
        // The title is set in code, not taken from the layout.
        tv_title.text = "预约详情"

        iv_back.setOnClickListener(this)

        // The activity itself is the listener, so this view's id needs a matching branch in
        // onClick.
        store_meet_bottom_to_integral.setOnClickListener(this)
    }
}
