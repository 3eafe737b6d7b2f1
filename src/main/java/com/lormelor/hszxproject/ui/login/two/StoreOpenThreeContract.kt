/*
 * Declares the roles for the third store-opening step. There the view loads the saved
 * StoreOneBean, fetches an audit-reason list for a user and refreshes a token. Each model method
 * returns an Observable whose value the presenter passes to the view method of the same name
 * followed by Result.
 */
package com.lormelor.hszxproject.ui.login.two

import com.lormelor.hszxproject.data.remote.bean.response.BaseResult
import com.lormelor.hszxproject.data.remote.ktbean.ResonAduitListBean
import com.lormelor.hszxproject.data.remote.ktbean.StoreOneBean
import com.mg.mvp.base.BaseModel
import com.mg.mvp.base.BasePresenter
import com.mg.mvp.base.BaseView
import io.reactivex.Observable

interface StoreOpenThreeContract {
    interface StoreOpenThreeModel : BaseModel {
        fun getStoreOneBean(userId: String): Observable<StoreOneBean>
        fun auditReson(userId: String): Observable<ResonAduitListBean>
        /**
         * Takes no user id; the token request is made without arguments.
         */
        fun updateToken(): Observable<BaseResult>
    }
    abstract class StoreOpenThreePresenter : BasePresenter<StoreOpenThreeModel, StoreOpenThreeView>() {
        abstract fun getStoreOneBean(userId: String)
        abstract fun auditReson(userId: String)
        abstract fun updateToken()
    }

    interface StoreOpenThreeView : BaseView {
        fun showLoading(loadingMsg: String)
        fun hideLoading()
        fun getStoreOneBeanResult(storeOneBean: StoreOneBean)
        fun auditResonResult(resonBean: ResonAduitListBean)
        fun updateTokenResult(baseResult: BaseResult)
    }
}
