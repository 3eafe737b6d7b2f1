/*
 * Declares the three roles of the after-sale request: the model turns order number, reason text,
 * sub-order id and phone into an observable server result, the view shows loading and the outcome,
 * and the presenter's applyOrder joins them.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.order.aftersale;

import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

public interface AfterSaleContract {

    //Interactor 包括网络请求
    interface AfterSaleModel extends BaseModel {
        Observable<BaseResult> applyOrder(String orderNo,String reason,String subOrderId,String userPhone);
    }

    //UI展示的接口
    interface AfterSaleView extends BaseView {
        void applyOrderResult(BaseResult baseResult);

        void hideLoading();

        void showLoading(String message);
    }

    //连接 Model 和 View
    abstract class AfterSalePresenter extends BasePresenter<AfterSaleModel, AfterSaleView> {
        public abstract void applyOrder(String orderNo,String reason,String subOrderId,String userPhone);
    }
}
