/*
 * Wraps the create-card HTTP call in an observable that makes the call on the IO scheduler when
 * subscribed. A non-zero result code becomes an ApiException carrying that code as a string and
 * the server message; otherwise the result is emitted once and the stream completes.
 */
package com.lormelor.hszxproject.ui.main.partnter.card.add;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.mg.mvp.network.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class AddCardModelImpl implements AddCardContract.AddCardModel {
    @Override
    public Observable<BaseResult> createBankCard(final String bankName, final String bankNo, final String accName, final String phone) {

        return Observable.create(new ObservableOnSubscribe<BaseResult>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResult> e) throws Exception {

                // Runs again on every subscription, so each subscriber triggers its own request on
                // an IO thread.
                BaseResult result = HttpClient.getInstance().createBankCard(bankName,bankNo,accName,phone);

                // Throwing here sends the failure to the subscriber's error path, so onNext only
                // ever receives results with code 0.
                if (result.getCode()!=0) {
                    throw new ApiException(result.getCode()+"",result.getMessage());
                }
                e.onNext(result);

                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }
}
