/*
 * Declares the MVP contract for the shop follower list. The model returns one page as an
 * Observable, the presenter starts the request from a RequestCollectBean, and the view receives
 * the page plus loading callbacks.
 */
package com.lormelor.hszxproject.ui.store.shop.collect

import com.lormelor.hszxproject.data.remote.ktbean.RequestCollectBean
import com.lormelor.hszxproject.data.remote.ktbean.StoreCollectListBean
import com.mg.mvp.base.BaseModel
import com.mg.mvp.base.BasePresenter
import com.mg.mvp.base.BaseView

import io.reactivex.Observable

interface StoreCollectContract {
    interface StoreCollectModel : BaseModel {
        fun getShopCollectionPageList( requestCollectBean : RequestCollectBean): Observable<StoreCollectListBean>
    }

    interface StoreCollectView : BaseView {
        fun showLoading(s: String)
        fun hideLoading()
        fun getShopCollectionPageListResult(arrayList : StoreCollectListBean)
    }

    abstract class StoreCollectPresenter : BasePresenter<StoreCollectModel, StoreCollectView>() {
        abstract fun getShopCollectionPageList( requestCollectBean : RequestCollectBean)
    }
}
