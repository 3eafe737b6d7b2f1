/*
 * Wraps the blocking HttpClient request for region total earnings in an Observable that runs it on
 * RxJava's io scheduler.
 */
package com.lormelor.hszxproject.ui.main.partnter.staticstics.region;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.response.MyRegionTotalEarnBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.mg.mvp.network.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class RegionModelImpl implements RegionContract.RegionModel {
    @Override
    public Observable<MyRegionTotalEarnBean> getMyRegionTotalEarnings() {
        return Observable.create(new ObservableOnSubscribe<MyRegionTotalEarnBean>() {
            @Override
            public void subscribe(ObservableEmitter<MyRegionTotalEarnBean> e) throws Exception {
                // The request runs synchronously once for each subscription.
                ResultBean<MyRegionTotalEarnBean> result =  HttpClient.getInstance().getMyRegionTotalEarnings();
                // Code 0 emits the data and then completes. Any other code throws ApiException
                // carrying the code as a string, which Observable.create turns into onError, so
                // onComplete is skipped.
                if (result.getCode() == 0) {
                    e.onNext(result.getData());
                }else{
                    throw new ApiException(result.getCode()+"",result.getMessage());
                }
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }


}
