/*
 * Wraps the blocking HttpClient create-theme call in an Observable that runs on RxJava's io
 * scheduler. It emits one reply and then completes.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.theme.add;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

/**
 * The reply is emitted whatever its code; the dialog checks it.
 */
public class MarketThemeAddModelImpl implements MarketThemeAddContract.MarketThemeAddModel {

    @Override
    public Observable<BaseResult> createThemeActivity(String title, String tempLate, long startTime, long endTime, String imgUrl) {
        return Observable.create(new ObservableOnSubscribe<BaseResult>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResult> e) throws Exception {
                // Runs only when the presenter subscribes, and the remark arrives as tempLate. An
                // exception thrown by the call reaches the observer's error path instead of
                // onNext.
                e.onNext(HttpClient.getInstance().createThemeActivity(title, tempLate, startTime, endTime, imgUrl));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }
}
