/*
 * Declares the MVP contract for a booking. The model updates a booking's status with a cancel
 * reason and fetches its detail, each as an Observable. The presenter exposes the same two calls,
 * and the view receives the raw BaseResult or the BookingMeetBean.
 */
package com.lormelor.hszxproject.ui.store.shop.collect

import com.lormelor.hszxproject.data.remote.bean.response.BaseResult
import com.lormelor.hszxproject.data.remote.ktbean.BookingMeetBean
import com.mg.mvp.base.BaseModel
import com.mg.mvp.base.BasePresenter
import com.mg.mvp.base.BaseView

import io.reactivex.Observable

interface StoreMeetContract {
    interface StoreMeetModel : BaseModel {
        fun updateBookingStatus( id: String,  status: Int,  cancelReason : String): Observable<BaseResult>
        fun bookingDetail(id: String):Observable<BookingMeetBean>
    }

    interface StoreMeetView : BaseView {
        fun showLoading(s: String)
        fun hideLoading()
        fun updateBookingStatusResult(baseResult : BaseResult)
        fun bookingDetailResult(bookingMeetBean : BookingMeetBean)
    }

    abstract class StoreMeetPresenter : BasePresenter<StoreMeetContract.StoreMeetModel, StoreMeetContract.StoreMeetView>() {
        abstract fun updateBookingStatus( id: String,  status: Int,  cancelReason : String)
        abstract fun bookingDetail(id: String)

    }
}
