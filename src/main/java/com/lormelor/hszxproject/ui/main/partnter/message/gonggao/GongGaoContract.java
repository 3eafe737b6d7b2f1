/*
 * Declares the model, view and presenter for the paged announcement list. The model returns one
 * page as an Observable. The view gets the result plus loading calls. The presenter is typed on
 * both through BasePresenter.
 */
package com.lormelor.hszxproject.ui.main.partnter.message.gonggao;

import com.lormelor.hszxproject.data.remote.bean.response.PushAnnouncementPageBean;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

public interface GongGaoContract {
    interface GongGaoModel extends BaseModel {
        /**
         * currentPage counts from 1, as the fragment sends it.
         */
        Observable<PushAnnouncementPageBean> getPushAnnouncementPage(int currentPage, int pageSize, boolean isNow);
    }

    interface GongGaoView extends BaseView {

        void getPushAnnouncementPageResult(PushAnnouncementPageBean bean);

        void hideLoading();

        void showLoading(String message);
    }

    abstract class GongGaoPresenter extends BasePresenter<GongGaoModel, GongGaoView> {
        public abstract void getPushAnnouncementPage(int currentPage, int pageSize, boolean isNow);

    }

}
