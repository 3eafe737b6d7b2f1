/*
 * Wraps two blocking HttpClient calls in Observables that run them on the io scheduler when
 * subscribed. A response with a non-zero code becomes an ApiException carrying that code as a
 * string and the server message, which Observable.create passes to onError. A zero code emits the
 * result once and completes.
 */
package com.lormelor.hszxproject.ui.main.partnter.tiqu;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.lormelor.hszxproject.data.remote.bean.response.WithdrawTypeBean;
import com.mg.mvp.network.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class TiQuModelImpl implements TiQuContract.TiQuModel {
    @Override
    public Observable<BaseResult> createWithDraw(final int type, final float money, final int bankCardId, final String partnerId) {
        return Observable.create(new ObservableOnSubscribe<BaseResult>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResult> e) throws Exception {
                // The request is made again on every subscription, since nothing is cached.
                BaseResult result = HttpClient.getInstance().createWithDraw(type, money, bankCardId, partnerId);
                if (result.getCode() != 0) {
                    throw new ApiException("" + result.getCode(), result.getMessage());
                } else {
                    e.onNext(result);
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ArrayList<WithdrawTypeBean>> getWithdrawTypeList(final String districtCode) {
        return Observable.create(new ObservableOnSubscribe<ArrayList<WithdrawTypeBean>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<WithdrawTypeBean>> e) throws Exception {

                // Runs on an io thread, so this blocking request stays off the main thread.
                ResultBean<ArrayList<WithdrawTypeBean>> result = HttpClient.getInstance().getWithdrawTypeList(districtCode);

                if (result.getCode() != 0) {
                    throw new ApiException("" + result.getCode(), result.getMessage());
                } else {
                    // Missing data becomes an empty list, so the subscriber never receives null
                    // and the screen simply shows no types.
                    if (result.getData() == null) {
                        e.onNext(new ArrayList<WithdrawTypeBean>());
                        e.onComplete();
                    } else {
                        e.onNext(result.getData());
                        e.onComplete();
                    }
                }
            }
        }).subscribeOn(Schedulers.io());
    }
}
