/*
 * Wraps two blocking HttpClient booking calls in Observables that run on the IO scheduler when
 * subscribed, emit one item, then complete. Both turn any non-zero code into an ApiException.
 */
package com.lormelor.hszxproject.ui.store.shop.collect

import com.lormelor.hszxproject.data.remote.api.HttpClient
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult
import com.lormelor.hszxproject.data.remote.ktbean.BookingMeetBean
import com.mg.mvp.network.ApiException

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers

class StoreMeetModelImpl : StoreMeetContract.StoreMeetModel {
    override fun updateBookingStatus(id: String, status: Int, cancelReason: String): Observable<BaseResult> {
        return Observable.create(ObservableOnSubscribe<BaseResult> { it ->
            val result = HttpClient.getInstance().updateBookingStatus(id,status,cancelReason)
            if (result.code != 0) {
                throw ApiException(result.code.toString(), result.message)
            }
            // The whole BaseResult is emitted here, not its data, matching the BaseResult that the
            // view's updateBookingStatusResult takes.
            it.onNext(result)
            it.onComplete()
        }).subscribeOn(Schedulers.io())
    }

    override fun bookingDetail(id: String): Observable<BookingMeetBean> {
        return Observable.create(ObservableOnSubscribe<BookingMeetBean> { it ->
            val result = HttpClient.getInstance().bookingDetail(id)
            if (result.code != 0) {
                throw ApiException(result.code.toString(), result.message)
            }
            // Unlike the status update, only the data payload is emitted, typed as
            // BookingMeetBean.
            it.onNext(result.data)
            it.onComplete()
        }).subscribeOn(Schedulers.io())
    }

}
