/*
 * Sets out the MVP roles for the after-sale detail screen: a model that returns the record for an
 * id as an Observable, a view that gets the record and loading show/hide calls, and an abstract
 * presenter typed to both.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.order.aftersale.detail;

import com.lormelor.hszxproject.data.remote.bean.response.AfterSaleDetailBean;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

public interface AfterSaleDetailContract   {
    interface AfterSaleModel extends BaseModel {
        /**
         * The activity passes in the id from its intent.
         */
        Observable<AfterSaleDetailBean> afterSaleDetail(String id);
    }

    interface AfterSaleView extends BaseView {
        void afterSaleDetailResult(AfterSaleDetailBean data);
        void showLoading(String title);

        void hideLoading();
    }

    abstract class AfterSalePresenter extends BasePresenter<AfterSaleModel, AfterSaleView> {
        public abstract void afterSaleDetail(String id);
    }
}
