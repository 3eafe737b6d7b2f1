/*
 * Runs the store detail screen's two requests, loading a store by user id and saving an edit, by
 * subscribing to the matching StoreShopDetailModelImpl Observable. Both follow one pattern: show a
 * loading message, move callbacks to the main thread, keep the subscription in
 * mCompositeDisposable, pass the value to a result callback, and hide the loader on completion or
 * error.
 */
package com.lormelor.hszxproject.ui.login.two

import com.lormelor.hszxproject.data.remote.bean.response.BaseResult
import com.lormelor.hszxproject.data.remote.ktbean.StoreOneBean
import com.lormelor.hszxproject.data.remote.ktbean.StoreUpdateBean
import com.mg.mvp.baserx.RxObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class StoreShopDetailPresenterImpl(view: StoreShopDetailContract.StoreShopDetailView) :
    StoreShopDetailContract.StoreShopDetailPresenter() {
    init {
        // mModel must be set before onAttach receives it and before either request method reads
        // it.
        mModel = StoreShopDetailModelImpl()
        onAttach(mModel, view)
    }

    override fun getStoreOneBean(userId: String) {
        // A null view skips the whole request, including the network call.
        view?.apply {
            showLoading("正在加载...")
            mModel.getStoreOneBean(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : RxObserver<StoreOneBean>() {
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

    override fun storeEdit(storeUpdateBean:StoreUpdateBean) {
        view?.apply {
            showLoading("正在加载...")
            mModel.storeEdit(storeUpdateBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : RxObserver<BaseResult>() {
                    override fun _onError(code: String, message: String) {
                        showError(code, message)
                        hideLoading()
                    }
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }
                    override fun onNext(string: BaseResult) {
                        storeEditResult(string)
                    }
                    override fun onComplete() {
                        hideLoading()
                    }
                })
        }
    }
}
