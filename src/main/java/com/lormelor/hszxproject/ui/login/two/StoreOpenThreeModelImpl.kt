/*
 * Turns three blocking HttpClient calls for the third store-opening step into Observables
 * subscribed on the io scheduler. Every call checks the response code: 0 emits a value and
 * completes, while any other code is thrown as an ApiException, which Observable.create delivers
 * to onError. getStoreOneBean here makes the same request as the one in StoreOpenOneModelImpl.
 */
package com.lormelor.hszxproject.ui.login.two

import com.lormelor.hszxproject.data.remote.api.HttpClient
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult
import com.lormelor.hszxproject.data.remote.ktbean.ResonAduitListBean
import com.lormelor.hszxproject.data.remote.ktbean.StoreOneBean
import com.lormelor.hszxproject.ui.login.two.StoreOpenThreeContract.StoreOpenThreeModel
import com.mg.mvp.network.ApiException
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class StoreOpenThreeModelImpl : StoreOpenThreeModel {

    /**
     * Emits the whole BaseResult, so the view sees the code and message rather than a data field.
     */
    override fun updateToken(): Observable<BaseResult> {
        val observable: Observable<BaseResult> = Observable.create { subscriber ->
            HttpClient.getInstance().updateToken()
                .also {
                    if (it.code != 0){
                        throw ApiException(it.code.toString(), it.message)
                    }
                    subscriber.onNext(it)
                    subscriber.onComplete()
                }
        }
        return observable.subscribeOn(Schedulers.io())
    }

    override fun auditReson(userId: String): Observable<ResonAduitListBean> {
        val observable: Observable<ResonAduitListBean> = Observable.create { subscriber ->
            HttpClient.getInstance().auditReson(userId)
                .also {
                    if (it.code != 0){
                        throw ApiException(it.code.toString(), it.message)
                    }
                    // Only the data part of the response is emitted, typed as ResonAduitListBean.
                    // The code and message are dropped once the check passes.
                    subscriber.onNext(it.data)
                    subscriber.onComplete()
                }
        }
        return observable.subscribeOn(Schedulers.io())
    }

    override fun getStoreOneBean(userId: String): Observable<StoreOneBean> {
        val observable: Observable<StoreOneBean> = Observable.create { subscriber ->
            HttpClient.getInstance().getApplyStoreOneBean(userId)
                .also {
                    if (it.code != 0){
                        throw ApiException(it.code.toString(), it.message)
                    }
                    subscriber.onNext(it.data)
                    subscriber.onComplete()
                }
        }
        return observable.subscribeOn(Schedulers.io())
    }

}
