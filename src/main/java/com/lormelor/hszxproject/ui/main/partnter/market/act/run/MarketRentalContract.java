/*
 * Declares the model, view and presenter roles for the rental screen: the presenter asks the model
 * for lease types or to create an activity, and reports each outcome to the view through the
 * callbacks below.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.act.run;

import com.lormelor.hszxproject.data.remote.bean.response.CreateActivityBean;
import com.lormelor.hszxproject.data.remote.bean.response.GameReleaseBean;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface MarketRentalContract {
    /**
     * Each model method returns an Observable, so callers choose the thread they observe on.
     */
    interface MarketRentalModel extends BaseModel {
        /**
         * 租赁方式
         */
        Observable<ArrayList<GameReleaseBean>> getGameRaceLeaseType();

        /**
         * 启动活动
         */
        Observable<CreateActivityBean> createActivity(int type, int themeActivityId, String title,int number, float totalMoney, String leaseId, long startTime, long endTime, String prizeRemark,String subConfigId,int prizeNum,int sortNo,String password);
    }

    interface MarketRentalView extends BaseView {
        /**
         * showLoading and hideLoading bracket each request; the presenter calls hideLoading after
         * either a result or an error.
         */
        void showLoading(String title);
        void hideLoading();
        /**
         * 租赁方式
         */
        void getGameRaceLeaseTypeResult(ArrayList<GameReleaseBean> gameReleaseBean);


        /**
         * 创建活动结果
         */
        void createActivityResult(CreateActivityBean bean);




    }

    /**
     * The presenter's createActivity takes the same thirteen arguments as the model's, of the same
     * types and in the same order, though under different names; they are matched by position
     * only.
     */
    abstract class MarketRentalPresenter extends BasePresenter<MarketRentalModel, MarketRentalView> {
        /**
         * 租赁方式
         */
        public abstract void getGameRaceLeaseType();
        /**
         * 开始活动
         */
        public abstract void createActivity(int source, int activityId, String activityName, int activityStatus, float activityIntegralWant, String activityDownTime, long activityStartTime, long activityEndTime, String activityProgramme,String gear,int gearNum,int  activitySortType,String displayId);

    }
}
