/*
 * Wraps two blocking HttpClient calls as RxJava Observables for the wish-launch screen. One places
 * an express order and the other fetches the default address. Each call runs on the io scheduler
 * when subscribed. A non-zero result code becomes an ApiException holding that code as a string
 * and the server message; otherwise the result data is emitted once and the stream completes.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.wish;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.response.AddressSelectBean;
import com.lormelor.hszxproject.data.remote.bean.response.ExpressOrderBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.mg.mvp.network.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

/**
 * 发起许愿
 */

public class OpenWishModelImpl implements OpenWishContract.OpenWishModel {



    @Override
    public Observable<ExpressOrderBean> orderExpress(final String publishId, final int qty, final int copies, final String shareComment, final String publishDetailId,
                                                     final String addressId) {


        return Observable.create(new ObservableOnSubscribe<ExpressOrderBean>() {
            @Override
            public void subscribe(ObservableEmitter<ExpressOrderBean> e) throws Exception {
                // The request runs synchronously inside subscribe, so it is sent only when a
                // subscriber arrives, on the io thread chosen below; calling orderExpress alone
                // sends nothing.
                ResultBean resultBean = HttpClient.getInstance().orderExpress(publishId, qty, copies, shareComment, publishDetailId, addressId);
                if (resultBean.getCode() != 0) {
                    // Observable.create catches exceptions thrown from subscribe and passes them
                    // to onError, so a code of 401 reaches the subscriber as "401" together with
                    // the message.
                    throw new ApiException(resultBean.getCode()+"", resultBean.getMessage());
                } else {
                    ((ObservableEmitter) e).onNext(resultBean.getData());
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<AddressSelectBean> getAddressDefault() {

        return Observable.create(new ObservableOnSubscribe<AddressSelectBean>() {
            @Override
            public void subscribe(ObservableEmitter<AddressSelectBean> e) throws Exception {
                // Same pattern as orderExpress: a code of 0 means success, and anything else
                // becomes an ApiException.
                ResultBean resultBean = HttpClient.getInstance().getAddressDefault();
                if (resultBean.getCode() != 0) {
                    throw new ApiException(resultBean.getCode()+"", resultBean.getMessage());
                } else {
                    ((ObservableEmitter) e).onNext(resultBean.getData());
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io());
    }
}
