/*
 * Runs the register screen's two requests. Each one shows a loading message, subscribes to the
 * model with results observed on the Android main thread, passes the BaseResult to the matching
 * view method, and hides loading on error or completion. Subscriptions go into the presenter's
 * shared composite.
 */
package com.lormelor.hszxproject.ui.login.two

import com.lormelor.hszxproject.data.remote.bean.response.BaseResult
import com.lormelor.hszxproject.ui.login.two.RegisterNewContract.RegisterNewModel
import com.lormelor.hszxproject.ui.login.two.RegisterNewContract.RegisterNewPresenter
import com.lormelor.hszxproject.ui.login.two.RegisterNewContract.RegisterNewView
import com.mg.mvp.baserx.RxObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class RegisterNewPresenterImpl(view: RegisterNewView) : RegisterNewPresenter() {

    init {
        // mModel is assigned before onAttach, so the RegisterNewModel casts in both methods hold.
        mModel = RegisterNewModelImpl()
        onAttach(mModel, view)
    }

    override fun registerShop(loginName: String, password: String, requestCode: String) {
        // With no view attached the call does nothing: no loading is shown and no request is made.
        val mRootView = view
        mRootView?.let {
            it.showLoading("正在加载...")
            (mModel as RegisterNewModel).registerShop(loginName, password, requestCode)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : RxObserver<BaseResult>() {
                        // An error ends the stream without onComplete, so loading must be hidden
                        // here too.
                        override fun _onError(code: String, message: String) {
                            it.showError(code, message)
                            it.hideLoading()
                        }

                        override fun onSubscribe(d: Disposable) {
                            mCompositeDisposable.add(d)
                        }

                        // Only reached when the model saw code 0, so the view receives successful
                        // results only.
                        override fun onNext(baseResult: BaseResult) {
                            it.registerShop(baseResult)
                        }

                        // Runs after onNext, so loading stays visible until the view has handled
                        // the result.
                        override fun onComplete() {
                            it.hideLoading()
                        }
                    })
        }
    }

    override fun sendRegisetCode(phoneNumber: String) {
        val mRootView = view
        mRootView?.let {
            it.showLoading("正在加载...")
            (mModel as RegisterNewModel).sendRegisetCode(phoneNumber)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : RxObserver<BaseResult>() {
                        // Error path for the code request; the view's sendRegisetCodeResult is not
                        // called.
                        override fun _onError(code: String, message: String) {
                            it.showError(code, message)
                            it.hideLoading()
                        }

                        override fun onSubscribe(d: Disposable) {
                            mCompositeDisposable.add(d)
                        }

                        override fun onNext(baseResult: BaseResult) {
                            it.sendRegisetCodeResult(baseResult)
                        }

                        override fun onComplete() {
                            it.hideLoading()
                        }
                    })
        }
    }

}
