/*
 * Fetches the gift option list from HttpClient on RxJava's IO scheduler. It emits the list on
 * success and fails with ApiException when the reply code is not 0.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.act.gift.goods;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.lormelor.hszxproject.data.remote.bean.response.RunGiftBean;
import com.mg.mvp.network.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class RunGiftSelectModelImpl implements RunGiftSelectContract.RunGiftSelectModel {

    @Override
    public Observable<ArrayList<RunGiftBean>> getSubConfigList() {
        return Observable.create(new ObservableOnSubscribe<ArrayList<RunGiftBean>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<RunGiftBean>> e) throws Exception {
                // A synchronous call, run on the IO thread when subscribed. Nothing happens until
                // something subscribes.
                ResultBean<ArrayList<RunGiftBean>> response = HttpClient.getInstance().getSubConfigList();
                // A code of 0 means success. Any other value is treated as an error.
                if (response.getCode() == 0) {
                    // A reply without a list is emitted as an empty one, as RxJava cannot emit null.
                    if (response.getData() == null) {
                        e.onNext(new ArrayList<RunGiftBean>());
                        e.onComplete();
                    } else {
                        e.onNext(response.getData());
                        e.onComplete();
                    }
                } else {
                    // Throwing inside create sends the error to onError. A code of 500 becomes the
                    // string "500".
                    throw new ApiException(response.getCode() + "", response.getMessage());
                }
            }
        }).subscribeOn(Schedulers.io());
    }
}
