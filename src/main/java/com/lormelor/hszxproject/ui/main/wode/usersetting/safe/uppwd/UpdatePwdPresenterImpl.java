/*
 * Runs the password-change request. The constructor creates the model and attaches it together
 * with the view. updatePwd shows loading, subscribes to the model's Observable on the main thread,
 * and forwards the reply or the error to the view.
 */
package com.lormelor.hszxproject.ui.main.wode.usersetting.safe.uppwd;

import com.lormelor.hszxproject.ui.main.UpdatePwd.usersetting.safe.uppwd.UpdatePwdModelImpl;
import com.lormelor.hszxproject.ui.main.hudong.mdm.StringResponse;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class UpdatePwdPresenterImpl extends UpdatePwdContract.UpdatePwdPresenter {

    public UpdatePwdPresenterImpl(UpdatePwdContract.UpdatePwdView view) {
        mModel = new UpdatePwdModelImpl();
        onAttach(mModel, view);
    }

    @Override
    public void updatePwd(String oldPwd, String newPwd) {
        // Captured once and reused by every callback. If no view is attached, nothing is sent.
        final UpdatePwdContract.UpdatePwdView  mView = getView();
        if (mView == null) {
            return;
        }
        mView.showLoading("正在加载...");
        // observeOn makes the view callbacks below run on the Android main thread, whatever thread
        // the model's Observable emits on.
        mModel.updatePwd(oldPwd, newPwd).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<StringResponse>() {
                    @Override
                    protected void _onError(String code, String message) {
                        mView.showError(code,message);
                        mView.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription goes into the inherited mCompositeDisposable, which
                        // holds it alongside any others.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(StringResponse data) {
                        mView.updatePwdResult(data);
                    }

                    @Override
                    public void onComplete() {
                        // Loading is hidden here on completion, and _onError hides it on failure,
                        // so both ways the request can end close the dialog.
                        mView.hideLoading();
                    }
                });
    }
}
