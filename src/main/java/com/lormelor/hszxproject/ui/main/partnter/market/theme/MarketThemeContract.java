/*
 * Groups the model, view and presenter types of the theme-activity list screen. The presenter asks
 * the model for a page as an Observable and reports the result or the error to the view.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.theme;

import com.lormelor.hszxproject.data.remote.bean.response.MarketThemeBean;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

public interface MarketThemeContract {


    interface MarketThemeModel extends BaseModel {

        /**
         * 获取主题活动列表
         *
         * @param pageIndex
         * @param pageSize
         * @return
         */
        Observable<MarketThemeBean> getThemeActivityPage(int pageIndex, int pageSize);


    }

    interface MarketThemeView extends BaseView {

        /**
         * 获取主题活动列表回调
         *
         * @param bean
         */
        void getThemeActivityPageResult(MarketThemeBean bean);

        /**
         * The presenter calls showLoading before each page request and hideLoading after it
         * finishes, whether it succeeds or fails.
         */
        void hideLoading();

        void showLoading(String title);

    }

    /**
     * p层，需要继承自BasePresenter
     */

    abstract class MarketThemePresenter extends BasePresenter<MarketThemeModel, MarketThemeView> {


        /**
         * 获取主题活动列表
         *
         * @param pageIndex
         * @param pageSize
         */
        public abstract void getThemeActivityPage(int pageIndex, int pageSize);

    }


}
