/*
 * Wraps the two blocking HttpClient calls as Observables that run on RxJava's IO scheduler when
 * they are subscribed.
 */
package com.lormelor.hszxproject.ui.login.reset;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class ResetModelImpl implements ResetContract.ResetModel {

    @Override
    public Observable<BaseResult> sendCode(String phone) {
        // Nothing is sent until the Observable is subscribed. An exception thrown by the
        // HttpClient call inside subscribe reaches the subscriber as an error.
        return Observable.create(new ObservableOnSubscribe<BaseResult>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResult> emitter) throws Exception {
                // Each subscription makes one call and emits exactly one result before completing.
                emitter.onNext(HttpClient.getInstance().sendResetCode(phone));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseResult> resetPwd(String phone, String vrCode, String password) {
        return Observable.create(new ObservableOnSubscribe<BaseResult>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResult> emitter) throws Exception {
                // The arguments are passed in the order code, phone, password, which differs from
                // this method's own parameter order.
                emitter.onNext(HttpClient.getInstance().resetCommit(vrCode, phone, password));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }
}
