/*
 * Gets one page of messages from PushModelImpl and sends the outcome to the attached view on the
 * Android main thread. Success calls the result method, then hideLoading. An error calls
 * showError, then hideLoading. Each subscription is added to the presenter's composite disposable.
 */
package com.lormelor.hszxproject.ui.main.partnter.message.push;

import com.lormelor.hszxproject.data.remote.bean.response.SystemUserMessagePageBean;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class PushPresenterImpl extends PushContract.PushPresenter {

    public PushPresenterImpl(PushContract.PushView mView) {
        super();
        mModel = new PushModelImpl();
        // Attaches the model created here together with the given view, so getView and mModel are
        // usable from then on.
        onAttach(mModel,mView);
    }
    @Override
    public void getSystemUserMessagePageBean(int curPage ,int pageSize) {
        PushContract.PushView mView = this.getView();
        // With no attached view, no request is made at all.
        if(mView == null) return;
        mView.showLoading("正在加载...");
        mModel.getSystemUserMessagePageBean(curPage ,pageSize).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver<SystemUserMessagePageBean>() {
            @Override
            protected void _onError(String errorCode, String errorMessage) {
                mView.showError(errorCode, errorMessage);
                mView.hideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }


            @Override
            public void onNext(SystemUserMessagePageBean mGoodsInfo) {
                mView.getSystemUserMessagePageBeanResult(mGoodsInfo);
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        });
    }

}
