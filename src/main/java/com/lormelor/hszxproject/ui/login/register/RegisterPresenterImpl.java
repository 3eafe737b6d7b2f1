/*
 * Drives the two requests for the view. Each method shows a loading dialog and subscribes to the
 * model's Observable, with results delivered on the main thread. It then maps the outcome to
 * onRegister or onSendCode, showError and hideLoading. Each subscription is added to
 * mCompositeDisposable, which is inherited from BasePresenter.
 */
package com.lormelor.hszxproject.ui.login.register;

import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class RegisterPresenterImpl extends RegisterContract.RegisterDialogPresenter {

    /**
     * The model is created before onAttach so BasePresenter receives both at once.
     */
    public RegisterPresenterImpl(RegisterContract.RegisterDialogView view) {
        mModel = new RegisterModelImpl();
        onAttach(mModel,view);

    }

    @Override
    public void register(String userName, String loginName, String password, String phoneNum, String vrCode, int registType, String openId, final String unionid, String headImgUrl, int sex, String city) {
        // The view is fetched once and captured, so every callback uses that reference; with no
        // view attached, the call returns without sending anything.
        final RegisterContract.RegisterDialogView mView = getView();
        if (mView == null) return;
        mView.showLoading("正在加载...");
        // observeOn moves the callbacks to the main thread because they touch dialogs, toasts and
        // finish().
        mModel.register(userName,loginName,password,phoneNum,vrCode,registType,openId,unionid,headImgUrl,sex,city)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BaseResult>() {
                    @Override
                    protected void _onError(String errorCode, String errorMessage) {
                        // The dialog is hidden here as well because in RxJava onComplete never
                        // follows an error.
                        mView.showError(errorCode,errorMessage);
                        mView.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracking the disposable lets the presenter's composite cancel this
                        // request together with its other subscriptions.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseResult data) {
                        if (data.getCode() == 0) {
                            mView.onRegister();
                        } else {
                            mView.showError("" + data.getCode(), data.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // On success this runs after onNext, which for code 0 has already finished
                        // the activity through onRegister.
                        mView.hideLoading();

                    }

                });
    }

    @Override
    public void sendCode(String mobile) {
        final RegisterContract.RegisterDialogView mView = getView();

        if (mView == null) return;
        mView.showLoading("正在加载...");
        mModel.sendCode(mobile).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BaseResult>() {
                    @Override
                    protected void _onError(String errorCode, String errorMessage) {
                        // Same error path as register: show the message, then hide the dialog,
                        // since no onComplete follows.
                        mView.showError(errorCode, errorMessage);
                        mView.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseResult data) {
                                // Reports success only for code 0, as in register.
                                if (data.getCode() == 0) {
                                    mView.onSendCode();
                                } else {
                                    // Unlike register, the model does not filter sendCode results,
                                    // so a non-zero code arrives as a normal value and is shown as
                                    // an error here.
                                    mView.showError("" + data.getCode(), data.getMessage());
                                }
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();

                    }

                });

    }
}
