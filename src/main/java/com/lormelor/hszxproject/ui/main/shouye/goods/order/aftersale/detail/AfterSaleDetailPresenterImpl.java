/*
 * Connects the after-sale detail view to its model: the constructor makes the model and attaches
 * both, and afterSaleDetail shows the loading dialog, starts the request, and moves its results
 * onto the main thread before handing them to the view.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.order.aftersale.detail;

import com.lormelor.hszxproject.data.remote.bean.response.AfterSaleDetailBean;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class AfterSaleDetailPresenterImpl extends AfterSaleDetailContract.AfterSalePresenter {


    public AfterSaleDetailPresenterImpl(AfterSaleDetailContract.AfterSaleView view) {
        this.mModel = new AfterSaleDetailModelImpl();
        onAttach(mModel, view);
    }

    @Override
    public void afterSaleDetail(String id) {
        // The view is read once; if none is attached, no loading dialog is shown and no request
        // starts.
        final AfterSaleDetailContract.AfterSaleView mView = getView();
        if (mView == null) {
            return;
        }
        mView.showLoading("正在加载...");
        // observeOn moves every callback below onto the main thread, so they can touch views
        // directly.
        mModel.afterSaleDetail(id).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver<AfterSaleDetailBean>() {
            @Override
            protected void _onError(String code, String message) {
                // The code here is what the activity compares with "401"; loading is hidden on
                // error as well as on completion.
                mView.showError(code, message);
                mView.hideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is added to the presenter's composite disposable.
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(AfterSaleDetailBean afterSaleDetailBean) {
                mView.afterSaleDetailResult(afterSaleDetailBean);
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        });
    }
}
