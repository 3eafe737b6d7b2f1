/*
 * Connects the add-friend view to its model: it shows loading, runs the model's search and sends
 * the result or error back to the view on the main thread.
 */
package com.lormelor.hszxproject.ui.main.hudong.addfriend;

import com.lormelor.hszxproject.data.remote.bean.response.AddFriendBean;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class AddFriendPresenterImpl extends AddFriendContract.AddFriendPresenter {

    /**
     * The model is created here and attached together with the view, so mModel and getView are
     * ready before any search.
     */
    public AddFriendPresenterImpl(AddFriendContract.AddFriendView view) {
        mModel = new AddFriendModelImpl();
        onAttach(mModel, view);
    }

    @Override
    public void loadFriendInfo(String loginName) {

        final AddFriendContract.AddFriendView mView = getView();
        // With no view attached, no request is made.
        if (mView == null) return;
        mView.showLoading("正在加载...");
        mModel
                .loadFriendInfo(loginName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<AddFriendBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is kept in the presenter's composite so it can be
                        // disposed along with the presenter's other subscriptions.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    protected void _onError(String code, String message) {
                        // On error onComplete does not run, so loading must be hidden here as
                        // well.
                        mView.showError(code, message);
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(AddFriendBean bean) {
                        mView.loadFriendInfoResult(bean);
                    }

                    @Override
                    public void onComplete() {
                        // On success loading is hidden only after onNext has delivered the result.
                        mView.hideLoading();
                    }
                });
    }
}
