/*
 * Wraps the blocking HttpClient page request in an Observable that runs on the io scheduler when
 * subscribed.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.theme;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.response.MarketThemeBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.mg.mvp.network.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class MarketThemeModelImpl implements MarketThemeContract.MarketThemeModel {
    /**
     * 获取主题活动列表
     *
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @Override
    public Observable<MarketThemeBean> getThemeActivityPage(final int pageIndex,final int pageSize) {
        // Nothing is sent until subscription, and each subscription makes a fresh request with the
        // captured pageIndex and pageSize.
        return Observable.create(new ObservableOnSubscribe<MarketThemeBean>() {
            @Override
            public void subscribe(ObservableEmitter<MarketThemeBean> e) throws Exception {
                ResultBean<MarketThemeBean> baseResultBean=null;
                baseResultBean = HttpClient.getInstance().getThemeActivityPage(pageIndex, pageSize);
                // Code 0 counts as success; any other code is thrown as an ApiException that
                // carries the code as a string and the server message, and Observable.create
                // delivers it to the subscriber as onError.
                if (baseResultBean.getCode() == 0) {
                    // A success with null data still emits an empty MarketThemeBean, so each
                    // successful call gives the subscriber exactly one result before completion.
                    if (baseResultBean.getData()==null){
                        //处理空数据回调
                        e.onNext(new MarketThemeBean());
                        e.onComplete();
                    }else{
                        e.onNext(baseResultBean.getData());
                        e.onComplete();
                    }
                } else {
                    throw new ApiException(baseResultBean.getCode() + "", baseResultBean
                            .getMessage());
                }

            }
        }).subscribeOn(Schedulers.io());
    }
}
