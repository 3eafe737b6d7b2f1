/*
 * Turns each blocking HttpClient cart request into a one-item Observable. The request runs only
 * when a subscriber arrives, on an io thread, and emits exactly one value followed by onComplete,
 * or an error if the call throws.
 */
package com.lormelor.hszxproject.ui.main.gouwuche;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.response.GoodsShopCarBean;
import com.lormelor.hszxproject.data.remote.bean.response.ReponseCreateOrderBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.lormelor.hszxproject.ui.main.hudong.mdm.StringResponse;
import com.mg.mvp.network.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Cart calls of HttpClient on the io scheduler. Creating the order fails on a non-zero code (50002:
 * no delivery address); the other replies are emitted whatever their code.
 */
public class GoWuCheModelImpl implements GoWuCheContract.GoWuCheModel {

    @Override
    public Observable<ResultBean<ArrayList<GoodsShopCarBean>>> loadShopCar() {
        return Observable.create(new ObservableOnSubscribe<ResultBean<ArrayList<GoodsShopCarBean>>>() {
            @Override
            public void subscribe(ObservableEmitter<ResultBean<ArrayList<GoodsShopCarBean>>> e) throws Exception {
                e.onNext(HttpClient.getInstance().queryShopCar());
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<StringResponse> updateShopCarNumber(String itemId, String qty) {
        return Observable.create(new ObservableOnSubscribe<StringResponse>() {
            @Override
            public void subscribe(ObservableEmitter<StringResponse> e) throws Exception {
                // Quantity goes to the server as the given string. Any range check is left to the
                // caller and the server.
                e.onNext(HttpClient.getInstance().updateShopCarNumber(itemId, qty));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<StringResponse> deleteShopCarNumber(String ids) {
        return Observable.create(new ObservableOnSubscribe<StringResponse>() {
            @Override
            public void subscribe(ObservableEmitter<StringResponse> e) throws Exception {
                // ids is the comma-joined list from the contract and is forwarded to
                // HttpClient.deleteShopCar as it is.
                e.onNext(HttpClient.getInstance().deleteShopCar(ids));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ReponseCreateOrderBean> createOrder(ArrayList<String> ids) {
        return Observable.create(new ObservableOnSubscribe<ReponseCreateOrderBean>() {
            @Override
            public void subscribe(ObservableEmitter<ReponseCreateOrderBean> e) throws Exception {
                ResultBean<ReponseCreateOrderBean> result = HttpClient.getInstance().createOrder(ids);
                // Throwing inside create turns the reply into onError. The code travels as a
                // string; for example, 50002 becomes "50002" with the server's message.
                if (result.getCode() != 0) {
                    throw new ApiException(result.getCode() + "", result.getMessage());
                }
                // On success only the data is emitted, and the code and message are dropped.
                e.onNext(result.getData());
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }
}
