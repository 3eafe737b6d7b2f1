/*
 * Wraps the two blocking HttpClient calls as Observables that run on the RxJava io scheduler when
 * subscribed. Both follow one rule: response code 0 emits the data once and completes. Any other
 * code throws ApiException, which Observable.create delivers to the subscriber's onError.
 */
package com.lormelor.hszxproject.ui.main.wode.integral;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.lormelor.hszxproject.data.remote.bean.response.SendIntegralBean;
import com.lormelor.hszxproject.data.remote.bean.response.UserCreditBean;
import com.mg.mvp.network.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class IntrgralModelImpl implements IntrgralContract.IntrgralModel {
    @Override
    public Observable<UserCreditBean> userAccountCredit() {
        // Nothing is requested until subscription, and each subscription makes a fresh call.
        // subscribeOn keeps the network call off the subscriber's thread.
        return Observable.create(new ObservableOnSubscribe<UserCreditBean>() {
            @Override
            public void subscribe(ObservableEmitter<UserCreditBean> e) throws Exception {
                ResultBean<UserCreditBean> bean = HttpClient.getInstance().userAccountCredit();
                if (bean.getCode() == 0) {
                    e.onNext(bean.getData());
                    e.onComplete();
                } else {
                    // Passes on the code as text together with the server message; code 5, for
                    // example, becomes "5".
                    throw new ApiException(bean.getCode() + "", bean.getMessage());
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<SendIntegralBean> sendGiftIntegral(int integral,String userId) {
        return Observable.create(new ObservableOnSubscribe<SendIntegralBean>() {
            @Override
            public void subscribe(ObservableEmitter<SendIntegralBean> e) throws Exception {
                // Same code check as userAccountCredit; integral and userId are passed to
                // HttpClient unchanged.
                ResultBean<SendIntegralBean> bean = HttpClient.getInstance().sendGiftIntegral(integral,userId);
                if (bean.getCode() == 0) {
                    e.onNext(bean.getData());
                    e.onComplete();
                } else {
                    throw new ApiException(bean.getCode() + "", bean.getMessage());
                }
            }
        }).subscribeOn(Schedulers.io());
    }
}
