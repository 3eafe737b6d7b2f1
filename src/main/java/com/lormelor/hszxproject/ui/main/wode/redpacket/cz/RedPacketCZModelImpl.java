/*
 * Builds the two recharge-order requests, WeChat and Alipay, as cold RxJava observables. Each one
 * calls HttpClient synchronously on an io thread when subscribed. A nonzero result code becomes an
 * ApiException; otherwise the observable emits one item and completes.
 */
package com.lormelor.hszxproject.ui.main.wode.redpacket.cz;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.request.RequestPayInfoBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResponseWxPayBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.lormelor.hszxproject.ui.main.hudong.mdm.StringResponse;
import com.mg.mvp.network.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class RedPacketCZModelImpl implements RedPacketCZContract.RedPacketModel {
    @Override
    public Observable<ResponseWxPayBean> createWxOrder(String clientIp,RequestPayInfoBean payInfoBean) {
        // Nothing runs until a subscriber arrives, and subscribeOn(Schedulers.io()) moves the
        // blocking HTTP call off the caller's thread.
        return Observable.create(new ObservableOnSubscribe<ResponseWxPayBean>() {
            @Override
            public void subscribe(ObservableEmitter<ResponseWxPayBean> e) throws Exception {
                ResultBean result = HttpClient.getInstance().preRechargeWx(clientIp, payInfoBean);
                // Code 0 means success, and only result.getData() is emitted then, through a
                // raw-type cast that skips the generic check.
                if (result.getCode() != 0) {
                    // RxJava routes an exception thrown inside subscribe to onError, so a result
                    // code of 3 reaches the subscriber as ApiException("3", message).
                    throw new ApiException("" + result.getCode(), result.getMessage());
                } else {
                    ((ObservableEmitter) e).onNext(result.getData());
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<StringResponse> createAliOrder(String clientIp, RequestPayInfoBean payInfoBean) {
        return Observable.create(new ObservableOnSubscribe<StringResponse>() {
            @Override
            public void subscribe(ObservableEmitter<StringResponse> e) throws Exception {
                StringResponse response = HttpClient.getInstance().preRechargeAli(clientIp, payInfoBean);
                if (response.code!= 0) {
                    throw new ApiException("" + response.code, response.message);
                } else {
                    // Unlike the WeChat path, the whole StringResponse is passed on, code and
                    // message included.
                    e.onNext(response);
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io());
    }
}
