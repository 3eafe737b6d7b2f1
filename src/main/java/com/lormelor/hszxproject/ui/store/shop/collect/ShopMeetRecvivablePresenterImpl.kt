/*
 * Connects the shop collection view to its model. The constructor creates the model and attaches
 * it together with the view. Each request shows loading, subscribes to the model's Observable on
 * the main thread, passes the data to the view, and hides loading when the stream completes or
 * fails. Subscriptions are added to mCompositeDisposable. When no view is attached, a call does
 * nothing.
 */
package com.lormelor.hszxproject.ui.store.shop.collect

import com.lormelor.hszxproject.data.remote.ktbean.SubmitPayRequestBean
import com.lormelor.hszxproject.data.remote.ktbean.CalculatePriceBean
import com.lormelor.hszxproject.data.remote.ktbean.SubmitPayResponseBean
import com.mg.mvp.baserx.RxObserver

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class ShopMeetRecvivablePresenterImpl (view: ShopMeetRecvivableContract.ShopMeetRecvivableView): ShopMeetRecvivableContract.ShopMeetRecvivablePresenter() {
    /**
     * mModel is assigned first because onAttach receives it.
     */
    init {
        mModel = ShopMeetRecvivableModelImpl()
        onAttach(mModel,view)
    }

    override fun submitPayment(submitPayRequestBean: SubmitPayRequestBean) {
        // The lambda captures the non-null view at call time, so later callbacks use that same
        // view.
        view?.let { view ->
            view.showLoading("正在加载...")
            mModel.submitPayment(submitPayRequestBean)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(object : RxObserver<SubmitPayResponseBean>() {
                        // Loading is not hidden here, because the model calls onComplete right
                        // after onNext on success.
                        override fun onNext(baseResult: SubmitPayResponseBean) {
                            view.submitPaymentResult(baseResult)
                        }

                        // A failed stream never reaches onComplete, so loading is hidden here
                        // instead, after the error has been shown.
                        override fun _onError(code: String, message: String) {
                            view.showError(code,message)
                            view.hideLoading()
                        }

                        override fun onComplete() {
                            view.hideLoading()
                        }

                        override fun onSubscribe(d: Disposable) {
                            // Keeping the Disposable lets the subscription be disposed along with
                            // the presenter's others.
                            mCompositeDisposable.add(d)
                        }

                    })

        }
    }

    /**
     * Follows the same show-loading, subscribe, and hide-loading sequence as submitPayment, but
     * calls the model's calculatePrice and reports through calculatePriceResult.
     */
    override fun calculatePrice(shopId: String, price: String, adjustedShopRate: String) {
        view?. let { view ->
            view.showLoading("正在加载...")
            mModel.calculatePrice(shopId,price,adjustedShopRate)
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(object : RxObserver<CalculatePriceBean>(){
                       override fun onNext(baseResult: CalculatePriceBean) {
                           view.calculatePriceResult(baseResult)
                       }

                       override fun _onError(code: String, message: String) {
                           view.showError(code, message)
                           view.hideLoading()
                       }

                       override fun onComplete() {
                           view.hideLoading()
                       }

                       override fun onSubscribe(d: Disposable) {
                          mCompositeDisposable.add(d)
                       }

                   })

        }
    }
}
