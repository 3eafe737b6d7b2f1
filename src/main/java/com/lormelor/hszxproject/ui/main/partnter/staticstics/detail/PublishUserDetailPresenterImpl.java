/*
 * Passes consumer page requests from the view to PublishUserDetailModelImpl and sends the outcome
 * back on the main thread. Each call shows loading and subscribes. It then ends either with
 * getPublicUserPageResult and hideLoading, or with showError and hideLoading.
 */
package com.lormelor.hszxproject.ui.main.partnter.staticstics.detail;

import com.lormelor.hszxproject.data.remote.bean.response.PublicUserListBean;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class PublishUserDetailPresenterImpl extends PublishUserDetailContract.PublishUserDetailPresenter {

    public PublishUserDetailPresenterImpl(PublishUserDetailContract.PublishUserDetailView view) {
        this.mModel = new PublishUserDetailModelImpl();
        // Registers the model and the view with the base presenter, and getView later reads the
        // view back from it.
        onAttach(mModel, view);
    }
    @Override
    public void getPublicUserPage(int pageIndex, int pageSize,int type,String districtCode,boolean isMenuStatistics) {
        // Read once per call; the callbacks keep using this reference for as long as the request
        // runs.
        final PublishUserDetailContract.PublishUserDetailView mView = getView();
        // Makes no request while no view is attached.
        if (mView == null) {
            return;
        }
        mView.showLoading("正在加载...");
        mModel.getPublicUserPage(pageIndex, pageSize,type,districtCode,isMenuStatistics)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<PublicUserListBean>() {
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
                    public void onNext(PublicUserListBean resultBean) {
                        mView.getPublicUserPageResult(resultBean);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }
}
