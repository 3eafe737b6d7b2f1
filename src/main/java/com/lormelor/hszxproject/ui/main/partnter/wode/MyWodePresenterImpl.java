/*
 * Connects the user view to MyWodeModelImpl. getAgentUser starts the loading state, subscribes to
 * the model's stream, delivers results on the main thread and stores the subscription in the
 * inherited composite disposable. Data goes to the view's getAgentUser, completion hides the
 * loading, and an error shows the message and then hides the loading.
 */
package com.lormelor.hszxproject.ui.main.partnter.wode;

import com.lormelor.hszxproject.data.remote.bean.response.UserInfoBean;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class MyWodePresenterImpl extends MyWodeContract.WodePresenter {
    public MyWodePresenterImpl(MyWodeContract.MyWodeView view) {
        mModel = new MyWodeModelImpl();
        // onAttach is what makes getView return this view later.
        onAttach(mModel, view);
    }

    @Override
    public void getAgentUser() {
        // The view is read once and captured. Every callback below uses this local rather than
        // calling getView again.
        MyWodeContract.MyWodeView mView = getView();
        if (mView == null) {
            // Without an attached view no request is made.
            return;
        }
        mView.showLoading("正在加载...");
        mModel.getAgentUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to the presenter's composite so the base class can dispose it
                        // together with other requests.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        mView.getAgentUser(userInfoBean);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }

                    @Override
                    protected void _onError(String errorCode, String e) {
                        mView.showError(errorCode, e);
                        mView.hideLoading();
                    }
                });
    }
}
