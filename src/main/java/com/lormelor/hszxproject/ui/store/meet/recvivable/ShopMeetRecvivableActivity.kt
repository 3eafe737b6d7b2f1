/*
 * Runs a checkout screen that collects payment for a booked meeting, taking the booking from the
 * launching Intent and showing its customer, code, count and date. After the amount is typed and
 * the keyboard closes, it asks the presenter to calculate points and payable amounts;
 * calculatePriceResult draws the result and keeps it in mCalculatePriceBean. A popup can return a
 * new calculation through the same method. Submitting builds a SubmitPayRequestBean from the
 * latest calculation and the entered amount, and a successful response opens a screen with the
 * returned payUrl.
 */
package com.lormelor.hszxproject.ui.store.meet.recvivable

import android.content.Intent
import android.support.constraint.Group
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.lormelor.hszxproject.R
import com.lormelor.hszxproject.data.remote.ktbean.BookingMeetBean
import com.lormelor.hszxproject.data.remote.ktbean.CalculatePriceBean
import com.lormelor.hszxproject.data.remote.ktbean.SubmitPayRequestBean
import com.lormelor.hszxproject.data.remote.ktbean.SubmitPayResponseBean
import com.lormelor.hszxproject.helper.imgloader.ImageLoader
import com.lormelor.hszxproject.ui.store.meet.code.ShopStoreRecvCodeActivity
import com.lormelor.hszxproject.ui.store.shop.collect.ShopMeetRecvivableContract
import com.lormelor.hszxproject.ui.store.shop.collect.ShopMeetRecvivablePresenterImpl
import com.lormelor.hszxproject.ui.widget.LoadDialog
import com.lormelor.hszxproject.ui.widget.selectbottom.StoreRecvPopupWindow
import com.lormelor.hszxproject.utils.SoftKeyBoardListener
import com.lormelor.hszxproject.utils.StringUtils
import com.lormelor.hszxproject.utils.ToastUtil
import com.lormelor.hszxproject.utils.UIUtils
import com.mg.mvp.base.BaseActivity

class ShopMeetRecvivableActivity : BaseActivity(), ShopMeetRecvivableContract.ShopMeetRecvivableView, View.OnClickListener {

    /**
     * Set once in initView from the Intent; its shopId goes into every price calculation.
     */
    private var mBookingMeetBean: BookingMeetBean? = null
    /**
     * Null until the first calculation result arrives, and submitting is refused while it is null.
     */
    private var mCalculatePriceBean: CalculatePriceBean? = null
    /**
     * Last amount sent for calculation, not live text: it changes only when the keyboard hides, or
     * is reset to 0.0 when the field is empty or parses to zero.
     */
    private var servicePrice: Double? = 0.0
    private var mId: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_store_meet_receive
    }

    override fun initPresenter() {
        // Click and keyboard handlers cast presenter back to ShopMeetRecvivablePresenterImpl, so
        // it must stay that type.
        presenter = ShopMeetRecvivablePresenterImpl(this)
    }

    override fun initView() {

        findViewById<TextView>(R.id.tv_title).text = "收款"

        // Reads the serializable extra "BookingMeetBean"; bookingUser and bookingDate are then
        // force-unwrapped, so the Intent must carry a bean with both set.
        mBookingMeetBean = intent.getSerializableExtra("BookingMeetBean") as BookingMeetBean?

        mId = intent.getStringExtra("id")

        findViewById<TextView>(R.id.store_meet_top_order).text = mBookingMeetBean?.code

        ImageLoader.loaderRounded(mBookingMeetBean?.bookingUser!!.headImg, findViewById(R.id.store_meet_top_card_head))

        findViewById<TextView>(R.id.store_meet_top_card_name).text = mBookingMeetBean?.bookingUser!!.userName

        findViewById<TextView>(R.id.store_meet_top_card_desc).text = "第" + mBookingMeetBean?.bookingCount.toString() + "次预约"

        // bookingDate is rendered through UIUtils.dateToStr with the pattern "MM-dd | HH:mm".
        findViewById<TextView>(R.id.store_meet_top_center_time).text = "${UIUtils.dateToStr(mBookingMeetBean?.bookingDate!!, "MM-dd | HH:mm")}"

        // Recalculate the price once the amount has been entered and the keyboard closes
        SoftKeyBoardListener.setListener(this@ShopMeetRecvivableActivity, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardHide(height: Int) {
                val s: String = findViewById<EditText>(R.id.store_meet_top_service_pay).text.toString()
                val parseDouble = StringUtils.parseDouble(s)
                // An empty or zero amount clears every total label locally without calling the
                // presenter, leaving mCalculatePriceBean unchanged.
                if (StringUtils.isEmpty(s) || parseDouble == 0.0) {
                    servicePrice = 0.0
                    findViewById<TextView>(R.id.store_meet_bottom_integral).text = "0积分"
                    findViewById<TextView>(R.id.store_meet_bottom_integral_delte).text = "- ￥0.0"
                    findViewById<TextView>(R.id.store_meet_bottom_money).text = "￥0.0"
                    findViewById<TextView>(R.id.store_meet_integral_commit).text = "¥0.0 生成付款码"
                } else {
                    // Skipping an unchanged amount avoids a repeat request: type 100, hide the
                    // keyboard, show and hide it again, and only the first hide calls
                    // calculatePrice.
                    if (parseDouble == servicePrice) {
                        return
                    }
                    // servicePrice is stored before the request, so the comparison above uses it
                    // even if the calculation later fails.
                    servicePrice = parseDouble
                    (presenter as ShopMeetRecvivablePresenterImpl).calculatePrice(mBookingMeetBean?.shopId.toString(), servicePrice.toString(), "")
                }
            }

            override fun keyBoardShow(height: Int) {
            }
        })

        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)

        findViewById<TextView>(R.id.store_meet_bottom_add).setOnClickListener(this@ShopMeetRecvivableActivity)

        findViewById<TextView>(R.id.store_meet_integral_commit).setOnClickListener(this@ShopMeetRecvivableActivity)

    }


    /**
     * Called by the presenter after submitPayment succeeds; the next screen receives only payUrl.
     */
    override fun submitPaymentResult(submitPayResponseBean: SubmitPayResponseBean) {
        ToastUtil.showCente("获取成功")
        val intent = Intent(this, ShopStoreRecvCodeActivity::class.java)
        intent.putExtra("payUrl", submitPayResponseBean.payUrl)
        startActivity(intent)
    }

    /**
     * Reached from the presenter after calculatePrice and from the popup listener; either way the
     * latest bean replaces mCalculatePriceBean, which submit later reads.
     */
    override fun calculatePriceResult(calculatePriceBean: CalculatePriceBean) {
        mCalculatePriceBean = calculatePriceBean
        // A positive adjustedShopRate switches to the detailed view, showing base and raised
        // points and their charges separately.
        if (calculatePriceBean.adjustedShopRate != null && calculatePriceBean.adjustedShopRate!! > 0) {
            findViewById<Group>(R.id.store_meet_bottom_integral_group).visibility = View.VISIBLE
            findViewById<TextView>(R.id.store_meet_bottom_integral_title_base).text = "基本积分: " + calculatePriceBean.point + "积分"
            findViewById<TextView>(R.id.store_meet_bottom_integral_base).text = "上调积分: " + calculatePriceBean.upPoint + "积分"
            findViewById<TextView>(R.id.store_meet_bottom_delete_title_base).text = "基本积分扣费: - ¥" + calculatePriceBean.pointAmount
            findViewById<TextView>(R.id.store_meet_bottom_delete_base).text = "上调积分扣费: - ¥" + calculatePriceBean.upPointAmount
            findViewById<TextView>(R.id.store_meet_bottom_integral).text = "${calculatePriceBean.totalPonit}积分"
            // The deduction is formatted from pointAmount and upPointAmount only when both are
            // non-null; otherwise deduction is null.
            val deduction = calculatePriceBean.pointAmount?.let { pointAmount ->
                calculatePriceBean.upPointAmount?.let { upPointAmount ->
                    StringUtils.doubleTwoFormat(pointAmount.toDouble(), upPointAmount.toDouble())
                }
            }
            findViewById<TextView>(R.id.store_meet_bottom_integral_delte).text = "- ￥" + deduction
            findViewById<TextView>(R.id.store_meet_bottom_money).text = "￥" + calculatePriceBean.actualAmount
            findViewById<TextView>(R.id.store_meet_integral_commit).text = "¥" + calculatePriceBean.paidAmount + " 生成付款码"
        } else {
            // Without a positive rate the breakdown group is hidden and the deduction line shows
            // pointAmount alone.
            findViewById<Group>(R.id.store_meet_bottom_integral_group).visibility = View.GONE
            findViewById<TextView>(R.id.store_meet_bottom_integral).text = "${calculatePriceBean.totalPonit}积分"
            findViewById<TextView>(R.id.store_meet_bottom_integral_delte).text = "- ￥" + calculatePriceBean.pointAmount
            findViewById<TextView>(R.id.store_meet_bottom_money).text = "￥" + calculatePriceBean.actualAmount
            findViewById<TextView>(R.id.store_meet_integral_commit).text = "¥" + calculatePriceBean.paidAmount + " 生成付款码"
        }

    }

    override fun showLoading(s: String) {
        LoadDialog.show(this, s)
    }

    override fun hideLoading() {
        LoadDialog.dismiss(this)
    }

    override fun showError(code: String?, errorMsg: String?) {
        ToastUtil.showCente(errorMsg)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // Ids here are matched against com.lormelor.partner.R while the listeners were set on
            // views found through com.lormelor.hszxproject.R.
            com.lormelor.partner.R.id.iv_back -> {
                finish()
            }
            com.lormelor.partner.R.id.store_meet_bottom_add -> {
                val s: String = findViewById<EditText>(R.id.store_meet_top_service_pay).text.toString()
                // Checks servicePrice rather than the text, so an amount typed before the keyboard
                // has hidden is still treated as missing.
                if (StringUtils.isEmpty(s) || servicePrice == 0.0) {
                    ToastUtil.showCente("请先输入金额")
                    return
                }
                // The listener given to build is empty; the one passed to show routes the popup's
                // new CalculatePriceBean into calculatePriceResult, redrawing the same labels.
                StoreRecvPopupWindow.build(this@ShopMeetRecvivableActivity, StoreRecvPopupWindow.onStoreRecvListener {
                }).show(this@ShopMeetRecvivableActivity, mCalculatePriceBean, mBookingMeetBean?.shopId.toString(), servicePrice!!, object : StoreRecvPopupWindow.onStoreRecvListener {
                    override fun onStoreRecv(bean: CalculatePriceBean) {
                        this@ShopMeetRecvivableActivity.calculatePriceResult(bean)
                    }
                })
            }
            com.lormelor.partner.R.id.store_meet_integral_commit -> {
                // Guards submit until at least one calculation result exists.
                if (mCalculatePriceBean == null) {
                    ToastUtil.showCente("请先输入金额")
                    return
                }
                val submit = SubmitPayRequestBean()
                submit.id = StringUtils.parseInt(mId)
                // Cash checkbox checked sends payType 0; unchecked sends -1.
                submit.payType = if (findViewById<CheckBox>(R.id.store_meet_bottom_xianjin_cb).isChecked) 0 else -1
                // Sends the last amount committed on keyboard hide, not the current field text.
                submit.receivableAmount = servicePrice
                submit.description = findViewById<EditText>(R.id.store_meet_top_card_service).text.toString()
                // adjustedShopRate is copied only when positive, matching the condition that shows
                // the detailed breakdown.
                if (mCalculatePriceBean!!.adjustedShopRate != null && mCalculatePriceBean!!.adjustedShopRate!! > 0) {
                    submit.adjustedShopRate = mCalculatePriceBean!!.adjustedShopRate
                }
                (presenter as ShopMeetRecvivablePresenterImpl).submitPayment(submit)
            }
        }
    }
}
