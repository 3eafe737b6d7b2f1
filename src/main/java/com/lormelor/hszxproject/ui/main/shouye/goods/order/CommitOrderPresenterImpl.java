/*
 * Runs each commit-order request for the view. It shows a loading message and subscribes to the
 * matching model Observable, with results delivered on the Android main thread. The one emitted
 * value goes to the view callback that matches the request. Loading is hidden in onComplete after
 * success, or in _onError next to showError. Each subscription's Disposable goes into
 * mCompositeDisposable from BasePresenter. If no view is attached when a method is called, the
 * method returns without sending anything.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.order;

import com.lormelor.hszxproject.data.remote.bean.request.RequestPayInfoBean;
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.data.remote.bean.response.ReponseCreateOrderBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResponseWxPayBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.lormelor.hszxproject.ui.main.hudong.mdm.StringResponse;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class CommitOrderPresenterImpl extends CommitOrderContract.CommitOrderPresenter {

    public CommitOrderPresenterImpl(CommitOrderContract.CommitOrderView view) {
        // mModel must be set first because onAttach receives it as an argument.
        mModel = new CommitOrderModelImpl();
        onAttach(mModel, view);
    }

    @Override
    public void createWxOrder(int type, String clientIp, String shoppingCartId,String addressId, RequestPayInfoBean payInfoBean) {
        // Read once into a local that the observer callbacks capture, so they use this view rather
        // than a later getView result.
        CommitOrderContract.CommitOrderView mView = getView();
        // With no view there is nowhere to report, so no loading is shown and no request starts.
        if (mView == null) {
            return;
        }
        mView.showLoading("正在加载...");
        // The model already runs on io; observeOn moves the callbacks to the main thread so they
        // can touch views.
        mModel.createWxOrder(type, clientIp, shoppingCartId,addressId,payInfoBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseWxPayBean>() {
                    @Override
                    protected void _onError(String errorCode, String errorMessage) {
                        // An error never reaches onComplete, so loading has to be hidden here as
                        // well.
                        mView.showError(errorCode, errorMessage);
                        mView.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the Disposable lets this request be disposed together with the
                        // presenter's other requests through mCompositeDisposable.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ResponseWxPayBean response) {
                        // Receives the payload the model already unwrapped from its ResultBean.
                        mView.createWxOrderResult(response);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void createAliOrder(int type, String clientIp, String shoppingCartId, String addressId,RequestPayInfoBean payInfoBean) {
        CommitOrderContract.CommitOrderView mView = getView();
        if (mView == null) {
            return;
        }
        mView.showLoading("正在加载...");
        mModel.createAliOrder(type, clientIp, shoppingCartId,addressId, payInfoBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<StringResponse>() {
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
                    public void onNext(StringResponse response) {
                        // payInfoBean is read when the response arrives, so the pay type at that
                        // moment picks the callback: getPayType() 0 goes to redPacketOrderResult,
                        // and any other value, such as 1, goes to createAliOrderResult.
                        if (payInfoBean.getPayType() == 0){
                            mView.redPacketOrderResult(response);
                        }else {
                            mView.createAliOrderResult(response);
                        }

                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void loadOrderDetail(String id) {
        CommitOrderContract.CommitOrderView mView = getView();
        if (mView == null) {
            return;
        }
        mView.showLoading("正在加载...");
        // Order detail shows the same loading message as the create calls and hides it the same
        // way.
        mModel.loadOrderDetail(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResultBean<ReponseCreateOrderBean>>() {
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
                    public void onNext(ResultBean<ReponseCreateOrderBean> response) {
                        // Passes the whole ResultBean, because the model emits it unwrapped only
                        // for the Wx order.
                        mView.loadOrderDetailResult(response);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void cancelOrder(String id) {
        CommitOrderContract.CommitOrderView mView = getView();
        if (mView == null) {
            return;
        }
        mView.showLoading("正在加载...");
        mModel.cancelOrder(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<StringResponse>() {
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
                    public void onNext(StringResponse response) {
                        // Only a successful cancel reaches this callback; a nonzero code arrives
                        // through _onError instead.
                        mView.cancelOrderResult(response);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void orderConfirm(String orderNo, String id) {
        CommitOrderContract.CommitOrderView mView = getView();
        if (mView == null) {
            return;
        }
        mView.showLoading("正在加载...");
        mModel.orderConfirm(orderNo,id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BaseResult>() {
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
                    public void onNext(BaseResult response) {
                        // Called only when the server returned code 0 for this orderNo and id.
                        mView.orderConfirmResult(response);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void createRedPacketOrder(int type, String clientIp, String shoppingCartId, String addressId,RequestPayInfoBean payInfoBean) {
        CommitOrderContract.CommitOrderView mView = getView();
        if (mView == null) {
            return;
        }
        mView.showLoading("正在加载...");
        mModel.createRedPacketOrder(type, clientIp, shoppingCartId,addressId, payInfoBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BaseResult>() {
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
                    public void onNext(BaseResult response) {
                        mView.createRedPacketOrderResult(response);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

}
