/*
 * Turns the blocking user search call into an Observable that runs on the io scheduler. Each
 * subscription makes its own request.
 */
package com.lormelor.hszxproject.ui.main.hudong.addfriend;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.response.AddFriendBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.mg.mvp.network.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class AddFriendModelImpl implements AddFriendContract.AddFriendModel {

    @Override
    public Observable<AddFriendBean> loadFriendInfo(final String loginName) {
        return Observable
                .create(new ObservableOnSubscribe<AddFriendBean>() {

                    @Override
                    public void subscribe(ObservableEmitter<AddFriendBean> emitter) throws Exception {
                        // This call blocks, which is allowed because subscribeOn moves the whole
                        // subscribe body onto an io thread.
                        ResultBean<AddFriendBean> resultBean = HttpClient.getInstance().loadUserList(loginName);
                        // Any result code other than 0 becomes an ApiException carrying the code
                        // as text, for example 401 becomes "401". Observable.create delivers a
                        // thrown exception to onError, so no item is emitted.
                        if (resultBean.getCode() != 0) {
                            throw new ApiException(resultBean.getCode() + "", resultBean.getMessage());
                        }
                        // On success exactly one item is sent, and then the stream completes.
                        emitter.onNext(resultBean.getData());
                        emitter.onComplete();

                    }
                })
                .subscribeOn(Schedulers.io());

    }

}
