/*
 * Connects the view to ScanRunResultModelImpl: the constructor creates the model and attaches both
 * through onAttach. getGameRaceVo shows the loading dialog and observes the model on the main
 * thread. It passes the bean, errors and completion back to the view and adds each subscription to
 * mCompositeDisposable.
 */
package com.lormelor.hszxproject.ui.main.scan;

import com.lormelor.hszxproject.data.remote.bean.response.GameRaceBean;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class ScanRunResultPresenterImpl extends ScanRunResultContract.ScanRunResultPresenter {
    public ScanRunResultPresenterImpl(ScanRunResultContract.ScanRunResultView view) {
        mModel = new ScanRunResultModelImpl();
        onAttach(mModel, view);
    }

    @Override
    public void getGameRaceVo(String id, String userId) {
        // The view is captured once; if it is already detached, no request is made and no loading
        // dialog is shown.
        final ScanRunResultContract.ScanRunResultView mView = getView();
        if (mView == null) return;
        mView.showLoading("正在加载...");
        (mModel).getGameRaceVo(id, userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<GameRaceBean>() {

                    @Override
                    protected void _onError(String code, String errorMsg) {
                        // The loading dialog is closed here as well as in onComplete, because an
                        // error ends the stream without onComplete.
                        mView.showError(code,errorMsg);
                        mView.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription to mCompositeDisposable lets the base presenter
                        // dispose it together with its other subscriptions.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(GameRaceBean bean) {
                        // Runs on the main thread because of observeOn, so the view can update its
                        // widgets directly.
                        mView.getGameRaceVoResult(bean);

                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }
}
