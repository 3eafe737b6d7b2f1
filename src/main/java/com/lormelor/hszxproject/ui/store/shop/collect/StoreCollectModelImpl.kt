/*
 * Wraps the blocking HttpClient call for one page of shop collections in an Observable that runs
 * on the IO scheduler once subscribed.
 */
package com.lormelor.hszxproject.ui.store.shop.collect

import com.lormelor.hszxproject.data.remote.api.HttpClient
import com.lormelor.hszxproject.data.remote.ktbean.RequestCollectBean
import com.lormelor.hszxproject.data.remote.ktbean.StoreCollectListBean
import com.mg.mvp.network.ApiException

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers

class StoreCollectModelImpl : StoreCollectContract.StoreCollectModel {

    override fun getShopCollectionPageList(requestCollectBean: RequestCollectBean): Observable<StoreCollectListBean> {
        return Observable.create(ObservableOnSubscribe<StoreCollectListBean> { it ->
            val result = HttpClient.getInstance().getShopCollectionPageList(requestCollectBean)
            // A non-zero code is thrown as an ApiException carrying the code as a string;
            // Observable.create routes it to onError, so no page is emitted.
            if (result.code != 0) {
                throw ApiException(result.code.toString(), result.message)
            }
            it.onNext(result.data)
            it.onComplete()
        }).subscribeOn(Schedulers.io())


    }
}
