/*
 * Presents store photos by listing, uploading and removing images through StorePhotoModelImpl,
 * which the init block creates and attaches together with the view. Each method shows the loader
 * and subscribes to the model's Observable, whose HTTP work runs on the io scheduler. It then uses
 * observeOn to return to the main thread before touching the view. Results go to the view callback
 * named after the request, and failures go to showError followed by hideLoading. All Disposables
 * join mCompositeDisposable, the container shared by this presenter's requests.
 */
package com.lormelor.hszxproject.ui.login.two

import com.lormelor.hszxproject.data.remote.bean.response.BaseResult
import com.lormelor.hszxproject.data.remote.ktbean.RequestImagesBean
import com.lormelor.hszxproject.data.remote.ktbean.StoreImgDelBean
import com.lormelor.hszxproject.data.remote.ktbean.StorePhotoListBean
import com.mg.mvp.baserx.RxObserver

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class StorePhotoPresenterImpl(view: StorePhotoContract.StorePhotoView) : StorePhotoContract.StorePhotoPresenter() {
    init {
        // mModel is set first so that onAttach receives this model rather than the field's earlier
        // value.
        this.mModel = StorePhotoModelImpl()
        onAttach(mModel, view)
    }

    override fun getListImages(requestImagesBean: RequestImagesBean) {
        // With no attached view nothing is shown and the model is never called, so no request is
        // made.
        val mView = view;
        if (mView != null) {
            mView.showLoading("正在加载...");
            (mModel as StorePhotoContract.StorePhotoModel)?.getListImages(requestImagesBean)
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(object : RxObserver<StorePhotoListBean>() {
                        // onComplete is not reached after an error, so the loader must be hidden
                        // here as well.
                        override fun _onError(code: String, message: String) {
                            mView.showError(code, message);
                            mView.hideLoading();
                        }

                        override fun onSubscribe(d: Disposable) {
                            mCompositeDisposable.add(d)
                        }

                        // One onNext arrives per request, carrying the list unwrapped from the
                        // response's data field.
                        override fun onNext(arrayList: StorePhotoListBean) {
                            mView.getListImagesResult(arrayList)
                        }

                        override fun onComplete() {
                            mView.hideLoading()
                        }
                    })
        }
    }

    /**
     * shopId, url, weight and type are passed to the model unchanged; a non-zero response code
     * ends in the error path instead of reaching storeImageUploadResult.
     */
    override fun storeImageUpload(shopId: String, url: String, weight: String, type: String) {
        val mView = view;
        if (mView != null) {
            mView.showLoading("正在加载...");
            (mModel as StorePhotoContract.StorePhotoModel)?.storeImageUpload(shopId,url,weight,type)
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(object : RxObserver<BaseResult>() {
                        override fun _onError(code: String, message: String) {
                            mView.showError(code, message);
                            mView.hideLoading();
                        }

                        override fun onSubscribe(d: Disposable) {
                            mCompositeDisposable.add(d)
                        }

                        override fun onNext(arrayList: BaseResult) {
                            mView.storeImageUploadResult(arrayList)
                        }

                        override fun onComplete() {
                            mView.hideLoading()
                        }
                    })
        }
    }

    /**
     * Removal follows the same flow and delivers the successful BaseResult to
     * storeImageRemoveResult.
     */
    override fun storeImageRemove(storeImgDelBean: StoreImgDelBean) {
        val mView = view;
        if (mView != null) {
            mView.showLoading("正在加载...");
            (mModel as StorePhotoContract.StorePhotoModel)?.storeImageRemove(storeImgDelBean)
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(object : RxObserver<BaseResult>() {
                        override fun _onError(code: String, message: String) {
                            mView.showError(code, message);
                            mView.hideLoading();
                        }

                        override fun onSubscribe(d: Disposable) {
                            mCompositeDisposable.add(d)
                        }

                        override fun onNext(ba: BaseResult) {
                            mView.storeImageRemoveResult(ba)
                        }

                        override fun onComplete() {
                            mView.hideLoading()
                        }
                    })
        }
    }

}
