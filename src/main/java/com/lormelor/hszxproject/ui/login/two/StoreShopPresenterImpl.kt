/*
 * Runs the store screen's requests, loading a store by user id and changing its status, by
 * subscribing to StoreShopModelImpl Observables and reporting to the StoreShopView. Each call
 * shows a loading message and receives callbacks on the main thread. It records its Disposable in
 * mCompositeDisposable, hands the value to the matching result callback, and hides the loader when
 * the stream completes or fails.
 */
package com.lormelor.hszxproject.ui.login.two

import com.lormelor.hszxproject.data.remote.bean.response.BaseResult
import com.lormelor.hszxproject.data.remote.ktbean.StoreOneBean
import com.mg.mvp.baserx.RxObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class StoreShopPresenterImpl(view: StoreShopContract.StoreShopView) :
    StoreShopContract.StoreShopPresenter() {
    init {
        mModel = StoreShopModelImpl()
        onAttach(mModel, view)
    }

    override fun getStoreOneBean(userId: String) {
        // With no view attached, view is null and nothing happens, not even the request.
        view?.apply {
            showLoading("正在加载...")
            mModel.getStoreOneBean(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : RxObserver<StoreOneBean>() {
                    // The loader is hidden here too, since RxJava never calls onComplete after an
                    // error.
                    override fun _onError(code: String, message: String) {
                        showError(code, message)
                        hideLoading()
                    }
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }
                    override fun onNext(storeOneBean: StoreOneBean) {
                        getStoreOneBeanResult(storeOneBean)
                    }
                    override fun onComplete() {
                        hideLoading()
                    }
                })
        }
    }

    override fun shopStatusEdit(id: String, status: String) {
        view?.apply {
            showLoading("正在加载...")
            // For example, a response with code 0 reaches shopStatusEditResult as the full
            // BaseResult, while a non-zero code goes to the error path instead.
            mModel.shopStatusEdit(id,status)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : RxObserver<BaseResult>() {
                    override fun _onError(code: String, message: String) {
                        showError(code, message)
                        hideLoading()
                    }
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }
                    override fun onNext(arrayList: BaseResult) {
                        shopStatusEditResult(arrayList)
                    }
                    override fun onComplete() {
                        hideLoading()
                    }
                })
        }
    }
}
