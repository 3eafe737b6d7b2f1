/*
 * Defines three roles for the region earnings screen. A model returns RxJava Observables for a
 * region's earnings summary and for a page of earnings detail. A view receives those results along
 * with loading and error callbacks. An abstract presenter is bound to both, and its two request
 * methods mirror the model's.
 */
package com.lormelor.hszxproject.ui.main.partnter.staticstics.region.consumer;

import com.lormelor.hszxproject.data.remote.bean.response.MyEarningsDetail;
import com.lormelor.hszxproject.data.remote.bean.response.MyRegionTotalEarnByIdBean;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

public interface RegionConsumerContract {
    interface RegionConsumerModel extends BaseModel {
        Observable<MyRegionTotalEarnByIdBean> getMyRegionTotalEarningsById(String id);

        /**
         * The fragment passes its region id as discode and a page number starting at 1.
         */
        Observable<MyEarningsDetail> getEarningsDetail(int page, int pageSize, String discode, boolean subject);
    }

    interface RegionConsumerView extends BaseView {
        void getMyRegionTotalEarningsByIdResult(MyRegionTotalEarnByIdBean bean);

        void getEarningsDetailResult(MyEarningsDetail detail);

        void hideLoading();

        void showLoading(String msg);
    }

    public abstract class RegionConsumerPresenter extends BasePresenter<RegionConsumerModel, RegionConsumerView> {
        public abstract void getMyRegionTotalEarningsById(String id);

        public abstract void getEarningsDetail(int page, int pageSize, String discode, boolean subject);
    }
}
