/*
 * Connects the marketing activity list screen to its model. Each call takes the current view,
 * subscribes to the model observable on the main thread, adds the subscription to the presenter's
 * composite disposable, and forwards results or errors to the view. Page loads open no dialog and
 * depend on the view's showError to stop the refresh spinner, while game start brackets its
 * request with showLoading and hideLoading.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.act;

import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.data.remote.bean.response.MarketActivityPageBean;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class MarketActPresenterImpl extends MarketActContract.MarketActPresenter {

    public MarketActPresenterImpl(MarketActContract.MarketActView view) {
        mModel = new MarketActModelImpl();
        onAttach(mModel, view);
    }


    @Override
    public void getActivityPage(int pageIndex, int pageSize, int themeActivityId) {

        final MarketActContract.MarketActView mView = getView();
        // When no view is attached, the method returns without making a request.
        if (mView == null) return;
        mModel.getActivityPage(pageIndex, pageSize,themeActivityId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<MarketActivityPageBean>() {
                    @Override
                    protected void _onError(String code, String message) {
                        mView.showError(code, message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(MarketActivityPageBean bean) {
                        mView.getActivityPageResult(bean);
                    }

                    // There is nothing to do on completion: the page was already delivered in
                    // onNext and no dialog was opened.
                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void gameStart(String activityId) {
        final MarketActContract.MarketActView mView = getView();
        if (mView == null) return;

        // The dialog is hidden either in _onError or in onComplete, and onNext alone does not
        // close it.
        mView.showLoading("正在加载...");
        mModel.gameStart(activityId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BaseResult>() {
                    @Override
                    protected void _onError(String code, String message) {
                        // The view's showError also serves page loads, so here it also stops the
                        // refresh spinner and ends load-more.
                        mView.showError(code, message);
                        mView.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        mView.gameStartResult(baseResult);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }
}
