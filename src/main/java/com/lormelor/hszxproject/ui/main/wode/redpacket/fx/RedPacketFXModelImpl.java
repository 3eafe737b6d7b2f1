/*
 * Turns the two blocking HttpClient calls into Observables that run on the io scheduler. Each
 * subscription makes a new request, emits the response data once and completes. A non-zero
 * response code instead ends the stream with an ApiException.
 */
package com.lormelor.hszxproject.ui.main.wode.redpacket.fx;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.response.RedPacketGetBean;
import com.lormelor.hszxproject.data.remote.bean.response.RedPacketShareBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.mg.mvp.network.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class RedPacketFXModelImpl implements RedPacketFXContract.RedPacketModel {


    @Override
    public Observable<RedPacketShareBean> redPacketShare(final String amount, final float totalQuota,final String comment) {
        // The request runs only when something subscribes, and again for each new subscription.
        return Observable.create(new ObservableOnSubscribe<RedPacketShareBean>() {
            @Override
            public void subscribe(ObservableEmitter<RedPacketShareBean> emitter) throws Exception {
                ResultBean<RedPacketShareBean> response = HttpClient.getInstance().redPacketShare(amount,totalQuota,comment);
                // Only code 0 counts as success. Any other code becomes an ApiException carrying
                // the code as text and the server message; Observable.create routes exceptions
                // thrown here, including HTTP failures, to onError.
                if (response.getCode() != 0) {
                    throw new ApiException(response.getCode()+"", response.getMessage());
                }
                // RxJava 2 rejects null items, so a response with null data reaches subscribers as
                // an error and not as an item.
                emitter.onNext(response.getData());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ArrayList<RedPacketGetBean>> redPacketGet(final String rpId) {
        return Observable.create(new ObservableOnSubscribe<ArrayList<RedPacketGetBean>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<RedPacketGetBean>> emitter) throws Exception {
                // Same pattern as redPacketShare: code 0 emits the list once, and any other code
                // ends the stream with an ApiException.
                ResultBean<ArrayList<RedPacketGetBean>> response = HttpClient.getInstance().redPacketGet(rpId);
                if (response.getCode() != 0) {
                    throw new ApiException(response.getCode()+"", response.getMessage());
                }
                emitter.onNext(response.getData());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }


}
