/*
 * Wraps the marketing-info HTTP call in an observable that makes the call on the IO scheduler for
 * each subscription, turning a non-zero code into an ApiException that carries the code as a
 * string and the server message, and otherwise emitting the data of the ResultBean once and
 * completing.
 */
package com.lormelor.hszxproject.ui.main.partnter.market;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.response.MarketInfoBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.mg.mvp.network.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class MarketModelImpl implements MarketContract.MarketModel {
    @Override
    public Observable<MarketInfoBean> getMyMarketingInfo() {
        return Observable.create(new ObservableOnSubscribe<MarketInfoBean>() {
            @Override
            public void subscribe(ObservableEmitter<MarketInfoBean> e) throws Exception {

                ResultBean< MarketInfoBean> resultBean = HttpClient.getInstance().getMyMarketingInfo();

                // Throwing here sends the failure to the subscriber's error path, so onNext is
                // reached only for code 0.
                if (resultBean.getCode()!=0) {
                    throw new ApiException(resultBean.getCode()+"",resultBean.getMessage());
                }
                // Only the payload moves on: the code and message are dropped at this point, so
                // the view sees just the MarketInfoBean.
                e.onNext(resultBean.getData());
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }
}
