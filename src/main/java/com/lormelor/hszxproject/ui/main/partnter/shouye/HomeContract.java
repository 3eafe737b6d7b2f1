/*
 * Declares the home screen's pieces. The presenter has three requests: a page of history tracks, a
 * page of push announcements, and the main home data. The view has one result callback for each
 * request, plus showLoading and hideLoading. The model returns each result as an Observable.
 */
package com.lormelor.hszxproject.ui.main.partnter.shouye;

import com.lormelor.hszxproject.data.remote.bean.response.HomeDatasBean;
import com.lormelor.hszxproject.data.remote.bean.response.MyHistoryTrackPage;
import com.lormelor.hszxproject.data.remote.bean.response.PushAnnouncementPageBean;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

public interface HomeContract {
    abstract class HomePresenter extends BasePresenter<HomeContract.HomeModel, HomeContract.HomeView> {
        abstract  public void getHistoryTrackPage(int curPage , int pageNum);
        /**
         * Besides the page number, announcements are also picked by a type and an isShow flag,
         * which are passed on unchanged to the model.
         */
        abstract public void getPushAnnouncementPage(int curPage , int type , boolean isShow);
        /**
         * Takes no arguments, unlike the two paged requests.
         */
        abstract public void loadMainData();
    }
    interface HomeView extends BaseView {
        void getHistoryTrackPageResult(MyHistoryTrackPage mGoodsInfo);
        void getPushAnnouncementPageResult(PushAnnouncementPageBean mGoodsInfo);
        void loadMainDataResult(HomeDatasBean homeDatasBean);
        void showLoading(String message);
        void hideLoading();
    }
    interface HomeModel extends BaseModel {
        Observable<MyHistoryTrackPage> getHistoryTrackPage(int curPage , int pageNum);
        Observable<PushAnnouncementPageBean> getPushAnnouncementPage(int curPage , int type , boolean isShow);
        Observable<HomeDatasBean> loadMainData();
    }
}
