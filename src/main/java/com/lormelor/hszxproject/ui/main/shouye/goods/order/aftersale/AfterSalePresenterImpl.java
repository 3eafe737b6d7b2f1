/*
 * Builds the after-sale model and attaches it together with the view, then serves applyOrder: it
 * shows loading, subscribes to the model's request with callbacks on the main thread and hands the
 * result, the error or the completion to the view.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.order.aftersale;

import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class AfterSalePresenterImpl extends AfterSaleContract.AfterSalePresenter {

    public AfterSalePresenterImpl(AfterSaleContract.AfterSaleView view) {
        this.mModel = new AfterSaleModelImpl();
        this.onAttach(mModel, view);
    }

    @Override
    public void applyOrder(String orderNo,String reason,String subOrderId,String userPhone) {
        final AfterSaleContract.AfterSaleView mView = getView();
        // With no attached view nothing is sent and no loading is shown.
        if (null == mView) return;
        mView.showLoading("正在加载...");
        // observeOn moves every callback to the main thread because each one touches views; the
        // request itself still runs on the model's io thread.
        mModel.applyOrder(orderNo, reason, subOrderId, userPhone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BaseResult>() {
                    @Override
                    protected void _onError(String errorCode, String errorMsg) {
                        // The error path must hide loading itself, since onComplete never runs
                        // after onError.
                        mView.showError(errorCode, errorMsg);
                        mView.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to the presenter's composite so that disposing the composite
                        // cancels this request.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        mView.applyOrderResult(baseResult);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }
}
