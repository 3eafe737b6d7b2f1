/*
 * Drives the first store-opening screen: it reads a user's StoreOneBean for display and submits an
 * edited one. Each method shows a loading message, subscribes to the matching
 * StoreOpenOneModelImpl Observable on the main thread, and reports data, errors or completion back
 * to the view. Subscriptions are added to the mCompositeDisposable held by the base presenter.
 */
package com.lormelor.hszxproject.ui.login.two

import com.lormelor.hszxproject.data.remote.bean.response.BaseResult
import com.lormelor.hszxproject.data.remote.ktbean.StoreOneBean
import com.lormelor.hszxproject.ui.login.two.StoreOpenOneContract.StoreOpenOnePresenter
import com.lormelor.hszxproject.ui.login.two.StoreOpenOneContract.StoreOpenOneView
import com.mg.mvp.baserx.RxObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class StoreOpenOnePresenterImpl(view: StoreOpenOneView) : StoreOpenOnePresenter() {
    init {
        mModel = StoreOpenOneModelImpl()
        // mModel is set first because it is passed to onAttach together with the view.
        onAttach(mModel,view)
    }

    override fun getStoreOneBean(userId: String) {
        // If no view is attached, nothing is shown or requested. The callbacks below use the view
        // captured here.
        val mView = view ?: return
        mView.showLoading("正在加载...")
        mModel.getStoreOneBean(userId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxObserver<StoreOneBean>() {
                override fun _onError(code: String, message: String) {
                    mView.showError(code,message)
                    // An error ends the stream without onComplete, so the loading indicator is
                    // hidden here too.
                    mView.hideLoading()
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onNext(storeOneBean: StoreOneBean) {
                    mView.getStoreOneBeanResult(storeOneBean)
                }

                override fun onComplete() {
                    mView.hideLoading()
                }
            })
    }

    override fun storeApply(storeOneBean: StoreOneBean) {
        val mView = view ?: return
        mView.showLoading("正在加载...")
        mModel.storeApply(storeOneBean)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxObserver<BaseResult>() {
                override fun _onError(code: String, message: String) {
                    mView.showError(code,message)
                    mView.hideLoading()
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                // The result carries the server's code and message. Only code 0 gets this far,
                // because the model turns every other code into an error.
                override fun onNext(string: BaseResult) {
                    mView.storeApplyResult(string)
                }

                override fun onComplete() {
                    mView.hideLoading()
                }
            })
    }

}
