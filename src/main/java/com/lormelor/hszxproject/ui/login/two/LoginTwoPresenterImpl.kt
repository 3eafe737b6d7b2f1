/*
 * Drives the quick-login screen. Each public method shows a loading message, subscribes to the
 * matching model Observable with results delivered on the Android main thread, and reports back to
 * the view. A successful login first stores the returned user id, type and token, plus the entered
 * phone and code, in UserManager and in the local user record, and only then hands the result to
 * the view. Both flows hide loading on either error or completion.
 */
package com.lormelor.hszxproject.ui.login.two

import com.lormelor.hszxproject.data.cache.UserManager
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult
import com.lormelor.hszxproject.data.remote.bean.response.ResponseLoginBean
import com.lormelor.hszxproject.data.sql.LocalUserInfo
import com.lormelor.hszxproject.ui.login.two.LoginTwoContract.LoginTwoPresenter
import com.lormelor.hszxproject.ui.login.two.LoginTwoContract.LoginTwoView
import com.mg.mvp.baserx.RxObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class LoginTwoPresenterImpl(view: LoginTwoView) : LoginTwoPresenter() {

    init {
        // mModel is assigned before onAttach, so every later cast to LoginTwoModel holds.
        mModel = LoginTwoModelImpl()
        onAttach(mModel, view)
    }

    override fun quickogin(loginName: String, messCode: String, deviceNo: String) {
        // Reads view once. When it is null, nothing is requested and no loading is shown; the
        // callbacks below use this captured view.
        val mRootView = view
        mRootView?.let {
            it.showLoading("正在加载...")
            (mModel as LoginTwoContract.LoginTwoModel).quickogin(loginName, messCode, deviceNo)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : RxObserver<ResponseLoginBean>() {
                        // Failures arrive here as a code and message. Loading is hidden here as
                        // well because onComplete never follows an error.
                        override fun _onError(code: String, message: String) {
                            it.showError(code, message)
                            it.hideLoading()
                        }

                        // Keeping the subscription in the presenter's composite lets it be
                        // disposed together with the other pending requests.
                        override fun onSubscribe(d: Disposable) {
                            mCompositeDisposable.add(d)
                        }

                        override fun onNext(responseLoginBean: ResponseLoginBean) {
                            // The session is cached before the view callback, so anything the view
                            // does on success already sees the new user id, token and phone.
                            UserManager.getInstance().setUserId(responseLoginBean.userId)
                            UserManager.getInstance().setUserType(responseLoginBean.userType)
                            UserManager.getInstance().setToken(responseLoginBean.token)
                            UserManager.getInstance().setThyType(3)
                            UserManager.getInstance().setPhone(loginName)
                            UserManager.getInstance().setPwd(messCode)
                            LocalUserInfo.updateLocalUserInfo(0, responseLoginBean.userId, responseLoginBean.token, responseLoginBean.userType, loginName, messCode)
                            it.quickogin(responseLoginBean)
                        }

                        override fun onComplete() {
                            // The model calls onNext before onComplete, so loading is hidden only
                            // after the view has received the login result.
                            it.hideLoading()
                        }
                    })
        }
    }

    override fun sendCode(phoneNumber: String) {
        val mRootView = view
        mRootView?.let {
            it.showLoading("正在加载...")
            (mModel as LoginTwoContract.LoginTwoModel).sendCode(phoneNumber)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : RxObserver<BaseResult>() {
                        override fun _onError(code: String, message: String) {
                            it.showError(code, message)
                            it.hideLoading()
                        }

                        override fun onSubscribe(d: Disposable) {
                            mCompositeDisposable.add(d)
                        }

                        override fun onNext(baseResult: BaseResult) {
                            it.onSendCode()
                        }

                        override fun onComplete() {
                            it.hideLoading()
                        }
                    })
        }
    }


}
