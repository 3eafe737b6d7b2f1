/*
 * Defines the three parts for creating a marketing theme: a model call returning an Observable of
 * the server's BaseResult, a view callback for that result with loading show and hide, and an
 * abstract presenter method.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.theme.add;

import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

/**
 * Contract of creating a marketing theme.
 */
public interface MarketThemeAddContract {

    interface MarketThemeAddModel extends BaseModel {

        /**
         * The presenter method takes the same five arguments in the same order, so a presenter can
         * pass them straight to this call.
         */
        Observable<BaseResult> createThemeActivity(String title, String tempLate, long startTime, long endTime, String imgUrl);
    }

    interface MarketThemeAddView extends BaseView {

        void createThemeActivityResult(BaseResult result);

        void showLoading(String msg);

        void hideLoading();
    }

    abstract class MarketThemeAddPresenter extends BasePresenter<MarketThemeAddModel, MarketThemeAddView> {

        public abstract void createThemeActivity(String title, String tempLate, long startTime, long endTime, String imgUrl);
    }
}
