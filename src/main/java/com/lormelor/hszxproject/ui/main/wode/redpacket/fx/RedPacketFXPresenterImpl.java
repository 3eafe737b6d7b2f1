/*
 * Drives the red-packet share screen. Each of the two requests first checks that a view is
 * attached, then shows a loading indicator and calls the model. It delivers the result to the view
 * on the Android main thread. Every subscription is added to the presenter's mCompositeDisposable
 * in onSubscribe. The loading indicator is hidden in onComplete or in _onError, not in onNext.
 */
package com.lormelor.hszxproject.ui.main.wode.redpacket.fx;

import com.lormelor.hszxproject.data.remote.bean.response.RedPacketGetBean;
import com.lormelor.hszxproject.data.remote.bean.response.RedPacketShareBean;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class RedPacketFXPresenterImpl extends RedPacketFXContract.RedPacketPresenter{

    public RedPacketFXPresenterImpl(RedPacketFXContract.RedPacketView view){
        // The model has to exist before onAttach, which receives it together with the view.
        mModel = new RedPacketFXModelImpl();

        onAttach(mModel,view);
    }

    @Override
    public void redPacketShare(String code, float totalAmount, String remark) {
        RedPacketFXContract.RedPacketView mView = getView();
       // With no attached view the request is dropped and nothing is shown or called.
       if (mView == null){
           return;
       }
       // Loading is shown before subscribing. The callbacks use the local mView captured here, not
       // a fresh getView(), so they reach the view that started the request.
       mView.showLoading("正在加载...");
        ((RedPacketFXContract.RedPacketModel) mModel).redPacketShare(code,totalAmount,remark)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<RedPacketShareBean>() {
                    @Override
                    protected void _onError(String code,String message) {
                        mView.showError(code,message);
                        mView.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        RedPacketFXPresenterImpl.this.mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(RedPacketShareBean redPacketShareBean) {
                        // The share result goes to the view as is, and loading stays up until
                        // onComplete.
                        mView.redPacketShareResult(redPacketShareBean);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });


    }

    @Override
    public void redPacketGet(String code) {
        RedPacketFXContract.RedPacketView mView = getView();
        if (mView == null){
            return;
        }
        mView.showLoading("正在加载...");
        ((RedPacketFXContract.RedPacketModel) mModel).redPacketGet(code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ArrayList<RedPacketGetBean>>() {
                    @Override
                    protected void _onError(String code,String message) {
                        mView.showError(code,message);
                        mView.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        RedPacketFXPresenterImpl.this.mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ArrayList<RedPacketGetBean> redPacketGetBean) {
                        // The list is passed on unchanged, including an empty one.
                        mView.redPacketGetResult(redPacketGetBean);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }
}
