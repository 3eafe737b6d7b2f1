/*
 * Builds the Observables behind buy now, add to cart, and adding or removing a favourite. Each
 * runs one blocking HttpClient call on the io scheduler when subscribed and emits a single value
 * before completing.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.home;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.BaseHttpResult;
import com.lormelor.hszxproject.data.remote.bean.response.ReponseCreateOrderBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.lormelor.hszxproject.ui.main.hudong.mdm.StringResponse;
import com.mg.mvp.network.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

/**
 * Buy-now fails on a non-zero code (401 and 50002 reach the view's showError); the cart and
 * favourite replies are emitted whatever their code, since the views check it.
 */
public class GoodsHomeModelImpl implements GoodsHomeContract.GoodsHomeModel {

    @Override
    public Observable<ReponseCreateOrderBean> goodsBuy(String skuId, String marketingId, String sourceType, int quantity) {
        return Observable.create(new ObservableOnSubscribe<ReponseCreateOrderBean>() {
            @Override
            public void subscribe(ObservableEmitter<ReponseCreateOrderBean> e) throws Exception {
                ResultBean<ReponseCreateOrderBean> result = HttpClient.getInstance().goodsBuy(skuId, marketingId, sourceType, quantity);
                // A non-zero code becomes an ApiException carrying the code as text (50002 becomes
                // "50002") and the message. Thrown here, it reaches the observer's error path, so
                // onNext is skipped.
                if (result.getCode() != 0) {
                    throw new ApiException(result.getCode() + "", result.getMessage());
                }
                // Only the data part is emitted. If that data is null, RxJava 2 turns the onNext
                // call into an error instead of emitting it.
                e.onNext(result.getData());
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseHttpResult> addShopCar(String skuId, String marketingId, String sourceType, int quantity) {
        return Observable.create(new ObservableOnSubscribe<BaseHttpResult>() {
            @Override
            public void subscribe(ObservableEmitter<BaseHttpResult> e) throws Exception {
                // Takes the same four arguments as goodsBuy but emits the whole BaseHttpResult.
                e.onNext(HttpClient.getInstance().addShopCar(skuId, marketingId, sourceType, quantity));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<StringResponse> addCollection(String skuId, String marketingId) {
        return Observable.create(new ObservableOnSubscribe<StringResponse>() {
            @Override
            public void subscribe(ObservableEmitter<StringResponse> e) throws Exception {
                // A favourite is added by SKU id and marketing id.
                e.onNext(HttpClient.getInstance().addCollection(skuId, marketingId));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<StringResponse> deleteCollection(String skuId) {
        return Observable.create(new ObservableOnSubscribe<StringResponse>() {
            @Override
            public void subscribe(ObservableEmitter<StringResponse> e) throws Exception {
                // Removal takes only the SKU id; no marketing id is sent.
                e.onNext(HttpClient.getInstance().deleteCollection(skuId));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }
}
