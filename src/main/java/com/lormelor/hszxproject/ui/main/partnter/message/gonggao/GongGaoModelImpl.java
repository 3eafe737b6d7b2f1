/*
 * Turns a blocking HttpClient page request into an Observable subscribed on the IO scheduler. A
 * non-zero result code becomes an ApiException. Null data becomes an empty bean, so the subscriber
 * gets one item in every case where no error is raised.
 */
package com.lormelor.hszxproject.ui.main.partnter.message.gonggao;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.response.PushAnnouncementPageBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.mg.mvp.network.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class GongGaoModelImpl implements GongGaoContract.GongGaoModel {

    @Override
    public Observable<PushAnnouncementPageBean> getPushAnnouncementPage(int currentPage, int pageSize, boolean isNow) {
        return Observable.create(new ObservableOnSubscribe<PushAnnouncementPageBean>() {
            @Override
            public void subscribe(ObservableEmitter<PushAnnouncementPageBean> emitter) throws Exception {
                // This runs on each subscription, on an IO thread because of subscribeOn below, so
                // the blocking call stays off the main thread.
                ResultBean  resultBean=HttpClient.getInstance().getPushAnnouncementPage(currentPage,pageSize,isNow);

                // An exception thrown inside subscribe is passed to the observer's onError by
                // Observable.create.
                if (resultBean.getCode() != 0) {
                    throw new ApiException(resultBean.getCode()+"", resultBean.getMessage());
                }

                if(resultBean.getData()==null){//验证数据是否为空
                    // An empty bean is emitted rather than nothing, so the view still gets a
                    // result to act on.
                    emitter.onNext(new PushAnnouncementPageBean());
                    emitter.onComplete();
                }else {
                    ((ObservableEmitter) emitter).onNext(resultBean.getData());
                    emitter.onComplete();
                }


            }
        })
                .subscribeOn(Schedulers.io());//在IO线程进行网络请求
    }
}
