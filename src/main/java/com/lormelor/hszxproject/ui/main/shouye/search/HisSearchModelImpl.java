/*
 * Builds a cold Observable: the request runs only when someone subscribes, on an io thread because
 * of subscribeOn. It emits one parsed reply and then completes. Anything thrown inside subscribe,
 * such as a network or encoding failure, reaches the subscriber's onError through
 * Observable.create.
 */
package com.lormelor.hszxproject.ui.main.shouye.search;

import com.google.gson.reflect.TypeToken;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.api.JsonUtils;
import com.lormelor.hszxproject.data.remote.api.OkHttpUtils;
import com.lormelor.hszxproject.data.remote.app.Const;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.lormelor.hszxproject.ui.main.shouye.goods.GoodsInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * HttpClient has no search call, so the search path (Const.URL_HOME_SEARCH) is requested here on
 * the main API host: GET /search?keyword=..., answered with a list of goods.
 */
public class HisSearchModelImpl implements HisSearchContract.HisSearchModel {

    @Override
    public Observable<ResultBean<ArrayList<GoodsInfo.DataBean>>> search(String keyword) {
        return Observable.create(new ObservableOnSubscribe<ResultBean<ArrayList<GoodsInfo.DataBean>>>() {
            @Override
            public void subscribe(ObservableEmitter<ResultBean<ArrayList<GoodsInfo.DataBean>>> e) throws Exception {
                Map<String, String> headers = new HashMap<>();
                // The user's token goes out as the Authorization header on every search.
                headers.put("Authorization", UserManager.getInstance().getToken());
                // The keyword is URL-encoded as UTF-8, so "green tea" is sent as
                // keyword=green+tea.
                String response = OkHttpUtils.getInstance().get("https://agent.mall.example" + Const.URL_HOME_SEARCH
                        + "?keyword=" + URLEncoder.encode(keyword, "UTF-8"), headers);
                // The TypeToken keeps the generic list type, so the data field parses into
                // GoodsInfo.DataBean items rather than plain maps.
                ResultBean<ArrayList<GoodsInfo.DataBean>> result = JsonUtils.getInstance().getGson().fromJson(response,
                        new TypeToken<ResultBean<ArrayList<GoodsInfo.DataBean>>>() {
                        }.getType());
                e.onNext(result);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }
}
