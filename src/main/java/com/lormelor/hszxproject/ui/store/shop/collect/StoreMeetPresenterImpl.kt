/*
 * Runs a booking screen's two remote actions, changing a booking's status and loading its details,
 * through the model's reactive calls. Each result goes back to the attached view. Every request
 * follows the same order: show loading, deliver on the Android main thread, register the
 * subscription in mCompositeDisposable, pass the value to the view, then hide loading on
 * completion or error.
 */
package com.lormelor.hszxproject.ui.store.shop.collect

import com.lormelor.hszxproject.data.remote.bean.response.BaseResult
import com.lormelor.hszxproject.data.remote.ktbean.BookingMeetBean
import com.mg.mvp.baserx.RxObserver

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class StoreMeetPresenterImpl(view: StoreMeetContract.StoreMeetView) : StoreMeetContract.StoreMeetPresenter() {
    init {
        // The model is created before onAttach so that mModel and view are set before any request;
        // the casts below rely on mModel being this StoreMeetModelImpl.
        mModel = StoreMeetModelImpl()
        onAttach(mModel, view)
    }

    /**
     * Does nothing when no view is attached; otherwise the BaseResult for id, status and
     * cancelReason is handed to updateBookingStatusResult.
     */
    override fun updateBookingStatus(id: String, status: Int, cancelReason: String) {
        view?.let {
            it.showLoading("正在加载...")
            (mModel as StoreMeetContract.StoreMeetModel).updateBookingStatus(id, status, cancelReason)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : RxObserver<BaseResult>() {
                        // Loading is hidden here too, because a failed stream never reaches
                        // onComplete.
                        override fun _onError(code: String, message: String) {
                            it.showError(code, message)
                            it.hideLoading()
                        }

                        // Adding the Disposable to the shared composite lets this request be
                        // cancelled along with the presenter's other subscriptions.
                        override fun onSubscribe(d: Disposable) {
                            mCompositeDisposable.add(d)
                        }

                        override fun onNext(baseResult: BaseResult) {
                            it.updateBookingStatusResult(baseResult)
                        }

                        override fun onComplete() {
                            it.hideLoading()
                        }
                    })
        }
    }

    /**
     * Same flow as updateBookingStatus, but the emitted BookingMeetBean goes to
     * bookingDetailResult.
     */
    override fun bookingDetail(id: String) {
        view?.let {
            it.showLoading("正在加载...")
            (mModel as StoreMeetContract.StoreMeetModel).bookingDetail(id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : RxObserver<BookingMeetBean>() {
                        override fun _onError(code: String, message: String) {
                            it.showError(code, message)
                            it.hideLoading()
                        }

                        override fun onSubscribe(d: Disposable) {
                            mCompositeDisposable.add(d)
                        }

                        override fun onNext(bookingMeetBean: BookingMeetBean) {
                            it.bookingDetailResult(bookingMeetBean)
                        }

                        override fun onComplete() {
                            it.hideLoading()
                        }
                    })
        }
    }
}
