/*
 * Wraps the two blocking HttpClient bank-card calls in Observables that run on the io scheduler
 * once subscribed. Each call turns a non-zero result code into an ApiException carrying the code
 * and message. Observable.create delivers that exception to the subscriber's onError. On success,
 * each call emits a single value and completes.
 */
package com.lormelor.hszxproject.ui.main.partnter.card;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.response.MyCardBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.lormelor.hszxproject.ui.main.hudong.mdm.StringResponse;
import com.mg.mvp.network.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class MyCardModelImpl implements MyCardContract.MyCardModel {
    @Override
    public Observable<MyCardBean>
    getBankCardPage(final int pageIndex, final int pageSize) {
        return Observable.create(new ObservableOnSubscribe<MyCardBean>() {
            @Override
            public void subscribe(ObservableEmitter<MyCardBean> e) throws
                    Exception {
                ResultBean<MyCardBean> result =
                        HttpClient.getInstance().getBankCardPage(pageIndex, pageSize);
                // Throwing instead of emitting keeps server failures out of onNext; the presenter
                // sees them only through its error path.
                if (result.getCode() != 0) {
                    throw new ApiException(result.getCode() + "", result.getMessage());
                }

                // Missing data becomes an empty MyCardBean, so a successful call still emits one
                // non-null value; RxJava 2 rejects null in onNext.
                if (result.getData() == null) {
                    e.onNext(new MyCardBean());
                    e.onComplete();
                    return;
                }

                e.onNext(result.getData());
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<StringResponse> deleteBankCard(final String id) {
        return Observable.create(new ObservableOnSubscribe<StringResponse>() {
            @Override
            public void subscribe(ObservableEmitter<StringResponse> e) throws
                    Exception {
                StringResponse result =
                        HttpClient.getInstance().deleteBankCard(id);
                if (result.code != 0) {
                    throw new ApiException(result.code + "", result.message);
                }
                e.onNext(result);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }
}
