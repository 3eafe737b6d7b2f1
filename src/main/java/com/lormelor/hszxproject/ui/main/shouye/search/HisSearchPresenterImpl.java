/*
 * Runs a search for the view. It shows loading, then subscribes to the model's Observable with
 * results delivered on the main thread. It passes the reply, or the error, back to the view before
 * hiding loading. The model is created in the constructor and handed to the base presenter
 * together with the view.
 */
package com.lormelor.hszxproject.ui.main.shouye.search;

import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.lormelor.hszxproject.ui.main.shouye.goods.GoodsInfo;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class HisSearchPresenterImpl extends HisSearchContract.HisSearchPresenter {

    public HisSearchPresenterImpl(HisSearchContract.HisSearchView view) {
        mModel = new HisSearchModelImpl();
        onAttach(mModel, view);
    }

    @Override
    public void search(String keyword) {
        final HisSearchContract.HisSearchView mView = getView();
        // With no attached view nothing starts, so no loading dialog is left open.
        if (mView == null) return;
        mView.showLoading("正在搜索...");
        ((HisSearchContract.HisSearchModel) mModel).search(keyword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResultBean<ArrayList<GoodsInfo.DataBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept with the presenter's other subscriptions in mCompositeDisposable.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ResultBean<ArrayList<GoodsInfo.DataBean>> result) {
                        mView.searchResult(result);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }

                    @Override
                    protected void _onError(String code, String message) {
                        // An error ends the stream without onComplete, so loading is hidden here
                        // as well.
                        mView.showError(code, message);
                        mView.hideLoading();
                    }
                });
    }
}
