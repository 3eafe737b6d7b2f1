/*
 * Requests one record page from the model and delivers it to the view on the Android main thread.
 * It hides the loading state on completion or on error. The constructor's attach step must come
 * first.
 */
package com.lormelor.hszxproject.ui.main.wode.redpacket.detail;

import com.lormelor.hszxproject.data.remote.bean.response.RedPacketDetailBean;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class RedPacketDetailPresenterImpl extends RedPacketDetailContract.RedPacketDetailPresenter {

    public RedPacketDetailPresenterImpl(RedPacketDetailContract.RedPacketDetailView view) {
        mModel = new RedPacketDetailModelImpl();
        onAttach(mModel, view);
    }

    @Override
    public void getMyRedEnvRecordPage(int pageIndex, int pageSize) {
        RedPacketDetailContract.RedPacketDetailView mView = getView();
        // A detached view skips the request, so no loading state and no callback happen.
        if (mView == null) return;
        mView.showLoading("正在加载...");
        mModel.getMyRedEnvRecordPage(pageIndex,pageSize).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver<RedPacketDetailBean>() {
            @Override
            protected void _onError(String code, String message) {
                mView.showError(code, message);
                mView.hideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is kept in mCompositeDisposable with the presenter's others so
                // all of them can be disposed together.
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(RedPacketDetailBean response) {
                mView.getMyRedEnvRecordPageResult(response);
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        });
    }
}
