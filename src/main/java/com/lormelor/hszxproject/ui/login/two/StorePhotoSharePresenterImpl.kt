/*
 * Sends a shop-link share request through the model and passes the returned list of strings to the
 * attached view on the main thread. A loading message shows for the length of the request.
 */
package com.lormelor.hszxproject.ui.login.two

import com.lormelor.hszxproject.data.remote.bean.request.ShareShopLinkBean
import com.mg.mvp.baserx.RxObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class StorePhotoSharePresenterImpl(view: StorePhotoShareContract.StorePhotoShareView) :
    StorePhotoShareContract.StorePhotoSharePresenter() {
    init {
        mModel = StorePhotoShareModelImpl()
        onAttach(mModel, view)
    }
    override fun shareShopLink(shareShopLinkBean: ShareShopLinkBean) {
        // When no view is attached, view is null and nothing runs: no loading message and no
        // request.
        view?.apply {
            showLoading("正在加载...")
            mModel.shareShopLink(shareShopLinkBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : RxObserver<ArrayList<String>>() {
                    // The loader is hidden here as well, because RxJava never calls onComplete
                    // after an error.
                    override fun _onError(code: String, message: String) {
                        showError(code, message)
                        hideLoading()
                    }
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }
                    override fun onNext(string: ArrayList<String>) {
                        shareShopLinkResult(string)
                    }
                    override fun onComplete() {
                        hideLoading()
                    }
                })
        }
    }
}
