/*
 * Wraps two blocking HttpClient calls in cold Observables that run on the RxJava io scheduler when
 * subscribed. Each call returns a ResultBean: a code of 0 passes its data on and completes, and
 * any other code becomes an ApiException error.
 */
package com.lormelor.hszxproject.ui.main.wode.redpacket;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.response.ResponseAccountBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.lormelor.hszxproject.data.remote.bean.response.UserInfoBean;
import com.mg.mvp.network.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class RedPacketModelImpl implements RedPacketContract.RedPacketModel {

    @Override
    public Observable<ResponseAccountBean> userCardDetail(String userId) {
        return Observable.create(new ObservableOnSubscribe<ResponseAccountBean>() {

            @Override
            public void subscribe(ObservableEmitter<ResponseAccountBean> e) throws Exception {
                // The request runs inside subscribe, so nothing is sent until an observer
                // subscribes, and each new subscription sends it again.
                ResultBean<ResponseAccountBean> b = HttpClient.getInstance().userCardDetail(userId);
                if (b.getCode() != 0) {
                    // An exception thrown inside subscribe reaches the observer's onError; for
                    // example, code 500 with message m becomes ApiException("500", m).
                    throw new ApiException(b.getCode() + "", b.getMessage());
                }
                // RxJava 2 rejects null items, so a successful response without data arrives as an
                // error instead.
                e.onNext(b.getData());
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<UserInfoBean> getAgentUser() {
        return Observable.create(new ObservableOnSubscribe<UserInfoBean>() {
            @Override
            public void subscribe(ObservableEmitter<UserInfoBean> e) throws Exception {
                ResultBean<UserInfoBean> b = HttpClient.getInstance().getAgentUser();
                if (b.getCode() != 0) {
                    throw new ApiException(b.getCode() + "", b.getMessage());
                }
                // Same success path as userCardDetail: one item, then completion.
                e.onNext(b.getData());
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }
}
