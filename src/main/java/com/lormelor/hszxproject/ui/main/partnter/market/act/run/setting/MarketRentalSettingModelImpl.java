/*
 * Implements the model by wrapping each blocking HttpClient call in Observable.create and
 * subscribing on Schedulers.io(). The request therefore runs on an IO thread, and only when
 * something subscribes; each new subscription repeats the request. Each call checks the response
 * code. Code 0 emits one value and completes. Any other code throws ApiException, which
 * Observable.create turns into onError for the subscriber.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.act.run.setting;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.data.remote.bean.response.CreateActivityBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.mg.mvp.network.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class MarketRentalSettingModelImpl implements MarketRentalSettingContract.MarketRentalSettingModel {
    @Override
    public Observable<CreateActivityBean> getActivityById(String activityId) {
        // The request body runs inside subscribe, so nothing is sent until the presenter
        // subscribes.
        return Observable.create(new ObservableOnSubscribe<CreateActivityBean>() {
            @Override
            public void subscribe(ObservableEmitter<CreateActivityBean> emitter) throws Exception {
                // Unlike the other two calls, this response wraps a payload, and only that payload
                // is emitted.
                ResultBean<CreateActivityBean> baseResult
                        = HttpClient.getInstance().getActivityById(activityId);

                // Zero is the only success code. For example, code 3 goes to the error path with
                // the server message.
                if (baseResult.getCode() != 0) {
                    // The numeric code is passed as a string, so code 3 becomes "3".
                    throw new ApiException(baseResult.getCode() + "", baseResult.getMessage());
                } else {
                    emitter.onNext(baseResult.getData());
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseResult> screeningActivity(int id, int type) {
        return Observable.create(new ObservableOnSubscribe<BaseResult>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResult> emitter) throws Exception {
                // Both id and type are forwarded unchanged to the HTTP layer.
                BaseResult baseResult = HttpClient.getInstance().screeningActivity(id, type);
                if (baseResult.getCode() != 0) {
                    throw new ApiException(baseResult.getCode() + "", baseResult.getMessage());
                } else {
                    // The whole BaseResult is emitted, so the view can still read its code and
                    // message.
                    emitter.onNext(baseResult);
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseResult> redScreeningActivity(int id) {
        return Observable.create(new ObservableOnSubscribe<BaseResult>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResult> emitter) throws Exception {
                // Same flow as screeningActivity, but only the id is sent.
                BaseResult baseResult = HttpClient.getInstance().redScreeningActivity(id);
                if (baseResult.getCode() != 0) {
                    throw new ApiException(baseResult.getCode() + "", baseResult.getMessage());
                } else {
                    emitter.onNext(baseResult);
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io());
    }


}
