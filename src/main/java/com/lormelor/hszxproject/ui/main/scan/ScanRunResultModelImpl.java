/*
 * Wraps the blocking HttpClient call for a game race in a cold Observable that runs on the io
 * scheduler. A response code of 0 emits the payload once and then completes. Any other code is
 * thrown as an ApiException carrying the code as a string and the server message, which RxJava
 * delivers to onError.
 */
package com.lormelor.hszxproject.ui.main.scan;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.response.GameRaceBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.mg.mvp.network.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class ScanRunResultModelImpl implements ScanRunResultContract.ScanRunResultModel {
    @Override
    public Observable<GameRaceBean> getGameRaceVo(String id, String userId) {
        return Observable.create(new ObservableOnSubscribe<GameRaceBean>() {
            @Override
            public void subscribe(ObservableEmitter<GameRaceBean> e) throws Exception {

                // Runs on every subscription, so each subscribe makes a new request.
                ResultBean<GameRaceBean> bean = HttpClient.getInstance().getGameRaceVo(id, userId);
                if (bean.getCode() != 0) {
                    throw new ApiException(bean.getCode() + "", bean.getMessage());
                } else {
                    e.onNext(bean.getData());
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io());
    }


}
