/*
 * Declares the three roles for the consumer list: the model returns one page as an Observable, the
 * presenter requests it, and the view receives the page along with loading calls.
 */
package com.lormelor.hszxproject.ui.main.partnter.staticstics.detail;

import com.lormelor.hszxproject.data.remote.bean.response.PublicUserListBean;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

public interface PublishUserDetailContract {
    interface PublishUserDetailView extends BaseView {
        void showLoading(String strMsg);

        void hideLoading();
        void getPublicUserPageResult(PublicUserListBean bean);
    }
    interface PublishUserDetailModel extends BaseModel {
        /**
         * mType is the list type read from the intent; isMenuStatistics carries the activity's
         * "sbuject" flag.
         */
        Observable<PublicUserListBean> getPublicUserPage(int pageIndex, int pageSize, int mType,String mDistId,boolean isMenuStatistics);
    }
    abstract class PublishUserDetailPresenter extends BasePresenter<PublishUserDetailModel, PublishUserDetailView> {
        public abstract void getPublicUserPage(int pageIndex, int pageSize, int mType,String mDistId,boolean isMenuStatistics);
    }
}
