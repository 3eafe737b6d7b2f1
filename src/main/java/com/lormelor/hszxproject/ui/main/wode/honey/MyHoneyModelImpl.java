/*
 * Fetches one page of honey records through HttpClient and exposes it as a cold Observable, so
 * each subscription makes a new request.
 */
package com.lormelor.hszxproject.ui.main.wode.honey;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.response.HoneyDetailBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.mg.mvp.network.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MyHoneyModelImpl implements MyHoneyContract.MyHoneyModel {


    @Override
    public Observable<ArrayList<HoneyDetailBean>> loadMyHoney(final int pageSize, final int page) {
        return Observable.create(new ObservableOnSubscribe<ArrayList<HoneyDetailBean>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<HoneyDetailBean>> e) throws Exception {
                ResultBean<ArrayList<HoneyDetailBean>> result = HttpClient.getInstance().loadMyHoneyList(pageSize, page);
                if (result.getCode() == 0) {
                    e.onNext(result.getData());
                    e.onComplete();
                } else {
                    throw new ApiException(String.valueOf(result.getCode()), result.getMessage());
                }
            }
        }).subscribeOn(Schedulers.io());
    }

}
