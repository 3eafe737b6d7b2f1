/*
 * Passes page requests from the view to AgentDetailModelImpl and sends the outcome back on the
 * main thread. Each call shows loading and subscribes. It then ends either with
 * getAgentPublicUserPageResult and hideLoading, or with showError and hideLoading.
 */
package com.lormelor.hszxproject.ui.main.partnter.staticstics.agent;

import com.lormelor.hszxproject.data.remote.bean.response.AgentPublicUserListBean;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class AgentDetailPresenterImpl extends AgentDetailContract.AgentDetailPresenter {

    public AgentDetailPresenterImpl(AgentDetailContract.AgentDetailView view) {
        this.mModel = new AgentDetailModelImpl();
        // Registers the model and the view with the base presenter, and getView later reads the
        // view back from it.
        onAttach(mModel, view);
    }
    @Override
    public void getAgentPublicUserPage(String districtCode,int pageIndex, int pageSize) {
        // Read once per call; the callbacks keep using this reference for as long as the request
        // runs.
        final AgentDetailContract.AgentDetailView mView = getView();
        // Makes no request while no view is attached.
        if (mView == null) {
            return;
        }
        mView.showLoading("正在加载...");
        mModel.getAgentPublicUserPage(districtCode,pageIndex, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<AgentPublicUserListBean>() {
                    @Override
                    protected void _onError(String errorCode, String errorMsg) {
                        // The error is shown before hideLoading, in the same order as the success
                        // path, where onComplete follows onNext.
                        mView.showError(errorCode, errorMsg);
                        mView.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so this subscription can be disposed along with the presenter's
                        // other subscriptions.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(AgentPublicUserListBean resultBean) {
                        mView.getAgentPublicUserPageResult(resultBean);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }
}
