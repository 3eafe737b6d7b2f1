/*
 * Wraps two synchronous HttpClient calls, one fetching a store by user id and one submitting a
 * store edit, as cold Observables that run on the RxJava io scheduler. Each response is checked
 * for code 0. On success the payload is emitted once and the stream completes. Any other code
 * becomes an ApiException that reaches the subscriber's error path. Nothing runs until the
 * presenter subscribes.
 */
package com.lormelor.hszxproject.ui.login.two

import com.lormelor.hszxproject.data.remote.api.HttpClient
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult
import com.lormelor.hszxproject.data.remote.ktbean.StoreOneBean
import com.lormelor.hszxproject.data.remote.ktbean.StoreUpdateBean
import com.mg.mvp.network.ApiException
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers

class StoreShopDetailModelImpl : StoreShopDetailContract.StoreShopDetailModel  {

    override fun storeEdit(storeUpdateBean: StoreUpdateBean): Observable<BaseResult> {
        return Observable.create(object :
            ObservableOnSubscribe<BaseResult> {
            // Throwing inside subscribe is allowed: Observable.create catches the exception and
            // delivers it as onError, so no explicit e.onError call is needed.
            override fun subscribe(e: ObservableEmitter<BaseResult>) {
                val result = HttpClient.getInstance().storeEdit(storeUpdateBean)
                if (result.code == 0) {
                    e.onNext(result)
                    e.onComplete()
                } else {
                    throw ApiException(result.code.toString(), result.message)
                }
            }
        }).subscribeOn(Schedulers.io())
    }

    override fun getStoreOneBean(userId: String): Observable<StoreOneBean> {
        return Observable.create(object :
            ObservableOnSubscribe<StoreOneBean> {
            override fun subscribe(e: ObservableEmitter<StoreOneBean>) {
                // Unlike storeEdit, only the response's data field is emitted, not the whole
                // envelope.
                val storeOneBean = HttpClient.getInstance().getStoreOneBean(userId)
                if (storeOneBean.code == 0) {
                    e.onNext(storeOneBean.data)
                    e.onComplete()
                } else {
                    throw ApiException(storeOneBean.code.toString(), storeOneBean.message)
                }
            }
        }).subscribeOn(Schedulers.io())
    }
}
