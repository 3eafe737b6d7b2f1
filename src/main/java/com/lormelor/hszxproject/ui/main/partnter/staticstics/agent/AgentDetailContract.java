/*
 * Declares the three roles for the district user list: the model returns one page as an
 * Observable, the presenter requests it, and the view receives the page along with loading calls.
 */
package com.lormelor.hszxproject.ui.main.partnter.staticstics.agent;

import com.lormelor.hszxproject.data.remote.bean.response.AgentPublicUserListBean;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

public interface AgentDetailContract {
    interface AgentDetailView extends BaseView {
        void showLoading(String strMsg);

        void hideLoading();
        void getAgentPublicUserPageResult(AgentPublicUserListBean bean);
    }
    interface AgentDetailModel extends BaseModel {
        /**
         * The activity starts pageIndex at 1 and sends pageSize 10.
         */
        Observable<AgentPublicUserListBean> getAgentPublicUserPage(String districtCode,int pageIndex, int pageSize);
    }
    abstract class AgentDetailPresenter extends BasePresenter<AgentDetailModel, AgentDetailView> {
        public abstract void getAgentPublicUserPage(String districtCode,int pageIndex, int pageSize);
    }
}
