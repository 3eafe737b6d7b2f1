/*
 * Wraps the register and register-code requests in cold Observables whose blocking HttpClient call
 * runs on an IO scheduler thread only when subscribed. A result code other than 0 is thrown as an
 * ApiException carrying the code and message, which Observable.create routes to onError. Otherwise
 * the full BaseResult is emitted and the stream completes.
 */
package com.lormelor.hszxproject.ui.login.two

import com.lormelor.hszxproject.data.remote.api.HttpClient
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult
import com.mg.mvp.network.ApiException
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers

class RegisterNewModelImpl : RegisterNewContract.RegisterNewModel {
    override fun registerShop(loginName: String, password: String, requestCode: String): Observable<BaseResult> {
        // Each new subscription sends the request again, since this body runs once per subscriber.
        return Observable.create(ObservableOnSubscribe<BaseResult> {
            var json = HttpClient.getInstance().registerShop(loginName, password, requestCode)
            if (json.code != 0) {//服务器返回错误
                throw ApiException(json.code.toString(), json.message)
            } else {
                it.onNext(json)
                it.onComplete()
            }
        }).subscribeOn(Schedulers.io())
    }

    override fun sendRegisetCode(phoneNumber: String): Observable<BaseResult> {
        return Observable.create(ObservableOnSubscribe<BaseResult> {
            var json = HttpClient.getInstance().sendRegisetCode(phoneNumber)
            if (json.code != 0) {//服务器返回错误
                throw ApiException(json.code.toString(), json.message)
            } else {
                it.onNext(json)
                it.onComplete()
            }
        }).subscribeOn(Schedulers.io())
    }
}
