/*
 * Builds its own MarketRedModelImpl, attaches it with the view, and turns each page request into a
 * subscription whose results come back on the main thread. showLoading is called first. A page
 * goes to getMyRedEnvelopPageResult and completion calls hideLoading, while an error calls
 * showError and then hideLoading. Each subscription is added to mCompositeDisposable.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.red;

import com.lormelor.hszxproject.data.remote.bean.response.MarketRedBean;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class MarketRedPresenterImpl extends MarketRedContract.MarketRedPresenter {


    public MarketRedPresenterImpl(MarketRedContract.MarketRedView view) {
        mModel = new MarketRedModelImpl();
        onAttach(mModel, view);
    }

    @Override
    public void getMyRedEnvelopPage(int pageIndex, int pageSize) {
        // The view is read once; with no view attached the request is not made, and the callbacks
        // below keep this reference.
        final MarketRedContract.MarketRedView mView = getView();
        if (mView == null) {
            return;
        }
        mView.showLoading("正在加载...");
        mModel.getMyRedEnvelopPage(pageIndex, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<MarketRedBean>() {
                    @Override
                    protected void _onError(String code, String msg) {
                        mView.showError(code, msg);
                        mView.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(MarketRedBean result) {
                        mView.getMyRedEnvelopPageResult(result);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }
}
