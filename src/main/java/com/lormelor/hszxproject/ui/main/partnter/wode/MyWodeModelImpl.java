/*
 * Wraps the blocking HttpClient user call in an Observable that runs on the io scheduler. A result
 * code of 0 emits the data and completes. Any other code throws an ApiException carrying the code
 * as text and the server message, and Observable.create turns that into onError.
 */
package com.lormelor.hszxproject.ui.main.partnter.wode;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.lormelor.hszxproject.data.remote.bean.response.UserInfoBean;
import com.mg.mvp.network.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class MyWodeModelImpl implements MyWodeContract.MyWodeModel {
    @Override
    public Observable<UserInfoBean> getAgentUser() {
        return Observable.create(new ObservableOnSubscribe<UserInfoBean>() {
            @Override
            public void subscribe(ObservableEmitter<UserInfoBean> e) throws Exception {
                // Blocks the calling thread, which is an io thread because of subscribeOn below.
                ResultBean result = HttpClient.getInstance().getAgentUser();
                // 0 is the only code treated as success.
                if (result.getCode() == 0) {
                    ((ObservableEmitter) e).onNext(result.getData());
                } else {
                    // Throwing here ends the stream with onError, so onComplete is not reached.
                    throw new ApiException("" + result.getCode(), result.getMessage());
                }
                // Reached only after a successful emit.
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }
}
