/*
 * Supplies team statistics data by wrapping each blocking HttpClient call in an observable that
 * runs on the RxJava io scheduler when subscribed. All three methods handle the server result code
 * the same way: code 0 emits the data and completes, and any other code throws an ApiException
 * that RxJava delivers as an error. Because the call sits inside Observable.create, the request is
 * made again on each subscription.
 */
package com.lormelor.hszxproject.ui.main.partnter.staticstics.team;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.response.MyProfitBean;
import com.lormelor.hszxproject.data.remote.bean.response.PublicUserListBean;
import com.lormelor.hszxproject.data.remote.bean.response.RefreIdUserBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.mg.mvp.network.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class TeamModelImpl implements TeamContract.TeamModel{

    @Override
    public Observable<MyProfitBean> getMyTeamData() {
        return Observable.create(new ObservableOnSubscribe<MyProfitBean>() {
            @Override
            public void subscribe(ObservableEmitter<MyProfitBean> e) throws Exception {
                ResultBean resultBean = HttpClient.getInstance().getMyTeamData();
                // Throwing inside subscribe is enough to fail the stream; the code is put into the
                // exception as a string, e.g. code 3 becomes "3", together with the server
                // message.
                if (resultBean.getCode()!=0){
                    throw new ApiException(resultBean.getCode()+"", resultBean.getMessage());
                }else {
                    ((ObservableEmitter) e).onNext(resultBean.getData());
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<PublicUserListBean> getPublicUserPage(final int page,final int pageSize,final int userType,
                                                            final String regionCode,final boolean isDirect) {
        return Observable.create(new ObservableOnSubscribe<PublicUserListBean>() {
            @Override
            public void subscribe(ObservableEmitter<PublicUserListBean> e) throws Exception {
                ResultBean resultBean = HttpClient.getInstance().getPublicUserPage(page,pageSize,userType,regionCode,isDirect);
                if (resultBean.getCode()!=0){
                    throw new ApiException(resultBean.getCode()+"", resultBean.getMessage());
                }else {
                    // RxJava 2 rejects null items, so a missing payload is replaced by an empty
                    // PublicUserListBean and the subscriber still receives one item.
                    if (resultBean.getData()==null){
                        e.onNext(new PublicUserListBean());
                        e.onComplete();
                    }else {
                        ((ObservableEmitter) e).onNext(resultBean.getData());
                        e.onComplete();
                    }

                }
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ArrayList<RefreIdUserBean>> getRefreIdUserList() {
        return Observable.create(new ObservableOnSubscribe<ArrayList<RefreIdUserBean>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<RefreIdUserBean>> e) throws Exception {
                ResultBean resultBean = HttpClient.getInstance().getRefreIdUserList();
                if (resultBean.getCode()!=0){
                    throw new ApiException(resultBean.getCode()+"", resultBean.getMessage());
                }else {
                    // The same rule applies to the referrer list: missing data becomes an empty
                    // list, which the fragment treats as having no avatars to show.
                    if (resultBean.getData()==null){
                        e.onNext(new ArrayList<RefreIdUserBean>());
                        e.onComplete();
                    }else {
                        ((ObservableEmitter) e).onNext(resultBean.getData());
                        e.onComplete();
                    }

                }
            }
        }).subscribeOn(Schedulers.io());
    }
}
