/*
 * Fetches one page of withdrawal records on an RxJava I/O thread. The result code decides the
 * outcome: 0 emits one bean and completes, and any other code ends the stream with an ApiException
 * carrying that code and message.
 */
package com.lormelor.hszxproject.ui.main.partnter.tiqu.jilu;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.lormelor.hszxproject.data.remote.bean.response.TiQuJIluBean;
import com.mg.mvp.network.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class TiQuJiLuModelImpl implements TiQuJiLuContract.GongGaoModel {
    @Override
    public Observable<TiQuJIluBean> getWithdrawCashLogPage(final int page, final int pageSize) {
        return Observable.create(new ObservableOnSubscribe<TiQuJIluBean>() {
            @Override
            public void subscribe(ObservableEmitter<TiQuJIluBean> e) throws Exception {
                // A blocking network call; it runs on an I/O thread only because of subscribeOn
                // below.
                ResultBean<TiQuJIluBean> bean = HttpClient.getInstance().getWithdrawCashLogPage(page, pageSize);
                if (bean.getCode() == 0) { // 处理成功响应
                    // A null payload is replaced with an empty bean, because RxJava does not
                    // accept null in onNext.
                    if (bean.getData() == null) {
                        e.onNext(new TiQuJIluBean());
                        e.onComplete();
                    } else {
                        e.onNext(bean.getData());
                        e.onComplete();
                    }
                } else { // 处理错误响应
                    // An exception thrown inside subscribe reaches subscribers through onError
                    // rather than crashing.
                    throw new ApiException(bean.getCode() + "", bean.getMessage());
                }
            }
        }).subscribeOn(Schedulers.io());
    }
}
