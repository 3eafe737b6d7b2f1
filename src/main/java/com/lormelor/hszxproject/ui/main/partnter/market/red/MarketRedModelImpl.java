/*
 * Wraps the blocking HttpClient page request in an Observable that runs on the io scheduler and
 * emits one MarketRedBean before completing. A nonzero result code is thrown as ApiException,
 * carrying the code as a string and the server message; Observable.create passes that exception to
 * the subscriber's onError.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.red;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.response.MarketRedBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.mg.mvp.network.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class MarketRedModelImpl implements MarketRedContract.MarketRedModel {

    @Override
    public Observable<MarketRedBean> getMyRedEnvelopPage(final int pageIndex, final int pageSize) {
        return Observable.create(new ObservableOnSubscribe<MarketRedBean>() {
            @Override
            public void subscribe(ObservableEmitter<MarketRedBean> e) throws Exception {
                ResultBean<MarketRedBean> result = HttpClient.getInstance().getMyRedEnvelopPage(pageIndex, pageSize);
                if (result.getCode() != 0) {
                    throw new ApiException(result.getCode() + "", result.getMessage());
                }
                //获的到的结果为空时先返回一个空的实体类，方便处理
                if (result.getData() == null) {
                    e.onNext(new MarketRedBean());
                    e.onComplete();
                } else {
                    e.onNext(result.getData());
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io());
    }
}
