/*
 * Loads the partner's marketing summary: the constructor builds the model and attaches it together
 * with the view, and getMyMarketingInfo subscribes to the model's observable on the main thread. A
 * loading dialog is shown before the request and hidden after an error or after completion, while
 * onNext hands the result bean to the view. Each subscription is added to the presenter's
 * composite disposable.
 */
package com.lormelor.hszxproject.ui.main.partnter.market;

import com.lormelor.hszxproject.data.remote.bean.response.MarketInfoBean;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class MarketPresenterImpl extends MarketContract.MarketPresenter{
    public MarketPresenterImpl(MarketContract.MarketView view) {
        mModel = new MarketModelImpl();
        onAttach(mModel, view);
    }

    @Override
    public void getMyMarketingInfo() {
         MarketContract.MarketView mView = getView();
        // Without an attached view no request is made and no dialog is shown.
        if (mView == null) return;
        mView.showLoading("正在加载...");
        mModel.getMyMarketingInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<MarketInfoBean>() {
                    @Override
                    protected void _onError(String errorCode, String errorMessage) {
                        mView.showError(errorCode, errorMessage);
                        mView.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(MarketInfoBean bean) {
                        mView.getMyMarketingInfoResult(bean);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }
}
