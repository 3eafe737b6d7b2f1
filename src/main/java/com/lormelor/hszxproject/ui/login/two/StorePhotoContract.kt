/*
 * Declares the contract for a store photo screen. The model returns Observables for listing,
 * uploading and removing store images. The view shows a loader and receives each result. The
 * presenter base is bound to both and exposes one method per model call, and implementations pair
 * each presenter method with the model method of the same name.
 */
package com.lormelor.hszxproject.ui.login.two

import com.lormelor.hszxproject.data.remote.bean.response.BaseResult
import com.lormelor.hszxproject.data.remote.ktbean.RequestImagesBean
import com.lormelor.hszxproject.data.remote.ktbean.StoreImgDelBean
import com.lormelor.hszxproject.data.remote.ktbean.StorePhotoListBean
import com.mg.mvp.base.BaseModel
import com.mg.mvp.base.BasePresenter
import com.mg.mvp.base.BaseView

import io.reactivex.Observable

interface StorePhotoContract {
    interface StorePhotoModel : BaseModel {
        fun getListImages(requestImagesBean: RequestImagesBean): Observable<StorePhotoListBean>

        fun storeImageUpload(shopId: String, url: String, weight: String, type: String): Observable<BaseResult>

        fun storeImageRemove(storeImgDelBean: StoreImgDelBean): Observable<BaseResult>

    }

    interface StorePhotoView : BaseView {
        fun showLoading(msg: String)

        fun hideLoading()

        fun getListImagesResult(arrayList: StorePhotoListBean)

        /**
         * Upload and removal report the plain BaseResult rather than a data payload.
         */
        fun storeImageUploadResult(string: BaseResult)

        fun storeImageRemoveResult(storeReson: BaseResult)

    }

    abstract class StorePhotoPresenter : BasePresenter<StorePhotoModel, StorePhotoView>() {
        abstract fun getListImages(requestImagesBean: RequestImagesBean)

        abstract fun storeImageUpload(shopId: String, url: String, weight: String, type: String)

        abstract fun storeImageRemove(storeImgDelBean: StoreImgDelBean)

    }
}
