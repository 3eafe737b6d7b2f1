/*
 * Defines the region earnings screen's contract: the model returns one Observable of
 * MyRegionTotalEarnBean, the view receives that bean and loading hooks, and the abstract presenter
 * joins a RegionModel to a RegionView through BasePresenter.
 */
package com.lormelor.hszxproject.ui.main.partnter.staticstics.region;

import com.lormelor.hszxproject.data.remote.bean.response.MyRegionTotalEarnBean;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

public interface RegionContract {
    interface RegionModel extends BaseModel {
        /**
         * Each call yields a new Observable; RegionModelImpl's version makes the request only when
         * it is subscribed to.
         */
        Observable<MyRegionTotalEarnBean> getMyRegionTotalEarnings();
    }

    interface RegionView extends BaseView {

        void getMyRegionTotalEarningsResult(MyRegionTotalEarnBean bean);

        void showLoading(String title);

        void hideLoading();

    }

    abstract class RegionPresenter extends BasePresenter<RegionModel, RegionView> {
        //获取区域收益信息接口
        public abstract void getMyRegionTotalEarnings();
    }
}
