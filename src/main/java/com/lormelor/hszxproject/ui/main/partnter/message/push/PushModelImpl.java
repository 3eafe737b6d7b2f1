/*
 * Builds the Observable for one page of system user messages. The blocking HTTP call runs on the
 * IO scheduler when something subscribes. The server's result code decides between an error, an
 * empty bean and the returned data.
 */
package com.lormelor.hszxproject.ui.main.partnter.message.push;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.lormelor.hszxproject.data.remote.bean.response.SystemUserMessagePageBean;
import com.mg.mvp.network.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class PushModelImpl implements PushContract.PushModel {
    @Override
    public Observable<SystemUserMessagePageBean> getSystemUserMessagePageBean(int curpage, int pageSize) {
        return Observable.create(new ObservableOnSubscribe<SystemUserMessagePageBean>() {
            @Override
            public void subscribe(ObservableEmitter<SystemUserMessagePageBean> e) throws Exception {
                // Runs on an IO thread because of the subscribeOn below, and only once something
                // subscribes.
                ResultBean resultBean = HttpClient.getInstance().getSystemUserMessagePageBean( curpage, pageSize);
                // A non-zero code is thrown as an ApiException carrying the code as text and the
                // server message. Observable.create passes the thrown exception on to the
                // subscriber as onError.
                if (resultBean.getCode() != 0) {
                    throw new ApiException(resultBean.getCode() + "", resultBean.getMessage());
                } else if (resultBean.getData() == null) {
                    // Missing data still emits a newly constructed bean rather than nothing, so
                    // the view always gets a result callback on success.
                    e.onNext(new SystemUserMessagePageBean());
                    e.onComplete();
                } else {
                    e.onNext((SystemUserMessagePageBean) resultBean.getData());
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io());
    }
}
