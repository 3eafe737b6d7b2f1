/*
 * Defines the register screen's MVP contract. The view shows and hides loading and receives the
 * results of registering and of sending a code. The model returns each request as an Observable of
 * BaseResult, and the presenter exposes one fire-and-forget method per request.
 */
package com.lormelor.hszxproject.ui.login.two

import com.lormelor.hszxproject.data.remote.bean.response.BaseResult
import com.mg.mvp.base.BaseModel
import com.mg.mvp.base.BasePresenter
import com.mg.mvp.base.BaseView
import io.reactivex.Observable

interface RegisterNewContract {
    interface RegisterNewView : BaseView {
        fun showLoading(msg:String)
        fun hideLoading()
        fun registerShop(baseResult: BaseResult)
        fun sendRegisetCodeResult(baseResult: BaseResult)
    }

    interface RegisterNewModel : BaseModel {
        fun registerShop(loginName: String, password: String, requestCode: String): Observable<BaseResult>
        fun sendRegisetCode(phoneNumber: String): Observable<BaseResult>
    }

    abstract class RegisterNewPresenter : BasePresenter<RegisterNewModel, RegisterNewView>() {
        abstract fun registerShop(loginName: String, password: String, requestCode: String)
        abstract fun sendRegisetCode(phoneNumber: String)
    }
}
