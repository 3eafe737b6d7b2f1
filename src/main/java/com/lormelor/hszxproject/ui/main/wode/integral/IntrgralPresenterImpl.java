/*
 * Drives both points requests for the view. Each call shows a loading dialog, subscribes to the
 * model's Observable on the main thread, and forwards the data, or the error code and message, to
 * the view, hiding the dialog at the end. The view is captured once per call, so the callbacks use
 * the view that was attached when the request started.
 */
package com.lormelor.hszxproject.ui.main.wode.integral;

import com.lormelor.hszxproject.data.remote.bean.response.SendIntegralBean;
import com.lormelor.hszxproject.data.remote.bean.response.UserCreditBean;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class IntrgralPresenterImpl extends IntrgralContract.IntrgralPresenter {
    public IntrgralPresenterImpl(IntrgralContract.IntrgralView mView) {
        // The model is created first because onAttach receives it together with the view.
        mModel = new IntrgralModelImpl();
        onAttach(mModel, mView);
    }

    @Override
    public void userAccountCredit() {
        final IntrgralContract.IntrgralView mView = getView();
        // With no attached view the request is skipped, so no loading dialog is opened.
        if (mView == null) {
            return;
        }
        mView.showLoading("正在加载...");
        // observeOn moves every callback to the main thread, where the view's widgets may be
        // touched.
        mModel.userAccountCredit()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<UserCreditBean>() {
                    @Override
                    protected void _onError(String code, String message) {
                        // Errors hide the dialog here because onComplete is not called after an
                        // error.
                        mView.showError(code, message);
                        mView.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is kept in the inherited mCompositeDisposable.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserCreditBean data) {
                        mView.userAccountCreditResult(data);
                    }

                    @Override
                    public void onComplete() {
                        // The dialog is hidden only after onNext has delivered the data, because
                        // the model completes right after emitting.
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void sendGiftIntegral(int integral, String userId) {
        final IntrgralContract.IntrgralView mView = getView();
        if (mView == null) {
            return;
        }
        mView.showLoading("正在加载...");
        // Same flow as userAccountCredit; on success the view itself reloads the balance.
        mModel.sendGiftIntegral(integral, userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<SendIntegralBean>() {
                    @Override
                    protected void _onError(String code, String message) {
                        mView.showError(code, message);
                        mView.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(SendIntegralBean data) {
                        mView.sendGiftIntegralResult(data);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

}
