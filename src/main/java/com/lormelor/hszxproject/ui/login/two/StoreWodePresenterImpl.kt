/*
 * Drives the view for three fetches. Each method shows a loading message, subscribes to the
 * matching model observable with callbacks moved to the Android main thread, and passes the
 * emitted bean to one view callback. Loading is hidden on completion or on error, and every
 * subscription is added to the presenter's composite disposable.
 */
package com.lormelor.hszxproject.ui.login.two

import com.lormelor.hszxproject.data.remote.bean.response.MyProfitBean
import com.lormelor.hszxproject.data.remote.bean.response.UserInfoBean
import com.mg.mvp.baserx.RxObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class StoreWodePresenterImpl(view: StoreWodeContract.StoreWodeView) : StoreWodeContract.StoreWodePresenter() {

    init {
        // The model is assigned first because onAttach receives it through !!, which would throw
        // on null.
        mModel = StoreWodeModelImpl()
        onAttach(mModel!!, view)
    }

    override fun getMyTeamData() {
        // Without an attached view, nothing is shown or requested, and every callback below uses
        // the view captured here.
        val view = getView() ?: return
        view.showLoading("正在加载...")
        mModel!!.getMyTeamData()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxObserver<MyProfitBean>() {
                // Hides loading here as well, because RxJava never calls onComplete after an
                // error.
                override fun _onError(code: String, message: String) {
                    view.showError(code, message)
                    view.hideLoading()
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onNext(myProfitBean: MyProfitBean) {
                    view.getMyTeamDataResult(myProfitBean)
                }

                override fun onComplete() {
                    view.hideLoading()
                }
            })
    }

    override fun getMyProfitData() {
        val view = getView() ?: return
        view.showLoading("正在加载...")
        mModel!!.getMyProfitData()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxObserver<MyProfitBean>() {
                override fun _onError(code: String, message: String) {
                    view.showError(code, message)
                    view.hideLoading()
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                // Team and profit data share MyProfitBean, so only the view callback chosen here
                // separates the two results.
                override fun onNext(myProfitBean: MyProfitBean) {
                    view.getMyProfitDataResult(myProfitBean)
                }

                override fun onComplete() {
                    view.hideLoading()
                }
            })
    }

    override fun getAgentUser() {
        val view = getView() ?: return
        view.showLoading("正在加载...")
        mModel!!.getAgentUser()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxObserver<UserInfoBean>() {
                override fun _onError(code: String, message: String) {
                    view.showError(code, message)
                    view.hideLoading()
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onNext(userInfo: UserInfoBean) {
                    view.getAgentUser(userInfo)
                }

                override fun onComplete() {
                    view.hideLoading()
                }
            })
    }

}
