/*
 * Runs the two server requests behind the lookup as cold Observables. Each subscription makes one
 * blocking HTTP call on the RxJava io scheduler, emits a single StringResponse and completes.
 * getGroup sends a GET with the code and coordinates in the query string plus an Authorization
 * header; saveGroup delegates to HttpClient.saveGroupId. An exception thrown inside subscribe
 * reaches the subscriber as onError.
 */
package com.lormelor.hszxproject.ui.main.hudong.mdm;

import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.api.OkHttpUtils;
import com.lormelor.hszxproject.utils.JsonUtil;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MdmModelImpl implements MdmContract.MdmModel {

    @Override
    public Observable<StringResponse> getGroup(final String code,final double lat,final double lng) {
        return Observable.create(new ObservableOnSubscribe<StringResponse>() {
            @Override
            public void subscribe(ObservableEmitter<StringResponse> e) throws Exception {
                // The coordinates are appended in Java's double-to-string form; for example, lat
                // 31.2 gives lat=31.2.
                String response = OkHttpUtils.getInstance().get("https://api.example/im/group?code="+code+"&lat=" + lat + "&lng=" + lng, getHeaders());
                // The body is mapped onto StringResponse through JsonUtil before it is emitted.
                e.onNext(JsonUtil.parseJsonToBean(response, StringResponse.class));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }
    /**
     * Reads the token from UserManager on every request, so each call sends the current value.
     */
    private Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", UserManager.getInstance().getToken());
        return headers;
    }


    @Override
    public Observable<StringResponse> saveGroup(final CreateTeamResult result, final String code,final double lat,final double lng,final String group_id) {
        return Observable.create(new ObservableOnSubscribe<StringResponse>() {
            @Override
            public void subscribe(ObservableEmitter<StringResponse> e) throws Exception {

                e.onNext(HttpClient.getInstance().saveGroupId(code,lat,lng,group_id));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }


}
