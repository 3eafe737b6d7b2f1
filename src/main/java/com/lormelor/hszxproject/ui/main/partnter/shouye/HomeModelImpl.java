/*
 * Wraps three blocking HttpClient requests in Observables that run on the IO scheduler once
 * subscribed. Each request returns a ResultBean. A non-zero code is turned into an ApiException
 * carrying the code as a string and the server message, and it reaches the subscriber through
 * onError. Otherwise the data goes out as one onNext followed by onComplete. The presenter
 * switches these emissions to the main thread. The announcement request also replaces missing data
 * with an empty page object.
 */
package com.lormelor.hszxproject.ui.main.partnter.shouye;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.response.HomeDatasBean;
import com.lormelor.hszxproject.data.remote.bean.response.MyHistoryTrackPage;
import com.lormelor.hszxproject.data.remote.bean.response.PushAnnouncementPageBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.mg.mvp.network.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

/**
 * Keeps no state of its own, so every subscription sends a fresh request.
 */
public class HomeModelImpl implements HomeContract.HomeModel{
    @Override
    public Observable<HomeDatasBean> loadMainData() {
        // Observable.create defers the request until subscription, and each new subscriber
        // triggers its own call.
        return Observable.create(new ObservableOnSubscribe<HomeDatasBean>() {
            @Override
            public void subscribe(ObservableEmitter<HomeDatasBean> e) throws Exception {
                // This call blocks, and it runs on an IO thread because of the subscribeOn below.
                ResultBean resultBean=HttpClient.getInstance().loadMainDate();
                // Code 0 means success. For example, code 401 becomes ApiException("401",
                // message), and RxJava routes an exception thrown here to onError.
                if(resultBean.getCode()!=0){
                    throw new ApiException(""+resultBean.getCode(), resultBean.getMessage());
                }
                ((ObservableEmitter) e).onNext(resultBean.getData());
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<MyHistoryTrackPage> getHistoryTrackPage(final int pageNumber,
                                                              final int pageSize) {
        return Observable.create(new ObservableOnSubscribe<MyHistoryTrackPage>() {
            @Override
            public void subscribe(ObservableEmitter<MyHistoryTrackPage> emitter) throws Exception {
                // pageNumber and pageSize go to the server unchanged, and nothing here checks
                // their range.
                ResultBean resultBean=HttpClient.getInstance().getHistoryTrackPage(pageNumber,pageSize);
                if(resultBean.getCode()!=0){
                    // The failure is reported the same way as in loadMainData.
                    throw new ApiException(""+resultBean.getCode(), resultBean.getMessage());
                }
                ((ObservableEmitter) emitter).onNext(resultBean.getData());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<PushAnnouncementPageBean> getPushAnnouncementPage(final int pageNumber,
                                                                        final int pageSize,
                                                                        final boolean ifRoll) {
        return Observable.create(new ObservableOnSubscribe<PushAnnouncementPageBean>() {
            @Override
            public void subscribe(ObservableEmitter<PushAnnouncementPageBean> emitter) throws Exception {
                // ifRoll is passed through as is, and only the server interprets it.
                ResultBean resultBean=HttpClient.getInstance().getPushAnnouncementPage(pageNumber,pageSize,ifRoll);
                if(resultBean.getCode()!=0){
                    throw new ApiException(""+resultBean.getCode(), resultBean.getMessage());
                }
                // When the server sends no data, the subscriber still receives an empty page
                // object rather than nothing.
                if(resultBean.getData()==null){
                    emitter.onNext(new PushAnnouncementPageBean());
                    emitter.onComplete();
                }else{
                    ((ObservableEmitter) emitter).onNext(resultBean.getData());
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io());
    }

}
