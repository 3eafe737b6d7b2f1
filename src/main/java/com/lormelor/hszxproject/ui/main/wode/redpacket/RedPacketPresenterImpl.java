/*
 * Runs the two account requests for the view. Each method shows a loading message, observes the
 * model's Observable on the main thread and hands the item to the matching view callback. Loading
 * is hidden on completion or on error, and each subscription goes into the mCompositeDisposable
 * held by BasePresenter.
 */
package com.lormelor.hszxproject.ui.main.wode.redpacket;

import com.lormelor.hszxproject.data.remote.bean.response.ResponseAccountBean;
import com.lormelor.hszxproject.data.remote.bean.response.UserInfoBean;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class RedPacketPresenterImpl extends RedPacketContract.RedPacketPresenter {
    public RedPacketPresenterImpl(RedPacketContract.RedPacketView v) {
        // mModel is set before onAttach so the base class receives a real model along with the
        // view.
        mModel = new RedPacketModelImpl();
        this.onAttach(mModel, v);
    }

    @Override
    public void userCardDetail(String userId) {
        RedPacketContract.RedPacketView mView = getView();
        // With no attached view, nothing is requested and no loading dialog is shown.
        if (mView == null) return;
        mView.showLoading("正在加载...");
        // observeOn moves the callbacks to the main thread, because the model works on the io
        // scheduler and the view touches widgets.
        mModel.userCardDetail(userId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseAccountBean>() {
                    @Override
                    protected void _onError(String errorCode, String errorMsg) {
                        mView.showError(errorCode, errorMsg);
                        // An error ends the stream without onComplete, so this is the only place
                        // the dialog closes after a failure.
                        mView.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps the disposable in the shared container so this request can be
                        // disposed together with the others.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ResponseAccountBean userBean) {
                        mView.userCardDetailResult(userBean);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });

    }

    @Override
    public void getAgentUser() {
        RedPacketContract.RedPacketView mView = getView();
        // Same flow as userCardDetail, with no argument and the result sent to getAgentUserResult.
        if (mView == null) return;
        mView.showLoading("正在加载...");
        mModel.getAgentUser().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<UserInfoBean>() {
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
                    public void onNext(UserInfoBean userInfoBean) {
                        mView.getAgentUserResult(userInfoBean);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });

    }
}
