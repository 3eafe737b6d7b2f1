/*
 * Wraps each login request of HttpClient in a cold Observable: nothing is sent until the presenter
 * subscribes, and the blocking call then runs on an io thread. Only the password login turns a
 * non-zero code into an error; the WeChat and Alipay calls pass the whole ResultBean on for the
 * presenter to check.
 */
package com.lormelor.hszxproject.ui.login;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.api.OkHttpUtils;
import com.lormelor.hszxproject.data.remote.bean.response.ResponseAliLoginBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResponseLoginBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.lormelor.hszxproject.utils.JsonUtil;
import com.mg.mvp.network.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Runs the blocking login calls of HttpClient on the io scheduler.
 */
public class LoginModelImpl implements LoginContract.LoginDialogModel {

    @Override
    public Observable<ResponseLoginBean> login(String loginName, String password, String deviceNo) {
        return Observable.create(new ObservableOnSubscribe<ResponseLoginBean>() {
            @Override
            public void subscribe(ObservableEmitter<ResponseLoginBean> e) throws Exception {
                // Any exception thrown inside subscribe, the ApiException below included, is
                // passed to the observer's onError by Observable.create.
                ResultBean<ResponseLoginBean> json = HttpClient.getInstance().login(loginName, password, deviceNo);
                // A non-zero code reaches the view through showError.
                if (json.getCode() != 0) {
                    throw new ApiException(json.getCode() + "", json.getMessage());
                }
                // The data is emitted as is; RxJava 2 turns a null onNext value into a
                // NullPointerException delivered to onError.
                e.onNext(json.getData());
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResultBean<ResponseLoginBean>> loginWx(String openId, String unionId, String deviceNo) {
        return Observable.create(new ObservableOnSubscribe<ResultBean<ResponseLoginBean>>() {
            @Override
            public void subscribe(ObservableEmitter<ResultBean<ResponseLoginBean>> e) throws Exception {
                // The code is not checked here, so a failed WeChat login still arrives through
                // onNext.
                e.onNext(HttpClient.getInstance().loginWx(openId, unionId, deviceNo));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResultBean<ResponseAliLoginBean>> loginAli(String authCode, String userId, String deviceNo) {
        return Observable.create(new ObservableOnSubscribe<ResultBean<ResponseAliLoginBean>>() {
            @Override
            public void subscribe(ObservableEmitter<ResultBean<ResponseAliLoginBean>> e) throws Exception {
                // Like loginWx, emits the raw result for the presenter to judge.
                e.onNext(HttpClient.getInstance().loginAli(authCode, userId, deviceNo));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Same sign-string request as WodeModelImpl.loginAliSingStr: the JSON reply flattened into
     * key=value pairs joined by '&'.
     */
    @Override
    public Observable<String> loginAliSingStr() {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // The blocking GET runs on the io thread set below; the reply is parsed into a map
                // whose entries become the pairs.
                HashMap<String, Object> map = JsonUtil.parseJsonToMap(OkHttpUtils.getInstance().get("https://api.example/login/ali/signStr"));
                StringBuilder sb = new StringBuilder();
                for (String s : map.keySet()) {
                    sb.append(s);
                    sb.append("=");
                    sb.append(map.get(s));
                    sb.append("&");
                }
                // Drops the trailing '&', e.g. {a=1, b=x} gives a=1&b=x in the map's iteration
                // order; an empty map yields an empty string.
                if (sb.length() > 0) {
                    sb.delete(sb.length() - 1, sb.length());
                }
                e.onNext(sb.toString());
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }
}
