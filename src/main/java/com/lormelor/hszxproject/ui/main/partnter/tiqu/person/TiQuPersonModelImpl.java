/*
 * Wraps two blocking HttpClient calls in Observables that run on the io scheduler when subscribed.
 * Any non-zero response code is turned into an ApiException, so subscribers see it as an error
 * instead of as a value.
 */
package com.lormelor.hszxproject.ui.main.partnter.tiqu.person;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.data.remote.bean.response.MyCardBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.mg.mvp.network.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class TiQuPersonModelImpl implements TiQuPersonContract.TiQuPersonModel {


    public TiQuPersonModelImpl() {
    }

    @Override
    public Observable<BaseResult> createWithDraw(final int type, final float sumStr, final int cardId, final String code) {
        return Observable.create(new ObservableOnSubscribe<BaseResult>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResult> emitter) throws Exception {
                // The request runs only on subscription, and each new subscription sends a new
                // request.
                BaseResult response = HttpClient.getInstance().createWithDraw(type, sumStr, cardId, code);
                if (response.getCode() != 0) {
                    // The numeric code is turned into a string (for example, code 3 becomes "3")
                    // and paired with the server message. Throwing inside subscribe delivers this
                    // to onError.
                    throw new ApiException(response.getCode() + "", response.getMessage());
                }
                emitter.onNext(response);
                emitter.onComplete();

            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<MyCardBean> getBankCardPage(final int page, final int size) {
        return Observable.create(new ObservableOnSubscribe<MyCardBean>() {
            @Override
            public void subscribe(ObservableEmitter<MyCardBean> emitter) throws Exception {
                ResultBean<MyCardBean> response = HttpClient.getInstance().getBankCardPage(page, size);
                if (response.getCode() != 0) {
                    throw new ApiException(response.getCode() + "", response.getMessage());
                }

                // RxJava 2 does not accept null in onNext, so a missing payload becomes an empty
                // MyCardBean, and the activity's empty-list check then handles it.
                if (response.getData() == null) {
                    emitter.onNext(new MyCardBean());
                    emitter.onComplete();
                } else {
                    emitter.onNext(response.getData());
                    emitter.onComplete();
                }


            }
        }).subscribeOn(Schedulers.io());
    }
}
