/*
 * Turns the blocking HttpClient.shareShopLink call into a cold Observable that runs on the io
 * scheduler. A response code of zero emits bean.data once and completes, while any other code is
 * thrown as an ApiException with the code as text, which Observable.create delivers as onError.
 */
package com.lormelor.hszxproject.ui.login.two

import com.lormelor.hszxproject.data.remote.api.HttpClient
import com.lormelor.hszxproject.data.remote.bean.request.ShareShopLinkBean
import com.mg.mvp.network.ApiException

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class StorePhotoShareModelImpl : StorePhotoShareContract.StorePhotoShareModel{
    override fun shareShopLink(shareShopLinkBean: ShareShopLinkBean): Observable<ArrayList<String>> {
        return Observable.create(ObservableOnSubscribe<ArrayList<String>> { e ->
            val bean = HttpClient.getInstance().shareShopLink(shareShopLinkBean)
            if (bean.code != 0) {
                throw ApiException(bean.code.toString(), bean.message)
            }
            e.onNext(bean.data)
            e.onComplete()
        }).subscribeOn(Schedulers.io())
    }
}
