/*
 * Declares the view, model and presenter contract. Each of the presenter's three triggers matches
 * one model call that returns an observable, and each result arrives at the matching view
 * callback.
 */
package com.lormelor.hszxproject.ui.login.two

import com.lormelor.hszxproject.data.remote.bean.response.MyProfitBean
import com.lormelor.hszxproject.data.remote.bean.response.UserInfoBean
import com.mg.mvp.base.BaseModel
import com.mg.mvp.base.BasePresenter
import com.mg.mvp.base.BaseView
import io.reactivex.Observable

interface StoreWodeContract {
    /**
     * Team data and profit data share the MyProfitBean type, so only the callback that receives a
     * result tells the two apart.
     */
    interface StoreWodeView : BaseView {
        fun getMyTeamDataResult(myProfitBean: MyProfitBean)

        fun getMyProfitDataResult(profitBean: MyProfitBean)

        fun getAgentUser(userInfo: UserInfoBean)

        fun hideLoading()

        fun showLoading(loadingMsg: String)
    }

    interface StoreWodeModel: BaseModel {

        fun getMyTeamData(): Observable<MyProfitBean>

        fun getMyProfitData(): Observable<MyProfitBean>

        fun getAgentUser(): Observable<UserInfoBean>
    }

    abstract class StoreWodePresenter : BasePresenter<StoreWodeModel, StoreWodeView>() {

        abstract fun getMyTeamData()

        abstract fun getMyProfitData()

        abstract fun getAgentUser()
    }
}
