/*
 * Fetches one after-sale record through the shared HTTP client and turns the server's result code
 * into either a single emitted value or an error.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.order.aftersale.detail;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.response.AfterSaleDetailBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.mg.mvp.network.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class AfterSaleDetailModelImpl implements AfterSaleDetailContract.AfterSaleModel {
    @Override
    public Observable<AfterSaleDetailBean> afterSaleDetail(String id) {
        return Observable.create(new ObservableOnSubscribe<AfterSaleDetailBean>() {
            @Override
            public void subscribe(ObservableEmitter<AfterSaleDetailBean> e) throws Exception {
                // This call blocks, which works because subscribeOn(Schedulers.io()) runs this
                // block on an IO thread, not on the caller's thread.
                ResultBean<AfterSaleDetailBean> data = HttpClient.getInstance().afterSaleDetail(id);
                // Any non-zero code becomes an ApiException carrying the code as a string, which
                // reaches the subscriber's error path; code 0 emits the data once, then completes.
                if (data.getCode() != 0) {
                    throw new ApiException(data.getCode() + "", data.getMessage());
                } else {
                    e.onNext(data.getData());
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io());
    }
}
