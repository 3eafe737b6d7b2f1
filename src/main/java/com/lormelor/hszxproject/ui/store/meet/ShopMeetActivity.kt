/*
 * Shows one booking's detail for a shop and moves it through its statuses. initView reads the "id"
 * extra and asks the presenter for the booking, and bookingDetailResult fills the card and sets
 * the title, buttons and countdown by status. The bottom OK button asks the presenter to move
 * status 1 to 2 or 2 to 3, or, at status 3, opens the collection screen with the booking. A
 * successful update fetches the same id again, so the screen is redrawn through
 * bookingDetailResult. The cached booking and the countdown timer are shared state, and the timer
 * is cancelled before each redraw and in onDestroy.
 */
package com.lormelor.hszxproject.ui.store.meet

import android.content.Intent
import android.os.CountDownTimer
import android.support.constraint.Group
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lormelor.hszxproject.R
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult
import com.lormelor.hszxproject.data.remote.ktbean.BookingMeetBean
import com.lormelor.hszxproject.helper.imgloader.ImageLoader
import com.lormelor.hszxproject.ui.store.dialog.ToastDialogFragment
import com.lormelor.hszxproject.ui.store.meet.recvivable.ShopMeetRecvivableActivity
import com.lormelor.hszxproject.ui.store.shop.collect.StoreMeetContract
import com.lormelor.hszxproject.ui.store.shop.collect.StoreMeetPresenterImpl
import com.lormelor.hszxproject.ui.widget.LoadDialog
import com.lormelor.hszxproject.utils.ToastUtil
import com.lormelor.hszxproject.utils.UIUtils
import com.mg.mvp.base.BaseActivity

import java.io.Serializable

//商铺见面
//0拒绝（用户取消）,1未接单(新预约),2待到店,3待确认（服务中）,4预约完成
class ShopMeetActivity : BaseActivity(), StoreMeetContract.StoreMeetView, View.OnClickListener {

    /**
     * Holds at most one running countdown; only the status 1 branch creates one.
     */
    private var countTime: TimeCount?=null//倒计时
    override fun bookingDetailResult(bookingMeetBean: BookingMeetBean) {
        mBookingMeetBean=bookingMeetBean

        // By default the centre line shows the booked arrival time; statuses 0 and 3 overwrite it
        // below. bookingDate, bookingUser and createTime must be non-null or the !! throws.
        findViewById<TextView>(R.id.store_meet_top_center_time).text=UIUtils.dateToStr(bookingMeetBean.bookingDate!!,"MM-dd | HH:mm")+" 到店"
        val bookingUser=bookingMeetBean.bookingUser!!
        ImageLoader.loaderRounded(bookingUser.headImg,findViewById(R.id.store_meet_top_card_head))
        findViewById<TextView>(R.id.store_meet_top_card_name).text=bookingUser.userName
        findViewById<TextView>(R.id.store_meet_top_card_desc).text="第"+bookingMeetBean.bookingCount+"次预约"
        findViewById<TextView>(R.id.store_meet_top_card_phone).text=bookingMeetBean.code
        findViewById<TextView>(R.id.store_meet_top_creat_time).text=UIUtils.dateToStr(bookingMeetBean.createTime!!)

        // Cancelled before the status switch so that a timer from an earlier status 1 load cannot
        // keep ticking or raise the timeout dialog after the booking has moved on.
        countTime?.cancel()
        countTime=null
        // Each branch sets only the views it changes, so any visibility it leaves alone keeps what
        // the layout or an earlier load set.
        when(bookingMeetBean.status){
            0 -> {//拒绝（用户取消）
                // A cancelUserType of 1 shows a user cancellation. Any other value, null included,
                // shows a refusal.
                findViewById<TextView>(R.id.store_meet_top_title).text=when(bookingMeetBean.cancelUserType){
                    1 ->"用户取消"
                    else ->"拒绝预约"
                }
                findViewById<TextView>(R.id.store_meet_bottom_cancel).visibility=View.GONE
                findViewById<TextView>(R.id.store_meet_top_top_time).visibility=View.GONE
                findViewById<TextView>(R.id.store_meet_bottom_ok).visibility=View.GONE
                findViewById<ImageView>(R.id.store_meet_top_center_img).visibility=View.GONE
                findViewById<Group>(R.id.store_meet_top_dao_time_group).visibility=View.GONE
                findViewById<TextView>(R.id.store_meet_top_center_time).text="理由:"+bookingMeetBean.cancelReason
            }
            1 ->{//未接单(新预约)
                findViewById<TextView>(R.id.store_meet_top_title).text="新预约"
                findViewById<TextView>(R.id.store_meet_bottom_ok).text="接单"
                findViewById<TextView>(R.id.store_meet_bottom_cancel).visibility=View.VISIBLE
                findViewById<Group>(R.id.store_meet_top_dao_time_group).visibility=View.GONE
                // A timer is started on every status-1 load; any earlier timer is cancelled at the
                // start of each load, and the current one is cancelled in onDestroy. remainTime is
                // milliseconds and must be non-null here.
                countTime= TimeCount(bookingMeetBean.remainTime!!,1000)
                countTime!!.start()
            }
            2 ->{//待到店
                findViewById<TextView>(R.id.store_meet_top_title).text="待入店"
                findViewById<TextView>(R.id.store_meet_bottom_ok).text="确认到店"
                findViewById<TextView>(R.id.store_meet_bottom_cancel).visibility=View.GONE
                findViewById<TextView>(R.id.store_meet_top_top_time).visibility=View.GONE
            }
            3 ->{//待确认（服务中）
                findViewById<TextView>(R.id.store_meet_top_title).text="服务中"
                findViewById<TextView>(R.id.store_meet_bottom_ok).text="收款"
                findViewById<TextView>(R.id.store_meet_bottom_cancel).visibility=View.GONE
                findViewById<TextView>(R.id.store_meet_top_top_time).visibility=View.GONE
                findViewById<Group>(R.id.store_meet_top_dao_time_group).visibility=View.VISIBLE
                // At status 3 the centre line shows the confirmed arrival time, so arriveDate must
                // be non-null.
                findViewById<TextView>(R.id.store_meet_top_center_time).text=UIUtils.dateToStr(bookingMeetBean.arriveDate!!,"HH:mm")+" 确认到店"

            }
            4 ->{//预约完成
                findViewById<TextView>(R.id.store_meet_top_title).text="预约完成"
                findViewById<TextView>(R.id.store_meet_top_top_time).visibility=View.GONE

            }
        }
    }
    /**
     * On code 0 the detail is fetched again with mId, so the screen shows the new status. Any
     * other code only shows the server message and leaves the screen as it was.
     */
    override fun updateBookingStatusResult(baseResult: BaseResult) {

        if(baseResult.code==0){
            ToastUtil.showCente("操作成功")
            (presenter as StoreMeetPresenterImpl).bookingDetail(mId)
        }else{
            ToastUtil.showCente(baseResult.message)
        }
    }

    /**
     * The tag is ignored, and every call shows the same loading dialog.
     */
    override fun showLoading(tag: String) {
        LoadDialog.show(this)

    }

    override fun hideLoading() {
        LoadDialog.dismiss(this)
    }

    override fun showError(code: String?, errorMsg: String?) {
        ToastUtil.showCente(errorMsg)
    }

    /**
     * initView casts presenter to StoreMeetPresenterImpl, so it relies on this having run first.
     */
    override fun initPresenter() {
        presenter=StoreMeetPresenterImpl(this)
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text="预约详情"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.store_meet_bottom_cancel).setOnClickListener(this)
        findViewById<TextView>(R.id.store_meet_bottom_ok).setOnClickListener(this)
        findViewById<ImageView>(R.id.store_meet_top_card_chat).setOnClickListener(this)
         // The launching Intent must carry the "id" extra. getStringExtra returns a platform type,
         // and a null would fail when it is assigned to this non-null field.
         mId=intent.getStringExtra("id")
        (presenter as StoreMeetPresenterImpl).bookingDetail(mId)
    }
    /**
     * Stays null until the first detail arrives, so taps before then match no status branch.
     */
    private var mBookingMeetBean: BookingMeetBean?=null
    private var mId: String = ""
    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.iv_back ->{
                finish()
            }

            R.id.store_meet_bottom_cancel ->{

            }
            R.id.store_meet_bottom_ok ->{
                // Turns the current status into the next one: 1 becomes 2 (accept) and 2 becomes 3
                // (confirm arrival). Status 3 hands off to another screen instead of calling the
                // presenter.
                when(mBookingMeetBean?.status){
                    2->{
                        //待到店
                        (presenter as StoreMeetPresenterImpl).updateBookingStatus(mId,3,"")
                    }
                    1->{
                        //未接单(新预约)
                        (presenter as StoreMeetPresenterImpl).updateBookingStatus(mId,2,"")
                    }
                    3->{
                        //待确认（服务中）
                        var intent= android.content.Intent(this,ShopMeetRecvivableActivity::class.java)
                        intent.putExtra("id",mId)
                        // The cast means BookingMeetBean must implement Serializable, or it throws
                        // ClassCastException before the screen opens.
                        intent.putExtra("BookingMeetBean",mBookingMeetBean as Serializable?)
                        startActivity(intent)
                    }
                    4->{
                        //预约完成

                    }
                }
            }
            R.id.store_meet_top_card_chat ->{

            }
        }
    }



    /**
     * Declared inner so that its callbacks can reach the activity's findViewById and
     * supportFragmentManager.
     */
    inner class TimeCount(//倒计时
        millisInFuture: Long,//总的时间
        countDownInterval: Long//间隔时间
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * 第一个参数表示总时间，第二个countDownInterval表示间隔时间
         * 根据这两个时间，就会自动回调onTick(long millisUntilFinished)函数
         */

        override fun onFinish() {
            //计时完毕时触发
            val dialog=ToastDialogFragment.getInstance("订单已经超时",true)
            // commitAllowingStateLoss lets the dialog be added even if the time runs out after the
            // activity has saved its state, where commit would throw IllegalStateException.
            supportFragmentManager.beginTransaction().add(dialog,"ToastDialogFragment").commitAllowingStateLoss()
        }

        override fun onTick(millisUntilFinished: Long ,// 可以用这个隔一段时间干一些事
        ) {
            //计时过程显示

            findViewById<TextView>(R.id.store_meet_top_top_time).text="( "+UIUtils.getMinMill(millisUntilFinished)+"后自动取消 )"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops a pending onFinish from adding the timeout dialog to a destroyed
        // activity.
        if(countTime!=null){
            countTime?.cancel()
            countTime=null
        }
    }

    /**
     * Every view id this screen looks up must exist in this layout.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_store_meet
    }
}
