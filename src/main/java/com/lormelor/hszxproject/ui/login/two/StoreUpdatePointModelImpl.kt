/*
 * Wraps two blocking HttpClient calls as RxJava observables that run on the io scheduler, and
 * treats any response code other than 0 as a failure. agentRateEdit passes the whole BaseResult
 * on, while calculateRatePrice passes on only its data payload.
 */
package com.lormelor.hszxproject.ui.login.two

import com.lormelor.hszxproject.data.remote.api.HttpClient
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult
import com.lormelor.hszxproject.data.remote.ktbean.CalculateRatePriceBean
import com.mg.mvp.network.ApiException
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class StoreUpdatePointModelImpl: StoreUpdatePointContract.StoreUpdatePointModel {
    override fun agentRateEdit(id: String, rate: String): Observable<BaseResult> {
        return Observable.create<BaseResult> { e ->
            var response = HttpClient.getInstance().agentRateEdit(id,rate)
            // Any nonzero code, such as 3, becomes ApiException("3", message). Observable.create
            // sends an exception thrown in its body to onError, so onNext and onComplete are then
            // skipped.
            if (response.code != 0) {
                throw ApiException(response.code.toString(), response.message)
            }
            e.onNext(response)
            e.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    override fun calculateRatePrice(rate: String): Observable<CalculateRatePriceBean> {
        return Observable.create<CalculateRatePriceBean> { e ->
            var response = HttpClient.getInstance().calculateRatePrice(rate)
            if (response.code != 0) {
                throw ApiException(response.code.toString(), response.message)
            }
            e.onNext(response.data)
            e.onComplete()
        }.subscribeOn(Schedulers.io())
    }

}
