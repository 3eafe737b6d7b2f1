/*
 * Declares the model, presenter and view roles for the first store-opening step, which fetches a
 * user's StoreOneBean and submits it back. The presenter is typed on both the model and the view.
 * Each view callback receives what the matching model Observable emits.
 */
package com.lormelor.hszxproject.ui.login.two

import com.lormelor.hszxproject.data.remote.bean.response.BaseResult
import com.lormelor.hszxproject.data.remote.ktbean.StoreOneBean
import com.mg.mvp.base.BaseModel
import com.mg.mvp.base.BasePresenter
import com.mg.mvp.base.BaseView
import io.reactivex.Observable

interface StoreOpenOneContract {
    interface StoreOpenOneModel : BaseModel {
        fun getStoreOneBean(userId: String): Observable<StoreOneBean>
        fun storeApply(storeOneBean: StoreOneBean): Observable<BaseResult>
    }

    abstract class StoreOpenOnePresenter : BasePresenter<StoreOpenOneModel, StoreOpenOneView>() {
        abstract fun getStoreOneBean(userId: String)
        abstract fun storeApply(storeOneBean: StoreOneBean)
    }

    interface StoreOpenOneView : BaseView {
        fun showLoading(loadingMsg: String)
        fun hideLoading()
        fun getStoreOneBeanResult(storeOneBean: StoreOneBean)
        fun storeApplyResult(baseResult: BaseResult)
    }
}
