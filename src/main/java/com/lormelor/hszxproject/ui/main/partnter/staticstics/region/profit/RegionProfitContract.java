/*
 * MVP contract for the region profit screen, grouping the view, model and presenter roles for that
 * screen. The model returns Observables for a region's total earnings, a user list, a region's
 * public count and a paged public-user query. The presenter declares one matching request method
 * for each of these. The view has one callback per result, along with loading show and hide.
 */
package com.lormelor.hszxproject.ui.main.partnter.staticstics.region.profit;

import com.lormelor.hszxproject.data.remote.bean.response.MyRegionPublicsNumBean;
import com.lormelor.hszxproject.data.remote.bean.response.MyRegionTotalEarnByIdBean;
import com.lormelor.hszxproject.data.remote.bean.response.PublicUserListBean;
import com.lormelor.hszxproject.data.remote.bean.response.RefreIdUserBean;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface RegionProfitContract {
    /**
     * Each result callback takes the bean that the model method of the same name emits.
     */
    interface RegionProfitView extends BaseView {
        void showLoading(String title);

        void hideLoading();

        void getMyRegionTotalEarningsByIdResult(MyRegionTotalEarnByIdBean earnBean);

        void getRefreIdUserListResult(ArrayList<RefreIdUserBean> refreIdUserBeans);

        void getMyRegionPublicsNumResult(MyRegionPublicsNumBean myRegionPublicsNumBean);

        void getPublicUserPageResult(PublicUserListBean publicUserListBean);
    }

    /**
     * Every method returns an Observable, so the caller chooses threading and subscription.
     */
    interface RegionProfitModel extends BaseModel {
        Observable<MyRegionTotalEarnByIdBean> getMyRegionTotalEarningsById(String refreId);

        Observable<ArrayList<RefreIdUserBean>> getRefreIdUserList();

        Observable<MyRegionPublicsNumBean> getMyRegionPublicsNum(String regivoId);

        /**
         * The paging and filter arguments are taken as given, and no range is enforced at this
         * level.
         */
        Observable<PublicUserListBean> getPublicUserPage(int pageNum, int pageSize,
                                                         int roleId, String nickName, boolean isRegionRefre);
    }


    /**
     * Binds the model and view types into BasePresenter, and every request it declares returns
     * void, because results reach the view through its callbacks.
     */
    abstract class RegionProfitPresenter extends BasePresenter<RegionProfitModel,
            RegionProfitView> {
        public abstract void getMyRegionTotalEarningsById(String refreId);

        public abstract void getRefreIdUserList();

        public abstract void getMyRegionPublicsNum(String regivoId);

        public abstract void getPublicUserPage(int pageNum,
                                               int pageSize, int roleId,
                                               String nickName, boolean isRegionRefre);
    }
}
