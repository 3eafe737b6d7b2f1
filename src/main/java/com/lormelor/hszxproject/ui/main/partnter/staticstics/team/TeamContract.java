/*
 * Declares the three roles of the team statistics screen: a model whose methods return RxJava
 * observables, a view with loading hooks and one result callback per request, and an abstract
 * presenter that ties them together through BasePresenter. Each presenter method pairs by name
 * with one model method and one view callback, such as getRefreIdUserList with
 * getRefreIdUserListResult.
 */
package com.lormelor.hszxproject.ui.main.partnter.staticstics.team;

import com.lormelor.hszxproject.data.remote.bean.response.MyProfitBean;
import com.lormelor.hszxproject.data.remote.bean.response.PublicUserListBean;
import com.lormelor.hszxproject.data.remote.bean.response.RefreIdUserBean;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface TeamContract {

    interface TeamModel extends BaseModel{
        Observable<MyProfitBean> getMyTeamData();
        Observable<PublicUserListBean> getPublicUserPage(int page,int pageSize,int userType,
                                                         String regionCode,boolean isDirect);//公众用户列表
        Observable<ArrayList<RefreIdUserBean>> getRefreIdUserList();

    }

    interface TeamView extends BaseView{
        void showLoading(String message);
        void hideLoading();

        void getMyTeamDataResult(MyProfitBean bean);
        void getPublicUserPageResult(PublicUserListBean bean);//公众用户列表
        void getRefreIdUserListResult(ArrayList<RefreIdUserBean> bean);

    }

    /**
     * Typed on TeamModel and TeamView, so a subclass reaches both through the base class without
     * casts.
     */
    abstract class TeamPresenter extends BasePresenter<TeamModel, TeamView> {
        public abstract void getMyTeamData();
        public abstract void getPublicUserPage(int page,int pageSize,int userType,
                                               String regionCode,boolean isDirect);//公众用户列表
        public abstract void getRefreIdUserList();//推荐人
    }
}
