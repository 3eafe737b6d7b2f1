/*
 * Declares the MVP contract for a screen that loads one activity by id and sends two kinds of
 * screening request. The model returns RxJava Observables, the abstract presenter, typed over the
 * model and view, exposes one entry point per model call, and the view receives each outcome
 * together with loading-state callbacks.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.act.run.setting;

import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.data.remote.bean.response.CreateActivityBean;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

public interface MarketRentalSettingContract {
    interface MarketRentalSettingView extends BaseView {
        //返回获取当前的活动信息
        void getActivityById(CreateActivityBean mCreateActivityBean);

        /**
         * Receives the result of a redScreeningActivity request.
         */
        void redScreeningActivityResult(BaseResult baseResult);

        //返回设置接口
        void screeningActivity(int activityId, BaseResult baseResult);

        /**
         * Paired with hideLoading, which should follow once the request finishes.
         */
        void showLoading(String content);

        void hideLoading();
    }

    interface MarketRentalSettingModel extends BaseModel {
        //获取活动信息
        Observable<CreateActivityBean> getActivityById(String activityId);

        /**
         * Takes an int id, whereas getActivityById takes the id as a String.
         */
        Observable<BaseResult> redScreeningActivity(int activityId);

        Observable<BaseResult> screeningActivity(int id, int type);
    }

    /**
     * Each method mirrors a model call of the same name.
     */
    abstract class MarketRentalSettingPresenter
            extends BasePresenter<MarketRentalSettingModel, MarketRentalSettingView> {
        public abstract void getActivityById(String activityId);

        public abstract void redScreeningActivity(int activityId);

        public abstract void screeningActivity(int id, int type);
    }
}
