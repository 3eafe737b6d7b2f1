/*
 * Presenter for the change-phone flow: it builds its own UpdatePhoneModelImpl, subscribes to each
 * request, and forwards results to the view on the Android main thread. Both methods follow one
 * pattern: show loading, subscribe, hand onNext to the matching view result method, and hide
 * loading on completion or error. Subscriptions go into the inherited mCompositeDisposable.
 */
package com.lormelor.hszxproject.ui.main.wode.usersetting.safe.upphone;

import com.lormelor.hszxproject.ui.main.hudong.mdm.StringResponse;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class UpdatePhonePresenterImpl extends UpdatePhoneContract.UpdatePhonePresenter {
    public UpdatePhonePresenterImpl(UpdatePhoneContract.UpdatePhoneView view) {
        // mModel must be set before onAttach, which receives it along with the view.
        this.mModel = new UpdatePhoneModelImpl();
        onAttach(mModel, view);
    }


    @Override
    public void updatePhone(String newCode, String oldCode) {
        // The view is captured once per call, so the callbacks use this instance. With no attached
        // view, the request is skipped and no loading dialog is shown.
        final UpdatePhoneContract.UpdatePhoneView mView = getView();
        if (mView == null) {
            return;
        }
        mView.showLoading("正在加载...");
        // observeOn moves the callbacks to the main thread because they update views and show
        // toasts.
        mModel.updatePhone(newCode,oldCode).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver<StringResponse>() {
            @Override
            protected void _onError(String errorCode, String errorMsg) {
                // hideLoading is also called here because a failed stream never reaches
                // onComplete.
                mView.showError(errorCode, errorMsg);
                mView.hideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(StringResponse stringResponse) {
                mView.updatePhoneResult(stringResponse);
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        });
    }

    @Override
    public void sendPhoneCode(String phoneNumber) {
        final UpdatePhoneContract.UpdatePhoneView mView = getView();
        if (mView == null) {
            return;
        }
        mView.showLoading("正在加载...");
        mModel.sendPhoneCode(phoneNumber).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver<StringResponse>() {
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
            public void onNext(StringResponse stringResponse) {
                mView.sendPhoneCodeResult(stringResponse);
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        });
    }
}
