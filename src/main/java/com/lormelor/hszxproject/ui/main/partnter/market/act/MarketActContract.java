/*
 * Declares the model, view and presenter roles for the marketing activity list. The model returns
 * observables for one page of activities and for starting a game, the presenter exposes matching
 * calls, and the view receives their results along with loading dialog requests.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.act;

import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.data.remote.bean.response.MarketActivityPageBean;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

public interface MarketActContract {

    interface MarketActModel extends BaseModel{

        /**
         * pageIndex is one-based, as the activity uses it.
         */
        Observable<MarketActivityPageBean> getActivityPage(int pageIndex, int pageSize, int themeActivityId);

        Observable<BaseResult> gameStart(String activityId);

    }

    interface MarketActView extends BaseView{

        void getActivityPageResult(MarketActivityPageBean list);

        void gameStartResult(BaseResult result);

        void showLoading(String title);
        void hideLoading();

    }

    abstract  class MarketActPresenter extends BasePresenter<MarketActModel,MarketActView>{

        public abstract void getActivityPage(int pageIndex, int pageSize, int themeActivityId);

        public abstract void gameStart(String activityId);
    }

}
