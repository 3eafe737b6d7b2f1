/*
 * Wraps HttpClient's blocking password-change call in an Observable, so the request is sent only
 * when something subscribes, not when updatePwd is called.
 */
package com.lormelor.hszxproject.ui.main.UpdatePwd.usersetting.safe.uppwd;

import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.ui.main.hudong.mdm.StringResponse;
import com.lormelor.hszxproject.ui.main.wode.usersetting.safe.uppwd.UpdatePwdContract;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the password change on the io scheduler; the reply is emitted whatever its code, since the
 * view checks it.
 */
public class UpdatePwdModelImpl implements UpdatePwdContract.UpdatePwdModel {

    @Override
    public Observable<StringResponse> updatePwd(String oldPwd, String newPwd) {
        return Observable.create(new ObservableOnSubscribe<StringResponse>() {
            @Override
            public void subscribe(ObservableEmitter<StringResponse> e) throws Exception {
                // If the HttpClient call throws, Observable.create delivers onError instead of
                // onNext, so the subscriber gets an error rather than a reply.
                e.onNext(HttpClient.getInstance().updatePwd(oldPwd, newPwd));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }
}
