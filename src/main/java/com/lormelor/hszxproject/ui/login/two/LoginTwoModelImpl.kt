/*
 * Wraps the quick-login and code-sending requests in cold Observables: the blocking HttpClient
 * call runs only once something subscribes, on an IO scheduler thread. A result code other than 0
 * becomes an ApiException, which Observable.create delivers as onError. Otherwise quickogin emits
 * just the data payload, sendCode emits the whole result, and each then completes.
 */
package com.lormelor.hszxproject.ui.login.two

import com.lormelor.hszxproject.data.remote.api.HttpClient
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult
import com.lormelor.hszxproject.data.remote.bean.response.ResponseLoginBean
import com.mg.mvp.network.ApiException
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers

class LoginTwoModelImpl : LoginTwoContract.LoginTwoModel {
    override fun quickogin(loginName: String, messCode: String, deviceNo: String): Observable<ResponseLoginBean> {
        return Observable.create(ObservableOnSubscribe<ResponseLoginBean> {
            var json = HttpClient.getInstance().quickogin(loginName, messCode, deviceNo)
            // Any non-zero code fails the stream; for example, code 5 becomes ApiException("5",
            // message).
            if (json.code != 0) {//服务器返回错误
                throw ApiException(json.code.toString(), json.message)
            } else {
                it.onNext(json.data)
                it.onComplete()
            }
        }).subscribeOn(Schedulers.io())
    }

    override fun sendCode(phoneNumber: String): Observable<BaseResult> {
        return Observable.create(ObservableOnSubscribe<BaseResult> {
            var json = HttpClient.getInstance().sendQuickLoginCode(phoneNumber)
            if (json.code != 0) {//服务器返回错误
                throw ApiException(json.code.toString(), json.message)
            } else {
                it.onNext(json)
                it.onComplete()
            }
        }).subscribeOn(Schedulers.io())
    }
}
