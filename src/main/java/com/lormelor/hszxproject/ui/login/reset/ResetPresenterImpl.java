/*
 * Runs the send-code and reset-password requests for a ResetView. Each method shows a loading
 * dialog and subscribes to the model's Observable, with results delivered on the Android main
 * thread. It then maps the server's BaseResult code onto a success callback or showError.
 * Subscriptions are added to mCompositeDisposable from BasePresenter.
 */
package com.lormelor.hszxproject.ui.login.reset;

import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class ResetPresenterImpl extends ResetContract.ResetPresenter {

    public ResetPresenterImpl(ResetContract.ResetView view) {
        // Each presenter owns its own ResetModelImpl and registers it together with the view
        // through onAttach.
        this.mModel = new ResetModelImpl();
        onAttach(this.mModel, view);
    }

    @Override
    public void sendCode(String phone) {
        final ResetContract.ResetView mView = getView();
        // If no view is attached, no loading dialog appears and no request is sent.
        if (mView == null) return;
        mView.showLoading("正在加载...");
        // observeOn delivers the callbacks on the main thread so they can touch the view, while
        // the network call itself runs on the IO scheduler set in ResetModelImpl.
        mModel.sendCode(phone).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BaseResult>() {
                    @Override
                    protected void _onError(String errorCode, String errorMsg) {
                        // The dialog is hidden here because onComplete never follows an error.
                        mView.showError(errorCode, errorMsg);
                        mView.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the Disposable lets the subscription be disposed through
                        // mCompositeDisposable.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        // Code 0 means success. Any other code, such as 1001, is passed to
                        // showError as the string "1001" along with the server's message.
                        if (baseResult.getCode() == 0) {
                            mView.onSendCodeResult();
                        } else {
                            mView.showError("" + baseResult.getCode(), baseResult.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The dialog is hidden after onNext has handled the result, whether that
                        // result was a success or a server error code.
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void resetPwd(String number, String code, String password) {
        final ResetContract.ResetView mView = getView();
        if (mView == null) return;
        mView.showLoading("正在加载...");
        // number and code fill the phone and verification code arguments of the model call by
        // position.
        mModel.resetPwd(number, code, password).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BaseResult>() {
                    @Override
                    protected void _onError(String errorCode, String errorMsg) {
                        mView.showError(errorCode, errorMsg);
                        mView.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        if (baseResult.getCode() == 0) {
                            mView.onResetPwd();
                        } else {
                            mView.showError("" + baseResult.getCode(), baseResult.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }
}
