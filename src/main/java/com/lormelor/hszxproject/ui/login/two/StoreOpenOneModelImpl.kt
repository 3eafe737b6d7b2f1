/*
 * Wraps two blocking HttpClient calls for the store application in Observables that run on the io
 * scheduler. Each response code is checked: 0 passes the payload on, and any other code becomes an
 * ApiException.
 */
package com.lormelor.hszxproject.ui.login.two

import com.lormelor.hszxproject.data.remote.api.HttpClient
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult
import com.lormelor.hszxproject.data.remote.ktbean.StoreOneBean
import com.lormelor.hszxproject.ui.login.two.StoreOpenOneContract.StoreOpenOneModel
import com.mg.mvp.network.ApiException
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class StoreOpenOneModelImpl : StoreOpenOneModel {

    override fun getStoreOneBean(userId: String): Observable<StoreOneBean> {
        val observable: Observable<StoreOneBean> = Observable.create { subscriber ->
            HttpClient.getInstance().getApplyStoreOneBean(userId)
                .also {
                    if (it.code != 0){
                        // Throwing inside Observable.create sends the exception to the
                        // subscriber's onError. A code of 3 therefore arrives as ApiException("3",
                        // message), and onNext is skipped.
                        throw ApiException(it.code.toString(), it.message)
                    }
                    subscriber.onNext(it.data)
                    subscriber.onComplete()
                }
        }
        return observable.subscribeOn(Schedulers.io())
    }

    override fun storeApply(storeOneBean: StoreOneBean): Observable<BaseResult> {
        val observable: Observable<BaseResult> = Observable.create { subscriber ->
            HttpClient.getInstance().storeApply(storeOneBean)
                .also {
                    if (it.code != 0){
                        throw ApiException(it.code.toString(), it.message)
                    }
                    // Unlike getStoreOneBean, this emits the whole BaseResult rather than its data
                    // field.
                    subscriber.onNext(it)
                    subscriber.onComplete()
                }
        }
        return observable.subscribeOn(Schedulers.io())
    }

}
