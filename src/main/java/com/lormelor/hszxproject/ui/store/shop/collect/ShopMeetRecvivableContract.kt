/*
 * Defines how the shop collection screen is wired. The presenter's calculatePrice and
 * submitPayment take the same arguments as the model methods, which return Observables. Each
 * result reaches the view through calculatePriceResult or submitPaymentResult, with showLoading
 * and hideLoading wrapping the request.
 */
package com.lormelor.hszxproject.ui.store.shop.collect

import com.lormelor.hszxproject.data.remote.ktbean.CalculatePriceBean
import com.lormelor.hszxproject.data.remote.ktbean.SubmitPayRequestBean
import com.lormelor.hszxproject.data.remote.ktbean.SubmitPayResponseBean
import com.mg.mvp.base.BaseModel
import com.mg.mvp.base.BasePresenter
import com.mg.mvp.base.BaseView

import io.reactivex.Observable

interface ShopMeetRecvivableContract {
    interface ShopMeetRecvivableView:BaseView{
        fun showLoading(s: String)

        fun hideLoading()

        fun calculatePriceResult(calculatePriceBean: CalculatePriceBean)

        fun submitPaymentResult(submitPayResponseBean: SubmitPayResponseBean)
    }

    interface ShopMeetRecvivableModel: BaseModel{
        /**
         * The three strings pass through ShopMeetRecvivableModelImpl to HttpClient.calculatePrice
         * unchanged.
         */
        fun calculatePrice(shopId: String, price: String, adjustedShopRate: String):Observable<CalculatePriceBean>

        fun submitPayment(submitPayRequestBean: SubmitPayRequestBean):Observable<SubmitPayResponseBean>

    }

    abstract class ShopMeetRecvivablePresenter:BasePresenter<ShopMeetRecvivableModel, ShopMeetRecvivableView>(){
        abstract fun calculatePrice(shopId: String, price: String, adjustedShopRate: String)

        abstract fun submitPayment(submitPayRequestBean: SubmitPayRequestBean)
    }
}
