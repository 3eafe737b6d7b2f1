/*
 * Drives the recharge screen's two order calls. Each method shows a loading state, subscribes to
 * the matching model observable on the Android main thread and hands the single result to the
 * view. It hides the loading state on completion or on error. The constructor creates and attaches
 * the model, and both methods rely on that having happened.
 */
package com.lormelor.hszxproject.ui.main.wode.redpacket.cz;

import com.lormelor.hszxproject.data.remote.bean.request.RequestPayInfoBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResponseWxPayBean;
import com.lormelor.hszxproject.ui.main.hudong.mdm.StringResponse;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class RedPacketCZPresenterImpl extends RedPacketCZContract.RedPacketPresenter{
    public RedPacketCZPresenterImpl(RedPacketCZContract.RedPacketView view) {
        mModel = new RedPacketCZModelImpl();
        onAttach(mModel, view);
    }

    @Override
    public void createWxOrder(String clientIp,RequestPayInfoBean payInfoBean) {
        RedPacketCZContract.RedPacketView mView = getView();
        // With no attached view the request is skipped entirely, and the callbacks below keep
        // using this one captured reference.
        if (mView == null) return;
        mView.showLoading("正在加载...");
        mModel.createWxOrder(clientIp,payInfoBean).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver<ResponseWxPayBean>() {
            @Override
            protected void _onError(String code, String message) {
                mView.showError(code, message);
                // An error ends the stream without onComplete, so the loading state must be hidden
                // here as well.
                mView.hideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Keeping the Disposable in mCompositeDisposable lets the presenter dispose this
                // request together with its other subscriptions.
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(ResponseWxPayBean response) {
                mView.createWxOrderResult(response);
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        });
    }

    @Override
    public void createAliOrder(String clientIp, RequestPayInfoBean payInfoBean) {
        RedPacketCZContract.RedPacketView mView = getView();
        if (mView == null) return;
        mView.showLoading("正在加载...");
        // Same flow as the WeChat order, except the view receives the full StringResponse instead
        // of a data payload.
        mModel.createAliOrder(clientIp,payInfoBean).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver<StringResponse>() {
            @Override
            protected void _onError(String code, String message) {
                mView.showError(code, message);
                mView.hideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(StringResponse response) {
                mView.createAliOrderResult(response);
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        });
    }
}
