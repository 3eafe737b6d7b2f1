/*
 * Drives three server requests for a store-opening screen: refreshing a token, fetching audit
 * reasons for a user and fetching a StoreOneBean for a user. Each public method follows the same
 * path: it checks that a view is attached, shows the loader, asks the StoreOpenThreeModelImpl
 * created in init for an Observable, switches delivery to the Android main thread and passes the
 * result to the matching view callback. Every subscription's Disposable goes into the shared
 * mCompositeDisposable, and the loader is hidden either on completion or on error.
 */
package com.lormelor.hszxproject.ui.login.two

import com.lormelor.hszxproject.data.remote.bean.response.BaseResult
import com.lormelor.hszxproject.data.remote.ktbean.ResonAduitListBean
import com.lormelor.hszxproject.data.remote.ktbean.StoreOneBean
import com.mg.mvp.baserx.RxObserver

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class StoreOpenThreePresenterImpl(view: StoreOpenThreeContract.StoreOpenThreeView) : StoreOpenThreeContract.StoreOpenThreePresenter() {
    /**
     * mModel is assigned before onAttach, because onAttach receives mModel and would otherwise get
     * whatever value the field held before.
     */
    init {
        this.mModel = StoreOpenThreeModelImpl()
        onAttach(mModel, view)
    }


    override fun updateToken() {
        // Reading view into a local once lets the callbacks below keep using that same view
        // instance; when no view is attached the method returns without sending any request.
        val mView = view;
        if (mView != null) {
            mView.showLoading("正在加载...");
            (mModel as StoreOpenThreeContract.StoreOpenThreeModel)?.updateToken()
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(object : RxObserver<BaseResult>() {
                        // A stream that ends in an error never reaches onComplete, so hiding the
                        // loader here is the only place it is dismissed after a failure.
                        override fun _onError(code: String, message: String) {
                            mView.showError(code, message);
                            mView.hideLoading();
                        }

                        // Keeping the Disposable in the presenter's shared container lets this
                        // request be disposed together with the presenter's other subscriptions.
                        override fun onSubscribe(d: Disposable) {
                            mCompositeDisposable.add(d)
                        }

                        override fun onNext(baseResult: BaseResult) {
                            mView.updateTokenResult(baseResult)
                        }

                        override fun onComplete() {
                            mView.hideLoading()
                        }
                    })
        }
    }

    /**
     * Same flow as updateToken, with userId passed unchanged to the model and the result delivered
     * to auditResonResult.
     */
    override fun auditReson(userId: String) {
        val mView = view;
        if (mView != null) {
            mView.showLoading("正在加载...");
            (mModel as StoreOpenThreeContract.StoreOpenThreeModel)?.auditReson(userId)
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(object : RxObserver<ResonAduitListBean>() {
                        override fun _onError(code: String, message: String) {
                            mView.showError(code, message);
                            mView.hideLoading();
                        }

                        override fun onSubscribe(d: Disposable) {
                            mCompositeDisposable.add(d)
                        }

                        override fun onNext(resonBean: ResonAduitListBean) {
                            mView.auditResonResult(resonBean)
                        }

                        override fun onComplete() {
                            mView.hideLoading()
                        }
                    })
        }
    }

    /**
     * Same flow again; the StoreOneBean emitted by the model reaches getStoreOneBeanResult before
     * onComplete hides the loader.
     */
    override fun getStoreOneBean(userId: String) {
        val mView = view;
        if (mView != null) {
            mView.showLoading("正在加载...");
            (mModel as StoreOpenThreeContract.StoreOpenThreeModel)?.getStoreOneBean(userId)
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(object : RxObserver<StoreOneBean>() {
                        override fun _onError(code: String, message: String) {
                            mView.showError(code, message);
                            mView.hideLoading();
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
    }

}
