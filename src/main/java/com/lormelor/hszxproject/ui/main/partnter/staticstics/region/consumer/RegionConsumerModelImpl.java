/*
 * Supplies the region earnings data as RxJava Observables by wrapping two blocking HttpClient
 * calls. Each call runs when the Observable is subscribed, on the io scheduler, so the network is
 * never touched on the subscribing thread. A result code other than 0 is thrown as ApiException,
 * carrying the code as text and the server message, and reaches the subscriber as onError.
 * Otherwise the data is emitted once and the stream completes.
 */
package com.lormelor.hszxproject.ui.main.partnter.staticstics.region.consumer;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.response.MyEarningsDetail;
import com.lormelor.hszxproject.data.remote.bean.response.MyRegionTotalEarnByIdBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.mg.mvp.network.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class RegionConsumerModelImpl implements RegionConsumerContract.RegionConsumerModel {
    @Override
    public Observable<MyRegionTotalEarnByIdBean> getMyRegionTotalEarningsById(final String id) {
        return Observable.create(new ObservableOnSubscribe<MyRegionTotalEarnByIdBean>() {
            @Override
            public void subscribe(ObservableEmitter<MyRegionTotalEarnByIdBean> e) throws Exception {
                ResultBean<MyRegionTotalEarnByIdBean> resultBean = HttpClient.getInstance().getMyRegionTotalEarningsById(id);
                if (resultBean.getCode() != 0) {
                    throw new ApiException("" + resultBean.getCode(), resultBean.getMessage());
                } else {
                    // RxJava 2 rejects a null item, so a missing data payload also ends in
                    // onError.
                    e.onNext(resultBean.getData());
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io());

    }

    @Override
    public Observable<MyEarningsDetail> getEarningsDetail(final int page, final int pageSize, final String discode, final boolean subject) {
        return Observable.create(new ObservableOnSubscribe<MyEarningsDetail>() {
            @Override
            public void subscribe(ObservableEmitter<MyEarningsDetail> e) throws Exception {
                ResultBean<MyEarningsDetail> resultBean = HttpClient.getInstance().getEarningsDetail(page, pageSize, discode, subject);
                if (resultBean.getCode() != 0) {
                    // Same code-to-error mapping as the summary request, applied to the paged
                    // detail request.
                    throw new ApiException("" + resultBean.getCode(), resultBean.getMessage());
                } else {
                    e.onNext(resultBean.getData());
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io());
    }

}
