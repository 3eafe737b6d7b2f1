/*
 * Turns the blocking HttpClient wish-list call into an Observable that runs the request on the io
 * scheduler each time it is subscribed.
 */
package com.lormelor.hszxproject.ui.main.wode.wish;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.response.ExpressOrderListBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.mg.mvp.network.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class WishListModelImpl implements WishListContract.WishListModel {
    @Override
    public Observable<ExpressOrderListBean> loadWishList(final int pageSize, final int pageIndex, final int status, final int orderType) {
        // No request is made until subscription, and each new subscription makes a fresh request.
        return Observable.create(new ObservableOnSubscribe<ExpressOrderListBean>() {
            @Override
            public void subscribe(ObservableEmitter<ExpressOrderListBean> e) throws Exception {
                ResultBean<ExpressOrderListBean> data = HttpClient.getInstance().loadWishList(pageSize, pageIndex, status, orderType);
                // A non-zero code becomes an ApiException that holds the code as a string and the
                // server message. Because it is thrown inside subscribe, Observable.create sends
                // it to the observer's onError and onNext is never called.
                if (data.getCode() != 0) {
                    throw new ApiException(data.getCode() + "", data.getMessage());
                }
                // If getData() is null, RxJava sends a NullPointerException to onError instead of
                // emitting a value.
                e.onNext(data.getData());
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }
}
