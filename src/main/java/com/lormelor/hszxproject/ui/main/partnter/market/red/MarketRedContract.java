/*
 * Declares the three roles of the red packet list screen. The view receives a page result and
 * loading calls, the model returns a page as an Observable, and the presenter exposes the page
 * request the activity makes with pageIndex and pageSize.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.red;

import com.lormelor.hszxproject.data.remote.bean.response.MarketRedBean;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

public interface MarketRedContract {
    interface MarketRedView extends BaseView {
        //获取我创建的红包列表
        void getMyRedEnvelopPageResult(MarketRedBean result);

        void hideLoading();

        void showLoading(String title);
    }

    interface MarketRedModel extends BaseModel {
        //获取我创建的红包列表
        Observable<MarketRedBean> getMyRedEnvelopPage(int pageIndex, int pageSize);
    }

    abstract class MarketRedPresenter extends BasePresenter<MarketRedContract.MarketRedModel, MarketRedContract.MarketRedView> {
        //获取我创建的红包列表
        public abstract void getMyRedEnvelopPage(int pageIndex, int pageSize);
    }
}
