/*
 * Wraps two blocking HttpClient calls in observables that run on the io scheduler: one fetches a
 * page of marketing activities and one starts a game for an activity. Each checks the returned
 * code. A non-zero code becomes an ApiException that reaches the subscriber as an error, and
 * otherwise one value is emitted, followed by completion.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.act;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.data.remote.bean.response.MarketActivityPageBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.mg.mvp.network.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class MarketActModelImpl implements MarketActContract.MarketActModel {

    @Override
    public Observable<MarketActivityPageBean> getActivityPage(final int page, final int pageSize, final int themeActivityId) {
        return Observable.create(new ObservableOnSubscribe<MarketActivityPageBean>() {
            @Override
            public void subscribe(ObservableEmitter<MarketActivityPageBean> emitter) throws Exception {
                // The HTTP call runs inside subscribe, so nothing is sent until a presenter
                // subscribes, and it runs on the io thread chosen below.
                ResultBean resultBean = HttpClient.getInstance().getActivityPage(page, pageSize,themeActivityId);
                if (resultBean.getCode() != 0) {
                    throw new ApiException(resultBean.getCode() + "", resultBean.getMessage());
                } else if (resultBean.getData() == null) {
                    // Missing data still yields one empty page bean, so the view's result callback
                    // runs instead of the stream completing with no item.
                    emitter.onNext(new MarketActivityPageBean());
                    emitter.onComplete();
                } else {
                    ((ObservableEmitter) emitter).onNext((resultBean.getData()));
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseResult> gameStart(final String activityId) {
        return Observable.create(new ObservableOnSubscribe<BaseResult>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResult> emitter) throws Exception {
                BaseResult baseResult = HttpClient.getInstance().gameStart(activityId);
                if (baseResult.getCode()!=0) {
                    throw new ApiException(baseResult.getCode() + "", baseResult.getMessage());
                } else{
                    emitter.onNext(baseResult);
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io());
    }
}
