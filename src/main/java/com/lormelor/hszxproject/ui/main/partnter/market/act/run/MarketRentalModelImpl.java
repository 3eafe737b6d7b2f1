/*
 * Wraps the two HttpClient calls the rental screen uses in Observables that make the call on the
 * io scheduler when subscribed, turn a nonzero result code into an ApiException, and otherwise
 * emit the payload once and complete.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.act.run;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.response.CreateActivityBean;
import com.lormelor.hszxproject.data.remote.bean.response.GameReleaseBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.mg.mvp.network.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MarketRentalModelImpl implements MarketRentalContract.MarketRentalModel {
    @Override
    public Observable<ArrayList<GameReleaseBean>> getGameRaceLeaseType() {
        // Observable.create defers the request until something subscribes, and each new
        // subscription repeats it.
        return Observable.create(new ObservableOnSubscribe<ArrayList<GameReleaseBean>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<GameReleaseBean>> e) throws Exception {
                ResultBean<ArrayList<GameReleaseBean>> bean = HttpClient.getInstance().getGameRaceLeaseType();
                // Any nonzero code counts as failure; for code 3 the exception carries "3" and the
                // server message, and because it is thrown inside subscribe, RxJava delivers it to
                // onError.
                if (bean.getCode() != 0) {
                    throw new ApiException(bean.getCode()+"", bean.getMessage());
                }
                // If getData returns null, RxJava 2 does not emit it and signals a
                // NullPointerException to onError instead.
                e.onNext(bean.getData());
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<CreateActivityBean> createActivity(int type, int themeActivityId, String title, int number, float totalMoney, String leaseId, long startTime, long endTime, String prizeRemark,String subConfigId,int prizeNum,int sortNo,String password) {

        return Observable.create(new ObservableOnSubscribe<CreateActivityBean>() {
            @Override
            public void subscribe(ObservableEmitter<CreateActivityBean> e) throws Exception {
         // All thirteen arguments are forwarded in declaration order to HttpClient; the call runs
         // on the io thread chosen by subscribeOn below.
         ResultBean<CreateActivityBean> resultBean = HttpClient.getInstance().createActivity(type, themeActivityId, title, number, totalMoney, leaseId, startTime, endTime, prizeRemark,subConfigId,prizeNum,sortNo,password);
         if(resultBean.getCode()!=0){
             throw new ApiException(resultBean.getCode() + "", resultBean.getMessage());
         }
         e.onNext(resultBean.getData());
         e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }
}
