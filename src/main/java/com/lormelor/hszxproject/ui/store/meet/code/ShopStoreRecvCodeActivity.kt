/*
 * Shows a QR code for the payUrl extra passed in the launching Intent, built once in initView
 * through ZxingUtil. Tapping the code opens StoreSuccessDialogFragment, and tapping the header
 * starts ShopMeetDetailActivity. Back finishes the screen, and the single onClick routes all three
 * by view id.
 */
package com.lormelor.hszxproject.ui.store.meet.code

import android.content.Intent
import android.view.View

import com.lormelor.hszxproject.R
import com.lormelor.hszxproject.helper.zxing.ZxingUtil
import com.lormelor.hszxproject.ui.store.meet.StoreSuccessDialogFragment
import com.lormelor.hszxproject.ui.store.meet.detail.ShopMeetDetailActivity
import com.mg.mvp.base.BaseActivity
import kotlinx.android.synthetic.main.activity_store_meet_receive_code.*

class ShopStoreRecvCodeActivity : BaseActivity(), View.OnClickListener {
    private var payUrl: String? = null

    override fun initPresenter() {

    }

    override fun getLayoutId(): Int =R.layout.activity_store_meet_receive_code

    override fun onClick(v: View?) {
        when(v!!.id){
           com.lormelor.partner.R.id.iv_back->finish()
            com.lormelor.partner.R.id.img->{
                val dialog=StoreSuccessDialogFragment()

                // The tag is the name under which the fragment manager registers this dialog.
                dialog.show(supportFragmentManager,"StoreSuccessDialogFragment")
            }
            com.lormelor.partner.R.id.store_meet_recv_code_head->{
                val intent=Intent(this,ShopMeetDetailActivity::class.java)
                startActivity(intent)
            }
        }
    }

    override fun initView() {
        // Read before the image is built; if the caller sent no payUrl extra, this is null and is
        // passed to createImage as it is.
        payUrl = intent.getStringExtra("payUrl")
        iv_back.setOnClickListener(this)
        img.setOnClickListener(this)
        store_meet_recv_code_head.setOnClickListener(this)

        // Requests a 400 by 400 bitmap that encodes payUrl.
        val bitmap = ZxingUtil.createImage(payUrl, 400, 400)

        img.setImageBitmap(bitmap)
    }
}
