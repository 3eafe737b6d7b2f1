/*
 * Runs the shop collection request for the view. It builds its own StoreCollectModelImpl and
 * attaches the model and view in init. For each request it shows loading, observes on the main
 * thread, and forwards the page, the error, and the end of loading to the view. Each subscription
 * is added to mCompositeDisposable.
 */
package com.lormelor.hszxproject.ui.store.shop.collect

import com.lormelor.hszxproject.data.remote.ktbean.RequestCollectBean
import com.lormelor.hszxproject.data.remote.ktbean.StoreCollectListBean
import com.mg.mvp.baserx.RxObserver

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class StoreCollectPresenterImpl(view: StoreCollectContract.StoreCollectView) : StoreCollectContract.StoreCollectPresenter() {

    init {
        mModel = StoreCollectModelImpl()
        super.onAttach(mModel, view)
    }

    override fun getShopCollectionPageList(requestCollectBean: RequestCollectBean) {
        // The view is read once per call; when it is null, no request is made and no view callback
        // fires.
        val mView = view
        if (null != mView) {
            mView!!.showLoading("正在加载...")
            mModel.getShopCollectionPageList(requestCollectBean).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : RxObserver<StoreCollectListBean>() {
                        override fun _onError(code: String, message: String) {
                            mView!!.showError(code, message)
                            mView!!.hideLoading()
                        }

                        override fun onSubscribe(d: Disposable) {
                            mCompositeDisposable.add(d)

                        }

                        override fun onNext(arrayList: StoreCollectListBean) {
                            mView!!.getShopCollectionPageListResult(arrayList)

                        }

                        override fun onComplete() {
                            mView!!.hideLoading()

                        }
                    })
        }


    }


}
