/*
 * Model that wraps two blocking HttpClient calls in Observables for the change-phone flow.
 */
package com.lormelor.hszxproject.ui.main.wode.usersetting.safe.upphone;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.ui.main.hudong.mdm.StringResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class UpdatePhoneModelImpl  implements UpdatePhoneContract.UpdatePhoneModel{
    /**
     * 修改电话号码
     */
    @Override
    public Observable<StringResponse> updatePhone(String newCode, String oldCode) {
        // Nothing is sent until subscription. Each subscribe runs a fresh request on the RxJava io
        // scheduler, emits the one response and completes.
        return Observable.create(new ObservableOnSubscribe<StringResponse>() {
            @Override
            public void subscribe(ObservableEmitter<StringResponse> e) throws Exception {
                // If this call throws, Observable.create passes the exception to the subscriber's
                // onError, so onNext and onComplete are skipped.
                StringResponse response =  HttpClient.getInstance().updatePhone(newCode,oldCode);
                e.onNext(response);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 发送短信验证码
     */
    @Override
    public Observable<StringResponse> sendPhoneCode(String phoneNumber) {
        return Observable.create(new ObservableOnSubscribe<StringResponse>() {
            @Override
            public void subscribe(ObservableEmitter<StringResponse> e) throws Exception {
                // Requests the SMS code through updatePhoneCode, using the same single-response
                // pattern as updatePhone.
                StringResponse response = HttpClient.getInstance().updatePhoneCode(phoneNumber);
                e.onNext(response);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }
}
