/*
 * Declares the model, view and presenter roles for the wish-detail screen. The model returns
 * Observables for an order's detail and its success call by id. The view receives their results
 * and the loading state. WishDetailPresenter ties a model to a view through BasePresenter.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.wish.detail;

import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.data.remote.bean.response.ExpressOrderDetailBean;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

/**
 * 许愿单详情
 */

public interface WishDetailContract {
    interface WishDetailModel extends BaseModel {
        /**
         * Both model calls take the order id as a string.
         */
        Observable<BaseResult> orderExpressSuccess(String id);

        Observable<ExpressOrderDetailBean> orderExpressDetail(String id);
    }

    interface WishDetailView extends BaseView {
        void orderExpressSuccessResult(BaseResult baseResult);

        void orderExpressDetailResult(ExpressOrderDetailBean expressOrderDetailBean);

        void showLoading(String title);

        void hideLoading();

    }

    /**
     * Concrete presenters implement both requests and report back through WishDetailView.
     */
    abstract class WishDetailPresenter extends BasePresenter<WishDetailContract.WishDetailModel, WishDetailContract.WishDetailView> {
        public abstract void orderExpressSuccess(String id);

        public abstract void orderExpressDetail(String id);
    }
}
