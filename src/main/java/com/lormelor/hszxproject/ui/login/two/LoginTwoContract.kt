/*
 * Declares the MVP contract for logging in with a phone number and an SMS code. The presenter
 * takes the user's input, the model returns Observables for sending a code and for logging in, and
 * the view gets the login result, a send-success callback, and calls to show and hide a loading
 * message.
 */
package com.lormelor.hszxproject.ui.login.two

import com.lormelor.hszxproject.data.remote.bean.response.BaseResult
import com.lormelor.hszxproject.data.remote.bean.response.ResponseLoginBean
import com.mg.mvp.base.BaseModel
import com.mg.mvp.base.BasePresenter
import com.mg.mvp.base.BaseView

import io.reactivex.Observable

interface LoginTwoContract {
    interface LoginTwoModel: BaseModel {
        fun quickogin(loginName:String,messCode:String,deviceNo: String): Observable<ResponseLoginBean>
        fun sendCode(phoneNumber:String): Observable<BaseResult>

    }
    interface LoginTwoView: BaseView {
        fun quickogin(responseLoginBean: ResponseLoginBean)
        fun onSendCode()
        fun showLoading(message:String)
        fun hideLoading()
    }
    abstract class LoginTwoPresenter: BasePresenter<LoginTwoModel, LoginTwoView>() {
        abstract fun quickogin(loginName: String,messCode:String,deviceNo: String)
        abstract fun sendCode(phoneNumber: String)
    }
}
