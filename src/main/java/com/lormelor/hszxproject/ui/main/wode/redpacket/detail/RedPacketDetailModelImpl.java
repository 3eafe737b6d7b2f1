/*
 * Fetches one page of red-packet records through HttpClient on an io thread when subscribed. It
 * fails with ApiException on a nonzero code; otherwise it emits exactly one RedPacketDetailBean
 * and completes.
 */
package com.lormelor.hszxproject.ui.main.wode.redpacket.detail;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.response.RedPacketDetailBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.mg.mvp.network.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class RedPacketDetailModelImpl implements RedPacketDetailContract.RedPacketDetailModel {
    @Override
    public Observable<RedPacketDetailBean> getMyRedEnvRecordPage( final int pageIndex, final int pageSize) {
        return Observable.create(new ObservableOnSubscribe<RedPacketDetailBean>() {
            @Override
            public void subscribe(ObservableEmitter<RedPacketDetailBean> e) throws Exception {
                ResultBean result = HttpClient.getInstance().getMyRedEnvRecordPage(pageIndex, pageSize);
                if (result.getCode() != 0) {
                    // Thrown here, the exception reaches the subscriber as onError, with the code
                    // converted to a string: 5 becomes "5".
                    throw new ApiException("" + result.getCode(), result.getMessage());
                } else {
                    // RxJava 2 rejects null items, so missing data becomes an empty
                    // RedPacketDetailBean and the view still gets its single result callback.
                    if (result.getData()==null){
                        e.onNext(new RedPacketDetailBean());
                        e.onComplete();
                    }else{
                        ((ObservableEmitter) e).onNext(result.getData());
                        e.onComplete();
                    }
                }
            }
        }).subscribeOn(Schedulers.io());
    }


}
