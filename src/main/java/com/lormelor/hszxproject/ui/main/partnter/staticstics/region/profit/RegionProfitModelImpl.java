/*
 * Wraps four blocking HttpClient requests in Observables that run on the io scheduler when
 * subscribed. Each request runs once per subscription. A non-zero result code is thrown as an
 * ApiException, which Observable.create turns into onError. Otherwise the payload is emitted once
 * and the stream completes. The user-list and page requests replace a null payload with an empty
 * object, so their consumers always get a value.
 */
package com.lormelor.hszxproject.ui.main.partnter.staticstics.region.profit;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.response.MyRegionPublicsNumBean;
import com.lormelor.hszxproject.data.remote.bean.response.MyRegionTotalEarnByIdBean;
import com.lormelor.hszxproject.data.remote.bean.response.PublicUserListBean;
import com.lormelor.hszxproject.data.remote.bean.response.RefreIdUserBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.mg.mvp.network.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class RegionProfitModelImpl implements RegionProfitContract.RegionProfitModel {

    @Override
    public Observable<MyRegionTotalEarnByIdBean> getMyRegionTotalEarningsById(String districtCode) {
        return Observable.create(new ObservableOnSubscribe<MyRegionTotalEarnByIdBean>() {
            @Override
            public void subscribe(ObservableEmitter<MyRegionTotalEarnByIdBean> e) throws Exception {

                ResultBean resultBean = HttpClient.getInstance().getMyRegionTotalEarningsById(districtCode);

                // Only code 0 counts as success. Any other code becomes an ApiException carrying
                // the code as a string and the server message.
                if (resultBean.getCode() != 0) {
                    throw new ApiException(resultBean.getCode() + "", resultBean.getMessage());
                }

                // The raw payload is cast to the expected bean type without a check.
                e.onNext((MyRegionTotalEarnByIdBean) resultBean.getData());
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<MyRegionPublicsNumBean> getMyRegionPublicsNum(String districtCode) {
        return Observable.create(new ObservableOnSubscribe<MyRegionPublicsNumBean>() {
            @Override
            public void subscribe(ObservableEmitter<MyRegionPublicsNumBean> e) throws Exception {

                ResultBean resultBean = HttpClient.getInstance().getMyRegionPublicsNum(districtCode);

                if (resultBean.getCode() != 0) {
                    throw new ApiException(resultBean.getCode() + "", resultBean.getMessage());
                }

                e.onNext((MyRegionPublicsNumBean) resultBean.getData());
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ArrayList<RefreIdUserBean>> getRefreIdUserList() {
        return Observable.create(new ObservableOnSubscribe<ArrayList<RefreIdUserBean>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<RefreIdUserBean>> e) throws Exception {

                ResultBean resultBean = HttpClient.getInstance().getRefreIdUserList();

                if (resultBean.getCode() != 0) {
                    throw new ApiException(resultBean.getCode() + "", resultBean.getMessage());
                }

                // A missing list is emitted as an empty one, so the fragment's size check hides
                // the grid instead of failing.
                if (resultBean.getData() == null) {
                    e.onNext(new ArrayList<RefreIdUserBean>());
                    e.onComplete();
                } else {
                    e.onNext((ArrayList<RefreIdUserBean>) resultBean.getData());
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<PublicUserListBean> getPublicUserPage(final int pageIndex, final int pageSize, final int userType, final String districtCode, final boolean subject) {
        return Observable.create(new ObservableOnSubscribe<PublicUserListBean>() {
            @Override
            public void subscribe(ObservableEmitter<PublicUserListBean> e) throws Exception {
                ResultBean<PublicUserListBean> result = null;
                result = HttpClient.getInstance().getPublicUserPage(pageIndex, pageSize, userType, districtCode, subject);

                if (result.getCode() != 0) {
                    throw new ApiException(result.getCode() + "", result.getMessage());
                }

                // A missing page is replaced by a new PublicUserListBean stored back into the
                // result before it is emitted.
                if (result.getData() == null) {
                    result.setData(new PublicUserListBean());
                    e.onNext(result.getData());
                    e.onComplete();
                } else {
                    e.onNext(result.getData());
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io());
    }
}
