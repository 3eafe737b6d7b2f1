/*
 * Wraps three blocking HttpClient calls for store images in cold Observables that run on the io
 * scheduler when subscribed. Each emitter checks the response code: zero means success, and any
 * other code is thrown as an ApiException carrying the code as text and the server message, which
 * Observable.create turns into onError.
 */
package com.lormelor.hszxproject.ui.login.two

import com.lormelor.hszxproject.data.remote.api.HttpClient
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult
import com.lormelor.hszxproject.data.remote.ktbean.RequestImagesBean
import com.lormelor.hszxproject.data.remote.ktbean.StoreImgDelBean
import com.lormelor.hszxproject.data.remote.ktbean.StorePhotoListBean
import com.mg.mvp.network.ApiException

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers

class StorePhotoModelImpl : StorePhotoContract.StorePhotoModel{
    /**
     * Only the listing emits bean.data; for a response with code 0 the unwrapped
     * StorePhotoListBean is emitted once, then the stream completes.
     */
    override fun getListImages(requestImagesBean:RequestImagesBean): Observable<StorePhotoListBean> {
        return Observable.create(ObservableOnSubscribe<StorePhotoListBean> { e ->
            val bean = HttpClient.getInstance().getListImages(requestImagesBean)
            if (bean.code != 0) {
                // For code 3, for example, this throws ApiException("3", message) and skips both
                // onNext and onComplete.
                throw ApiException(bean.code.toString(), bean.message)
            }
            e.onNext(bean.data)
            e.onComplete()
        }).subscribeOn(Schedulers.io())
    }

    override fun storeImageUpload(shopId: String, url: String, weight: String, type: String): Observable<BaseResult> {
        return Observable.create(ObservableOnSubscribe<BaseResult> { e ->
            val bean = HttpClient.getInstance().storeImageUpload(shopId,url,weight,type)
            if (bean.code != 0) {
                throw ApiException(bean.code.toString(), bean.message)
            }
            // Upload and removal emit the whole response object rather than its data field.
            e.onNext(bean)
            e.onComplete()
        }).subscribeOn(Schedulers.io())
    }

    override fun storeImageRemove(storeImgDelBean: StoreImgDelBean): Observable<BaseResult> {
        return Observable.create(ObservableOnSubscribe<BaseResult> { e ->
            val bean = HttpClient.getInstance().storeImageRemove(storeImgDelBean)
            if (bean.code != 0) {
                throw ApiException(bean.code.toString(), bean.message)
            }
            e.onNext(bean)
            e.onComplete()
        }).subscribeOn(Schedulers.io())
    }
}
