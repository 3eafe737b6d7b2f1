/*
 * Drives the honey list screen: it creates MyHoneyModelImpl and attaches it together with the
 * view. On each load it shows a loading message, fetches the page, and hands the list or the error
 * to the view on the main thread.
 */
package com.lormelor.hszxproject.ui.main.wode.honey;

import com.lormelor.hszxproject.data.remote.bean.response.HoneyDetailBean;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class MyHoneyPresenterImpl extends MyHoneyContract.MyHoneyPresenter {


    public MyHoneyPresenterImpl(MyHoneyContract.MyHoneyView mView) {
        mModel = new MyHoneyModelImpl();
        onAttach(mModel, mView);
    }

    @Override
    public void loadMyHoney(int pageSize, int page) {
        final MyHoneyContract.MyHoneyView mView = getView();
        // With no attached view there is nowhere to show a result, so no request is made.
        if (mView == null) return;
        // The loading text stays until onComplete or _onError calls hideLoading.
        mView.showLoading("正在加载...");
        mModel.loadMyHoney(pageSize, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ArrayList<HoneyDetailBean>>() {
                    @Override
                    protected void _onError(String code, String message) {
                        // onComplete never follows an error, so this is the only place loading
                        // ends on failure; the error is shown first.
                        mView.showError(code, message);
                        mView.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription to mCompositeDisposable lets the request be
                        // disposed together with the presenter's other subscriptions.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ArrayList<HoneyDetailBean> o) {
                        mView.loadMyHoneyResult(o);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });

    }
}
