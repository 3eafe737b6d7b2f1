/*
 * Supplies the store status screen's two network calls as Observables that run a synchronous
 * HttpClient request on the io scheduler once subscribed. A response with code 0 is emitted and
 * the stream completes. Any other code is thrown as an ApiException carrying that code as a string
 * and the server message, and Observable.create passes it to onError.
 */
package com.lormelor.hszxproject.ui.login.two

import com.lormelor.hszxproject.data.remote.api.HttpClient
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult
import com.lormelor.hszxproject.data.remote.ktbean.StoreOneBean
import com.mg.mvp.network.ApiException
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers

class StoreShopModelImpl() : StoreShopContract.StoreShopModel {

    override fun getStoreOneBean(userId: String): Observable<StoreOneBean> {
        return Observable.create(object :
            ObservableOnSubscribe<StoreOneBean> {
            override fun subscribe(e: ObservableEmitter<StoreOneBean>) {
                // The store is fetched through getNavigateShopBean, not the getStoreOneBean call
                // that StoreShopDetailModelImpl uses, and only its data field is emitted.
                val storeOneBean = HttpClient.getInstance().getNavigateShopBean(userId)
                if (storeOneBean.code == 0) {
                    e.onNext(storeOneBean.data)
                    e.onComplete()
                } else {
                    throw ApiException(storeOneBean.code.toString(), storeOneBean.message)
                }
            }
        }).subscribeOn(Schedulers.io())
    }

    override fun shopStatusEdit(id: String, status: String): Observable<BaseResult> {
        return Observable.create(object :
            ObservableOnSubscribe<BaseResult> {
            override fun subscribe(e: ObservableEmitter<BaseResult>) {
                val result = HttpClient.getInstance().shopStatusEdit(id,status)
                if (result.code == 0) {
                    e.onNext(result)
                    e.onComplete()
                } else {
                    throw ApiException(result.code.toString(), result.message)
                }
            }
        }).subscribeOn(Schedulers.io())
    }
}
