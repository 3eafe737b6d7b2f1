/*
 * Wraps two blocking HttpClient calls in Observables that run on the io scheduler. A nonzero
 * result code is thrown as an ApiException, which Observable.create delivers to the subscriber's
 * onError. A code of 0 emits the result's data once and then completes. Neither method switches to
 * the main thread, so callers must add observeOn themselves, as the presenter does.
 */
package com.lormelor.hszxproject.ui.store.shop.collect

import com.lormelor.hszxproject.data.remote.api.HttpClient
import com.lormelor.hszxproject.data.remote.ktbean.CalculatePriceBean
import com.lormelor.hszxproject.data.remote.ktbean.SubmitPayRequestBean
import com.lormelor.hszxproject.data.remote.ktbean.SubmitPayResponseBean
import com.mg.mvp.network.ApiException

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class ShopMeetRecvivableModelImpl: ShopMeetRecvivableContract.ShopMeetRecvivableModel {
    override fun calculatePrice(shopId: String, price: String, adjustedShopRate: String): Observable<CalculatePriceBean> {
        return Observable.create<CalculatePriceBean> { emitter->
            val baseResult = HttpClient.getInstance().calculatePrice(shopId,price,adjustedShopRate)

            // For example, code 5 with message m becomes ApiException("5", m). Only 0 reaches
            // onNext.
            if (baseResult.code != 0) {
                throw ApiException(baseResult.code.toString(), baseResult.message)
            }else{
                emitter.onNext(baseResult.data)
                emitter.onComplete()
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun submitPayment(submitPayRequestBean: SubmitPayRequestBean): Observable<SubmitPayResponseBean> {
        return Observable.create<SubmitPayResponseBean> { emitter ->
          val baseResult = HttpClient.getInstance().submitPayment(submitPayRequestBean)
            if (baseResult.code != 0) {
                throw ApiException(baseResult.code.toString(), baseResult.message)
            } else {
                emitter.onNext(baseResult.data)
                emitter.onComplete()
            }
        }.subscribeOn(Schedulers.io())
    }
}
