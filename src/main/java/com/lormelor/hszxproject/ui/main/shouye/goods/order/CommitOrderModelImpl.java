/*
 * Wraps each blocking HttpClient order call in a cold Observable that runs on the io scheduler
 * once subscribed. Every method has the same shape. It calls the server and treats any nonzero
 * code as failure by throwing ApiException with the code as text and the server message. Otherwise
 * it emits one value and completes. An exception thrown inside Observable.create reaches the
 * subscriber's onError, so a subscriber sees either one onNext then onComplete, or one error.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.order;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.request.RequestPayInfoBean;
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.data.remote.bean.response.ReponseCreateOrderBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResponseWxPayBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.lormelor.hszxproject.ui.main.hudong.mdm.StringResponse;
import com.mg.mvp.network.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class CommitOrderModelImpl implements CommitOrderContract.CommitOrderModel {

    @Override
    public Observable<ResponseWxPayBean> createWxOrder(int type, String clientIp, String shoppingCartId,String addressId, RequestPayInfoBean payInfoBean) {
        // Nothing is sent until subscription, and each new subscription repeats the request.
        return Observable.create(new ObservableOnSubscribe<ResponseWxPayBean>() {
            @Override
            public void subscribe(ObservableEmitter<ResponseWxPayBean> e) throws Exception {
                // subscribeOn(Schedulers.io()) below puts this blocking call on an io thread, not
                // on the subscriber's thread.
                ResultBean<ResponseWxPayBean> resultBean = HttpClient.getInstance().createWxOrder(type,clientIp,shoppingCartId,addressId,payInfoBean);
                // Only code 0 counts as success; for example, code 1001 with message m becomes
                // ApiException("1001", m), and nothing is emitted.
                if (resultBean.getCode() != 0) {
                    throw new ApiException(resultBean.getCode() + "", resultBean.getMessage());
                } else {
                    // Unlike the other methods, this emits only the data payload and drops the
                    // ResultBean wrapper.
                    e.onNext(resultBean.getData());
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<StringResponse> createAliOrder(int type, String clientIp, String shoppingCartId, String addressId, RequestPayInfoBean payInfoBean) {
        return Observable.create(new ObservableOnSubscribe<StringResponse>() {
            @Override
            public void subscribe(ObservableEmitter<StringResponse> e) throws Exception {
                // StringResponse exposes code and message as fields, not getters, but the success
                // rule is the same.
                StringResponse response = HttpClient.getInstance().createAliOrder(type, clientIp, shoppingCartId,addressId, payInfoBean);
                if (response.code != 0) {
                    throw new ApiException(response.code + "", response.message);
                } else {
                    e.onNext(response);
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseResult> createRedPacketOrder(int type, String clientIp, String shoppingCartId, String addressId, RequestPayInfoBean payInfoBean) {
        return Observable.create(new ObservableOnSubscribe<BaseResult>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResult> e) throws Exception {
                // Calls HttpClient.createRedpacketOrder and, on code 0, emits the whole
                // BaseResult.
                BaseResult response = HttpClient.getInstance().createRedpacketOrder(type, clientIp, shoppingCartId,addressId, payInfoBean);
                if (response.getCode() != 0) {
                    throw new ApiException(response.getCode() + "", response.getMessage());
                } else {
                    e.onNext(response);
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResultBean<ReponseCreateOrderBean>> loadOrderDetail(String id) {
        return Observable.create(new ObservableOnSubscribe<ResultBean<ReponseCreateOrderBean>>() {
            @Override
            public void subscribe(ObservableEmitter<ResultBean<ReponseCreateOrderBean>> e) throws Exception {
                // Fetches the order by id and emits the full ResultBean, not only its data.
                ResultBean<ReponseCreateOrderBean> response = HttpClient.getInstance().orderDetail(id);
                if (response.getCode() != 0) {
                    throw new ApiException(response.getCode() + "", response.getMessage());
                } else {
                    e.onNext(response);
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<StringResponse> cancelOrder(String id) {
        return Observable.create(new ObservableOnSubscribe<StringResponse>() {
            @Override
            public void subscribe(ObservableEmitter<StringResponse> e) throws Exception {
                // A nonzero code from the cancel call becomes an error, so the view's cancel
                // callback sees only successful responses.
                StringResponse response = HttpClient.getInstance().cancelOrder(id);
                if (response.code != 0) {
                    throw new ApiException(response.code + "", response.message);
                } else {
                    e.onNext(response);
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseResult> orderConfirm(String orderNo, String id) {
        return Observable.create(new ObservableOnSubscribe<BaseResult>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResult> e) throws Exception {
                    // orderNo goes first and id second, the same order as the method's parameters.
                    BaseResult response = HttpClient.getInstance().orderConfirm(orderNo,id);
                if (response.getCode() != 0) {
                    throw new ApiException(response.getCode() + "", response.getMessage());
                } else {
                    e.onNext(response);
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io());
    }

}
