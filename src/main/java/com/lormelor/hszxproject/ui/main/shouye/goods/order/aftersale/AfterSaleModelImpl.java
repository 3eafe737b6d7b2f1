/*
 * Sends one after-sale request per subscription: the blocking HttpClient call runs on an RxJava io
 * thread, and the result is emitted once and then completed.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.order.aftersale;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.mg.mvp.network.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class AfterSaleModelImpl implements AfterSaleContract.AfterSaleModel {
    @Override
    public Observable<BaseResult> applyOrder(final String orderNo, final String reason,final String subOrderId,final String userPhone) {
        return Observable.create(new ObservableOnSubscribe<BaseResult>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResult> e) throws Exception {
                BaseResult body = HttpClient.getInstance().onExceptionApply(orderNo, reason, subOrderId, userPhone);
                // A non-zero code is thrown as an ApiException carrying the code as a string, so
                // 401 becomes "401"; Observable.create routes it to onError, so onNext only ever
                // sees code 0.
                if (body.getCode() != 0) {
                    throw new ApiException(body.getCode()+"",body.getMessage());
                }
                e.onNext(body);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }
}
