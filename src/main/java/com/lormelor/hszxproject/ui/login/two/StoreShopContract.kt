/*
 * Declares the view, presenter and model roles for one store: loading its details by user id and
 * changing its status. Both go through Observables from the model, and each outcome goes to the
 * matching view callback.
 */
package com.lormelor.hszxproject.ui.login.two

import com.lormelor.hszxproject.data.remote.bean.response.BaseResult
import com.lormelor.hszxproject.data.remote.ktbean.StoreOneBean
import com.mg.mvp.base.BaseModel
import com.mg.mvp.base.BasePresenter
import com.mg.mvp.base.BaseView
import io.reactivex.Observable

interface StoreShopContract {
    interface StoreShopView : BaseView {
        /**
         * The presenter calls this with its loading text before each request, and calls
         * hideLoading on success or on error.
         */
        fun showLoading(title: String)
        fun hideLoading()
        /**
         * 门店信息回调
         */
        fun getStoreOneBeanResult(storeOneBean: StoreOneBean)
        /**
         * 门店修改状态回调
         */
        fun shopStatusEditResult(baseResult: BaseResult)
    }
    abstract class StoreShopPresenter : BasePresenter<StoreShopModel, StoreShopView>() {
        /**
         * 获取门店信息 userId:用户id
         */
        abstract fun getStoreOneBean(userId: String)
        /**
         * 门店关闭修改 id：门店信息id status：状态
         */
        abstract fun shopStatusEdit(id: String, status: String)
    }
    /**
     * 门店修改状态model
     */
    interface StoreShopModel : BaseModel {
        fun getStoreOneBean(userId: String): Observable<StoreOneBean>

        fun shopStatusEdit(id: String, status: String): Observable<BaseResult>
    }
}
