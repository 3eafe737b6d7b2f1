/*
 * Declares the contract for sharing a shop link. The model emits a list of strings for a
 * ShareShopLinkBean, the view shows a loader and receives that list, and the presenter base
 * exposes the single matching request.
 */
package com.lormelor.hszxproject.ui.login.two

import com.lormelor.hszxproject.data.remote.bean.request.ShareShopLinkBean
import com.mg.mvp.base.BaseModel
import com.mg.mvp.base.BasePresenter
import com.mg.mvp.base.BaseView

import io.reactivex.Observable

import java.util.ArrayList

interface StorePhotoShareContract {
    interface StorePhotoShareModel : BaseModel {
        fun shareShopLink(shareShopLinkBean: ShareShopLinkBean): Observable<ArrayList<String>>
    }

    interface StorePhotoShareView : BaseView {
        fun showLoading(msg: String)

        fun hideLoading()

        fun shareShopLinkResult(string: ArrayList<String>)
    }

    abstract class StorePhotoSharePresenter : BasePresenter<StorePhotoShareModel, StorePhotoShareView>() {
        abstract fun shareShopLink(shareShopLinkBean: ShareShopLinkBean)
    }
}
