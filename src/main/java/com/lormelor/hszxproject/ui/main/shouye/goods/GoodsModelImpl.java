/*
 * Wraps the blocking goods detail request in Observables that run on the io scheduler when
 * subscribed. Each emits one reply and then completes.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods;

import com.lormelor.hszxproject.data.remote.api.HttpClient;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

/**
 * Both loads go to the goods detail path (Const.URL_OTHER_GOODS_DETAIL), which HttpClient's
 * loadGoodsDetail requests; the reply is emitted whatever its code.
 */
public class GoodsModelImpl implements GoodsContract.GoodsModel {

    @Override
    public Observable<GoodsInfo> loadGoods(String id) {
        return Observable.create(new ObservableOnSubscribe<GoodsInfo>() {
            @Override
            public void subscribe(ObservableEmitter<GoodsInfo> e) throws Exception {
                // An exception from HttpClient goes to the observer's error path, not to onNext.
                e.onNext(HttpClient.getInstance().loadGoodsDetail(id));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<GoodsInfo> loadOtherGoods(String goodsId) {
        return Observable.create(new ObservableOnSubscribe<GoodsInfo>() {
            @Override
            public void subscribe(ObservableEmitter<GoodsInfo> e) throws Exception {
                // Same call as loadGoods, with the goods id as argument; only the presenter's
                // callback for the reply differs.
                e.onNext(HttpClient.getInstance().loadGoodsDetail(goodsId));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }
}
