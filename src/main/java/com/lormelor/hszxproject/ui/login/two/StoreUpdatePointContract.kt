/*
 * Declares the view, presenter and model roles for rate changes. The presenter sends an id and
 * rate to be saved, or a rate to have an amount calculated. The model returns each as an
 * Observable whose outcome goes to the matching view callback.
 */
package com.lormelor.hszxproject.ui.login.two

import com.lormelor.hszxproject.data.remote.bean.response.BaseResult
import com.lormelor.hszxproject.data.remote.ktbean.CalculateRatePriceBean
import com.mg.mvp.base.BaseModel
import com.mg.mvp.base.BasePresenter
import com.mg.mvp.base.BaseView
import io.reactivex.Observable

interface StoreUpdatePointContract {
    interface StoreUpdatePointView : BaseView {
        fun showLoading(title: String)
        fun hideLoading()
        /**
         * 店小二修改费率回调
         */
        fun agentRateEditResult(baseResult: BaseResult)
        /**
         * 计算金额回调
         */
        fun calculateRatePriceResult(calculateRatePriceBean: CalculateRatePriceBean)
    }
    abstract class StoreUpdatePointPresenter : BasePresenter<StoreUpdatePointModel, StoreUpdatePointView>() {
        /**
         * id:"用户id"，rate:"费率"
         */
        abstract fun agentRateEdit(id: String, rate: String)
        /**
         * rate:"费率"
         */
        abstract fun calculateRatePrice(rate: String)
    }
    /**
     * 更新对象
     */
    interface StoreUpdatePointModel : BaseModel {
        fun agentRateEdit(id: String, rate: String): Observable<BaseResult>
        /**
         * This returns a CalculateRatePriceBean rather than a BaseResult, so the view gets the
         * calculated values and not only a status.
         */
        fun calculateRatePrice(rate: String): Observable<CalculateRatePriceBean>
    }
}
