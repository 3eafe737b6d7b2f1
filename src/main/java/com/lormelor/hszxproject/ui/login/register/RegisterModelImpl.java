/*
 * Turns register and code requests into Observables scheduled on the IO pool. register wraps a
 * blocking HttpClient call and turns any non-zero result code into an error. sendCode passes the
 * API stream through without checking its code.
 */
package com.lormelor.hszxproject.ui.login.register;

import com.lormelor.hszxproject.data.remote.api.Api;
import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.mg.mvp.network.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class RegisterModelImpl implements RegisterContract.RegisterDialogModel {

    @Override
    public Observable<BaseResult> register(final String userName, final String loginName, final String password, final String phone, final String requestCode, final int thpType, final String openId, final String thpUserId, final String headImg, final int sex, final String address) {

        // Observable.create defers the blocking call until something subscribes, and
        // subscribeOn(Schedulers.io()) runs it on a background thread.
        return Observable.create(new ObservableOnSubscribe<BaseResult>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResult> e) throws Exception {
                BaseResult response = HttpClient.getInstance().register( userName,  loginName,  password,  phone,  requestCode,  thpType,  openId,  thpUserId, headImg,  sex,  address);
                if (response.getCode() == 0) {
                    e.onNext(response);
                    e.onComplete();
                } else {
                    // Throwing inside subscribe is delivered to the observer's onError, e.g. code
                    // 5 becomes ApiException("5", message), and onNext is never called.
                    throw new ApiException(response.getCode() + "", response.getMessage());
                }
            }
        }).subscribeOn(Schedulers.io());

    }

    @Override
    public Observable<BaseResult> sendCode(String mobile) {
        return Api.getApiService().sendCode(mobile)
                .subscribeOn(Schedulers.io());
    }
}
