/*
 * Implements the screen's model by wrapping blocking network calls in RxJava Observables. Each
 * method creates a cold Observable whose subscribe body calls the HttpClient or OkHttpUtils
 * singleton, emits one value and completes. subscribeOn moves that body to the IO scheduler, so no
 * request runs until something subscribes, and every subscription repeats the request. Exceptions
 * thrown in a body, including the ApiException for a nonzero result code, reach subscribers as
 * onError instead of a value.
 */
package com.lormelor.hszxproject.ui.main.wode;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.api.OkHttpUtils;
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.data.remote.bean.response.MsgNumberBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.lormelor.hszxproject.utils.JsonUtil;
import com.mg.mvp.network.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class WodeModelImpl implements WodeContract.WodeModel {



    @Override
    public Observable<UserInfo> loadUser() {
        return Observable.create(new ObservableOnSubscribe<UserInfo>() {
            @Override
            public void subscribe(ObservableEmitter<UserInfo> observableEmitter) throws Exception {
                // The returned user is emitted as is; if it is null, the RxJava 2 emitter turns
                // that into an onError with a NullPointerException rather than passing null on.
                observableEmitter.onNext(HttpClient.getInstance().loadUser());
                observableEmitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseResult> upDataUser(String userName, String address, int sex, String headImg, String birthday, long districtCode, int age) {


        return Observable.create(new ObservableOnSubscribe<BaseResult>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResult> observableEmitter) throws Exception {
                // The parameters are captured by the anonymous class, so they must stay
                // effectively final; they are passed to updateUser in the order the contract
                // declares them.
                BaseResult baseResult = HttpClient.getInstance().updateUser(userName,address,sex,headImg,birthday,districtCode,age);
                observableEmitter.onNext(baseResult);
                observableEmitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());




    }

    @Override
    public Observable<MsgNumberBean> getUserMsgNumber() {
        return Observable.create(new ObservableOnSubscribe<MsgNumberBean>() {
            @Override
            public void subscribe(ObservableEmitter<MsgNumberBean> observableEmitter) throws Exception {
                ResultBean<MsgNumberBean> msgNumberBeanResultBean = HttpClient.getInstance().getUserInifoNumber();
                // Only code 0 counts as success and emits the data object; any other code throws
                // before onComplete. For example, code 401 gives an ApiException whose code is the
                // string "401", together with the server message.
                if (msgNumberBeanResultBean.getCode() == 0){
                    observableEmitter.onNext(msgNumberBeanResultBean.getData());
                } else {
                    throw new ApiException(msgNumberBeanResultBean.getCode()+"",msgNumberBeanResultBean.getMessage());
                }

                observableEmitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseResult> bangUserThredLogin(int optType, int thpType, String thpUserId, String openId) {
        return Observable.create(new ObservableOnSubscribe<BaseResult>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResult> observableEmitter) throws Exception {
                observableEmitter.onNext(HttpClient.getInstance().bangUserThredLogin(optType,thpType,thpUserId,openId));
                observableEmitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<String> loginAliSingStr() {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> observableEmitter) throws Exception {
                // Fetches the sign-string endpoint synchronously on the IO thread and parses the
                // JSON body into a map.
                HashMap<String, Object> stringObjectHashMap = JsonUtil.parseJsonToMap(OkHttpUtils.getInstance().get("https://api.example/login/ali/signStr"));
                // Starts empty; if the map has no entries, it stays empty, so the later delete
                // gets start -1 and throws, which subscribers receive as onError rather than an
                // empty string.
                StringBuilder sb = new StringBuilder();
                // Joins every entry as key=value& in HashMap iteration order, not the order of the
                // response, and a null value is appended as the text null. For a map {a=1, b=2},
                // the builder holds a=1&b=2& after the loop.
                for (String s : stringObjectHashMap.keySet()) {
                    sb.append(s);
                    sb.append("=");
                    sb.append(stringObjectHashMap.get(s));
                    sb.append("&");
                }
                // drop the trailing '&'
                sb.delete(sb.length() - 1, sb.length());
                // Emits the joined string as the only value, e.g. a=1&b=2 for the map above.
                observableEmitter.onNext(sb.toString());
                observableEmitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }
}
