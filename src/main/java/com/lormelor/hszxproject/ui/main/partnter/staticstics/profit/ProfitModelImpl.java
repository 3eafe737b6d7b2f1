/*
 * Implements the profit model by wrapping two blocking HttpClient calls in Observables that run on
 * the RxJava io scheduler. Each response code is checked: any value other than 0 is thrown as an
 * ApiException built from that code and the message. Observable.create turns that exception into
 * onError for the subscriber. On success, one value is emitted and the stream completes.
 */
package com.lormelor.hszxproject.ui.main.partnter.staticstics.profit;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.response.MyEarningsDetail;
import com.lormelor.hszxproject.data.remote.bean.response.MyProfitBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.mg.mvp.network.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class ProfitModelImpl implements ProfitContract.ProfitModel {
    @Override
    public Observable<MyProfitBean> getMyProfitData() {
        return Observable.create(new ObservableOnSubscribe<MyProfitBean>() {
            @Override
            public void subscribe(ObservableEmitter<MyProfitBean> emitter) throws Exception {
                ResultBean<MyProfitBean> result = HttpClient.getInstance().getMyProfitData();
                if (result.getCode() != 0) throw new ApiException("" + result.getCode(), result.getMessage());
                emitter.onNext(result.getData());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<MyEarningsDetail> getEarningsDetail(int page,int pageSize) {
         return Observable.create(new ObservableOnSubscribe<MyEarningsDetail>() {
            @Override
            public void subscribe(ObservableEmitter<MyEarningsDetail> emitter) throws Exception {
                ResultBean<MyEarningsDetail> result = HttpClient.getInstance().getEarningsDetail(page,pageSize,"",false);
                if (result.getCode() != 0) throw new ApiException("" + result.getCode(), result.getMessage());
                // A successful response with no data is replaced by an empty MyEarningsDetail. The
                // subscriber still gets one onNext, because RxJava 2 refuses a null value.
                if (result.getData() == null){
                    emitter.onNext(new MyEarningsDetail());
                    emitter.onComplete();
                }else{
                    emitter.onNext(result.getData());
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io());
    }
}
