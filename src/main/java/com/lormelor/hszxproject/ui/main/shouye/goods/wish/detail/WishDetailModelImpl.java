/*
 * Wraps two blocking HttpClient calls in cold Observables that run on the IO scheduler. A result
 * code other than 0 is thrown as an ApiException, so failures reach subscribers through onError
 * instead of onNext. Each subscription makes a fresh request, and the presenter adds main-thread
 * observation on top.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.wish.detail;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.data.remote.bean.response.ExpressOrderDetailBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.mg.mvp.network.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class WishDetailModelImpl implements WishDetailContract.WishDetailModel {
    @Override
    public Observable<ExpressOrderDetailBean> orderExpressDetail(String orderNo) {
        // The request runs inside subscribe, so nothing is sent until a subscriber arrives, and
        // each subscriber triggers its own call.
        return       Observable.create(new ObservableOnSubscribe<ExpressOrderDetailBean>() {
            @Override
            public void subscribe(ObservableEmitter<ExpressOrderDetailBean> e) throws Exception {
                ResultBean resultBean = HttpClient.getInstance().orderExpressDetail(orderNo);
                // Only code 0 counts as success. The code is turned into a string for the
                // exception, so a code of 401 becomes "401", which the view's showError compares
                // against.
                if (resultBean.getCode() != 0) {
                    throw new ApiException("" + resultBean.getCode(), resultBean.getMessage());
                }
                // The cast assumes that a successful result carries an ExpressOrderDetailBean as
                // its data.
                ExpressOrderDetailBean mInfo = (ExpressOrderDetailBean) resultBean.getData();
                e.onNext(mInfo);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseResult> orderExpressSuccess(String orderNo) {
        return Observable.create(new ObservableOnSubscribe<BaseResult>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResult> e) throws Exception {
                // Emits the whole BaseResult rather than an unpacked data field, after the same
                // code check.
                BaseResult resultBean = HttpClient.getInstance().orderExpressSuccess(orderNo);
                if (resultBean.getCode() != 0) {
                    throw new ApiException("" + resultBean.getCode(), resultBean.getMessage());
                }
                BaseResult mInfo = resultBean;
                e.onNext(mInfo);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }
}
