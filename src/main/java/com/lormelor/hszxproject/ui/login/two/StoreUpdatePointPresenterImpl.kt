/*
 * Drives the view for the two rate requests. Each call shows a loading message, subscribes to the
 * model's observable with results delivered on the Android main thread, and hands the result to
 * one view callback. Loading is hidden on completion or on error, and every subscription is added
 * to the presenter's composite disposable.
 */
package com.lormelor.hszxproject.ui.login.two

import com.lormelor.hszxproject.data.remote.bean.response.BaseResult
import com.lormelor.hszxproject.data.remote.ktbean.CalculateRatePriceBean
import com.mg.mvp.baserx.RxObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class StoreUpdatePointPresenterImpl(view: StoreUpdatePointContract.StoreUpdatePointView) : StoreUpdatePointContract.StoreUpdatePointPresenter() {

    init {
        // The model must be assigned before onAttach, because it is passed non-null with !!.
        mModel = StoreUpdatePointModelImpl()
        onAttach(mModel!!, view)
    }

    override fun agentRateEdit(id: String, rate: String) {
        // With no attached view, the method returns before it shows loading or starts any request.
        val view = getView() ?: return
        view.showLoading("正在加载...")
        mModel!!.agentRateEdit(id,rate)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxObserver<BaseResult>() {
                // Hides loading here as well, because RxJava never calls onComplete after an
                // error.
                override fun _onError(code: String, message: String) {
                    view.showError(code, message)
                    view.hideLoading()
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onNext(storeOneBean: BaseResult) {
                    view.agentRateEditResult(storeOneBean)
                }

                override fun onComplete() {
                    view.hideLoading()
                }
            })
    }

    override fun calculateRatePrice(rate: String) {
        val view = getView() ?: return
        view.showLoading("正在加载...")
        // Runs the same sequence as agentRateEdit, and only the model call and the view callback
        // differ.
        mModel!!.calculateRatePrice(rate)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxObserver<CalculateRatePriceBean>() {
                override fun _onError(code: String, message: String) {
                    view.showError(code, message)
                    view.hideLoading()
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onNext(storeOneBean: CalculateRatePriceBean) {
                    view.calculateRatePriceResult(storeOneBean)
                }

                override fun onComplete() {
                    view.hideLoading()
                }
            })
    }

}
