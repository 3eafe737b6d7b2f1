/*
 * Fetches one page of users for a district as an Observable that makes a blocking HTTP call only
 * when something subscribes, and does so on the io scheduler. A non-zero result code becomes an
 * ApiException error. A zero code emits exactly one bean and then completes.
 */
package com.lormelor.hszxproject.ui.main.partnter.staticstics.agent;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.response.AgentPublicUserListBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.mg.mvp.network.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class AgentDetailModelImpl implements AgentDetailContract.AgentDetailModel {
    @Override
    public Observable<AgentPublicUserListBean> getAgentPublicUserPage(final String districtCode,final int pageIndex, final int pageSize) {
        return Observable.create(new ObservableOnSubscribe<AgentPublicUserListBean>() {
            @Override
            public void subscribe(ObservableEmitter<AgentPublicUserListBean> emitter) throws Exception {
                ResultBean resultBean = HttpClient.getInstance().getAgentPublicUserPage(districtCode,pageIndex,
                        pageSize);
                if (resultBean.getCode() != 0) {
                    // Thrown inside subscribe, so Observable.create passes it to onError; the code
                    // becomes a string, so 401 gives "401".
                    throw new ApiException(resultBean.getCode() + "", resultBean.getMessage());
                } else {
                    if (resultBean.getData() == null) {
                        // An empty bean is emitted so that subscribers always receive a non-null
                        // value, even when the server sends no data.
                        emitter.onNext(new AgentPublicUserListBean());
                        emitter.onComplete();
                    } else {
                        emitter.onNext((AgentPublicUserListBean) resultBean.getData());
                        emitter.onComplete();
                    }
                }
            }
        }).subscribeOn(Schedulers.io());
    }
}
