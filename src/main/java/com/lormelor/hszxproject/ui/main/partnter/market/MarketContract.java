/*
 * Declares the roles for the marketing screen, in which the presenter fetches one MarketInfoBean
 * through the model and the view receives it, or an error, along with loading hooks.
 */
package com.lormelor.hszxproject.ui.main.partnter.market;

import com.lormelor.hszxproject.data.remote.bean.response.MarketInfoBean;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

public interface MarketContract {
    interface MarketView extends BaseView {


        void getMyMarketingInfoResult(MarketInfoBean bean);

        void showLoading(String msg);

        void hideLoading();
    }

    interface MarketModel extends BaseModel {

        Observable<MarketInfoBean> getMyMarketingInfo();

    }

    abstract class MarketPresenter extends BasePresenter<MarketModel, MarketView> {


        public abstract void getMyMarketingInfo();


    }
}
