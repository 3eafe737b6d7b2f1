/*
 * Wraps three blocking HttpClient fetches as RxJava observables that run on the io scheduler. Each
 * fetch checks the response code and fails with an ApiException when it is not 0; otherwise it
 * emits only the response's data and completes. Team data and profit data both come back as
 * MyProfitBean.
 */
package com.lormelor.hszxproject.ui.login.two

import com.lormelor.hszxproject.data.remote.api.HttpClient
import com.lormelor.hszxproject.data.remote.bean.response.MyProfitBean
import com.lormelor.hszxproject.data.remote.bean.response.UserInfoBean
import com.mg.mvp.network.ApiException
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class StoreWodeModelImpl: StoreWodeContract.StoreWodeModel {
    override fun getMyTeamData(): Observable<MyProfitBean> {
        return Observable.create<MyProfitBean> { e ->
            var response = HttpClient.getInstance().getMyTeamData()
            // A code such as 2 becomes ApiException("2", message), and the throw inside
            // Observable.create goes to the subscriber's onError instead of onNext.
            if (response.code != 0) {
                throw ApiException("" + response.code.toString(), response.message)
            }
            e.onNext(response!!.data)
            e.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    override fun getMyProfitData(): Observable<MyProfitBean> {
        return Observable.create<MyProfitBean> { e ->
            var response = HttpClient.getInstance().getMyProfitData()
            if (response.code != 0) {
                throw ApiException("" + response.code.toString(), response.message)
            }
            e.onNext(response!!.data)
            e.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Uses the same code check as the two fetches above, then emits the agent's UserInfoBean.
     */
    override fun getAgentUser(): Observable<UserInfoBean> {
        return Observable.create<UserInfoBean> { e ->
            var response = HttpClient.getInstance().getAgentUser()
            if (response.code != 0) {
                throw ApiException("" + response.code.toString(), response.message)
            }
            e.onNext(response!!.data)
            e.onComplete()
        }.subscribeOn(Schedulers.io())
    }
}
