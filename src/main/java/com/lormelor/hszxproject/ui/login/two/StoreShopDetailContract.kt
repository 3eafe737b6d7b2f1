/*
 * Declares the view, presenter and model roles for a store's detail page. The presenter fetches a
 * store by user id or submits a StoreUpdateBean edit, each through an Observable from the model,
 * and passes the outcome to the view's result callbacks.
 */
package com.lormelor.hszxproject.ui.login.two

import com.lormelor.hszxproject.data.remote.bean.response.BaseResult
import com.lormelor.hszxproject.data.remote.ktbean.StoreOneBean
import com.lormelor.hszxproject.data.remote.ktbean.StoreUpdateBean
import com.mg.mvp.base.BaseModel
import com.mg.mvp.base.BasePresenter
import com.mg.mvp.base.BaseView
import io.reactivex.Observable

interface StoreShopDetailContract {
    interface StoreShopDetailView : BaseView {
        fun showLoading(title: String)
        fun hideLoading()
        /**
         * 门店信息回调
         */
        fun getStoreOneBeanResult(storeOneBean: StoreOneBean)
        /**
         * 门店信息修改回调
         */
        fun storeEditResult(baseResult: BaseResult)
    }
    /**
     * The concrete presenter sets mModel and attaches the view in its constructor, before any
     * request can run.
     */
    abstract class StoreShopDetailPresenter : BasePresenter<StoreShopDetailModel,StoreShopDetailView>() {
        /**
         * 获取门店信息 userId:用户id
         */
        abstract fun getStoreOneBean(userId: String)
        /**
         * 门店信息修改
         */
        abstract fun storeEdit(storeUpdateBean:StoreUpdateBean)
    }
    /**
     * 门店信息修改model
     */
    interface StoreShopDetailModel : BaseModel {
        fun getStoreOneBean(userId: String): Observable<StoreOneBean>

        fun storeEdit(storeUpdateBean: StoreUpdateBean): Observable<BaseResult>
    }
}
