/*
 * Fetches one page of consumers as an Observable that makes a blocking HTTP call only when
 * something subscribes, and does so on the io scheduler. Page, size, type, district code and the
 * statistics flag all go into the request. A non-zero result code becomes an ApiException error. A
 * zero code emits exactly one bean and then completes.
 */
package com.lormelor.hszxproject.ui.main.partnter.staticstics.detail;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.response.PublicUserListBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.mg.mvp.network.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class PublishUserDetailModelImpl implements PublishUserDetailContract.PublishUserDetailModel {
    @Override
    public Observable<PublicUserListBean> getPublicUserPage(final int pageIndex, final int pageSize,final int type,
                                                            final String districtCode,final boolean isMenuStatistics) {
        return Observable.create(new ObservableOnSubscribe<PublicUserListBean>() {
            @Override
            public void subscribe(ObservableEmitter<PublicUserListBean> emitter) throws Exception {
                ResultBean resultBean = HttpClient.getInstance().getPublicUserPage(pageIndex,
                        pageSize,
                        type,
                        districtCode,
                        isMenuStatistics);
                if (resultBean.getCode() != 0) {
                    // Thrown inside subscribe, so Observable.create passes it to onError; the code
                    // becomes a string, so 401 gives "401".
                    throw new ApiException(resultBean.getCode() + "", resultBean.getMessage());
                } else {
                    if (resultBean.getData() == null) {
                        // An empty bean is emitted so that subscribers always receive a non-null
                        // value, even when the server sends no data.
                        emitter.onNext(new PublicUserListBean());
                        emitter.onComplete();
                    } else {
                        emitter.onNext((PublicUserListBean) resultBean.getData());
                        emitter.onComplete();
                    }
                }
            }
        }).subscribeOn(Schedulers.io());
    }
}
