/*
 * Drives the gift-list load: it shows loading on the view, subscribes to the model and passes the
 * results or error back to the view on the main thread. The subscription is added to
 * mCompositeDisposable.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.act.gift.goods;

import com.lormelor.hszxproject.data.remote.bean.response.RunGiftBean;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class RunGiftSelectPresenterImpl extends RunGiftSelectContract.RunGiftSelectPresenter {

    public RunGiftSelectPresenterImpl(RunGiftSelectContract.RunGiftSelectView view) {
        // The model must be assigned before onAttach so that both are registered with the base
        // presenter.
        mModel = new RunGiftSelectModelImpl();
        onAttach(mModel, view);
    }

    @Override
    public void getSubConfigList() {
        final RunGiftSelectContract.RunGiftSelectView mView = getView();
        // With no view attached, the request is skipped entirely and no loading dialog is shown.
        if (mView == null) {
            return;
        }
        mView.showLoading("正在加载...");
        // observeOn moves the view calls onto the main thread, because the model emits on an IO
        // thread.
        mModel.getSubConfigList().observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver<ArrayList<RunGiftBean>>() {
            @Override
            protected void _onError(String code, String message) {
                // On error the loading dialog is hidden here, since onComplete does not run after
                // an error.
                mView.showError(code, message);
                mView.hideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Once the disposable is held in mCompositeDisposable, disposing that cancels this
                // request.
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(ArrayList<RunGiftBean> value) {
                mView.getSubConfigListResult(value);
            }

            @Override
            public void onComplete() {
                // Hides loading only after the single list emitted by the model has been
                // delivered.
                mView.hideLoading();
            }
        });
    }
}
