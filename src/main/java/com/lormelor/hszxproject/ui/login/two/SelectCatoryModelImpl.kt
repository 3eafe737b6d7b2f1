/*
 * Fetches the category list for an id as a cold Observable. The blocking HttpClient call runs on
 * an IO scheduler thread when subscribed. A non-zero result code becomes an ApiException routed to
 * onError; otherwise only the data list is emitted before completing.
 */
package com.lormelor.hszxproject.ui.login.two

import com.lormelor.hszxproject.data.remote.api.HttpClient
import com.lormelor.hszxproject.data.remote.ktbean.CatoryLeftBean
import com.mg.mvp.network.ApiException
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers

class SelectCatoryModelImpl : SelectCatoryContract.SelectCatoryModel {
    override fun getListCategory(id: String): Observable<ArrayList<CatoryLeftBean>> {
        return Observable.create(ObservableOnSubscribe<ArrayList<CatoryLeftBean>> {
            var json = HttpClient.getInstance().getListCategory(id)
            if (json.code != 0) {//服务器返回错误
                throw ApiException(json.code.toString(), json.message)
            } else {
                it.onNext(json.data)
                it.onComplete()
            }
        }).subscribeOn(Schedulers.io())
    }

}
