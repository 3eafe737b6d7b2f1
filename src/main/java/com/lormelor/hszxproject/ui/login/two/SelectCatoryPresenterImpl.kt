/*
 * Loads a category list for a given id and hands it to the category-selection view. The
 * constructor attaches a new SelectCatoryModelImpl together with the view. Each request shows a
 * loading message, moves results onto the main thread and tracks its subscription in
 * mCompositeDisposable.
 */
package com.lormelor.hszxproject.ui.login.two

import com.lormelor.hszxproject.data.remote.ktbean.CatoryLeftBean
import com.lormelor.hszxproject.ui.login.two.SelectCatoryContract.SelectCatoryPresenter
import com.lormelor.hszxproject.ui.login.two.SelectCatoryContract.SelectCatoryView
import com.mg.mvp.baserx.RxObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class SelectCatoryPresenterImpl(view: SelectCatoryView) : SelectCatoryPresenter() {
    init {
        mModel = SelectCatoryModelImpl()
        onAttach(mModel,view)
    }
    override fun getListCategory(id : String) {
        // If no view is attached, the call returns before any loading indicator or request starts.
        val mView = view ?: return
        mView.showLoading("正在加载...")
        mModel.getListCategory(id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxObserver<ArrayList<CatoryLeftBean>>() {
                // Loading is hidden here as well as in onComplete, because a failed stream never
                // reaches onComplete.
                override fun _onError(code: String, message: String) {
                    mView.showError(code,message)
                    mView.hideLoading()
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onNext(arrayList: ArrayList<CatoryLeftBean>) {
                    mView.getListCategoryResult(arrayList)
                }

                override fun onComplete() {
                    mView.hideLoading()
                }
            })
    }
}
