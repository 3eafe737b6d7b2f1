/*
 * Declares the three MVP roles for the profit screen. The model returns the profit summary and the
 * paged earnings list as Observables. The presenter has one request method for each. The view gets
 * each result through its own callback, plus loading hooks. ProfitFragment is the view and
 * ProfitModelImpl is the model.
 */
package com.lormelor.hszxproject.ui.main.partnter.staticstics.profit;

import com.lormelor.hszxproject.data.remote.bean.response.MyEarningsDetail;
import com.lormelor.hszxproject.data.remote.bean.response.MyProfitBean;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

public interface ProfitContract {
    interface ProfitModel extends BaseModel{
        Observable<MyProfitBean> getMyProfitData();
        /**
         * page and pageSize go to the request as given; ProfitFragment starts page at 1 and uses a
         * size of 10.
         */
        Observable<MyEarningsDetail> getEarningsDetail(int page, int pageSize);
    }
    interface ProfitView extends BaseView{
        void getMyProfitDataResult(MyProfitBean data);
        void getEarningsDetailResult(MyEarningsDetail data);
        void showLoading(String title);
        void hideLoading();
    }
    public abstract class ProfitPresenter extends BasePresenter<ProfitContract.ProfitModel,ProfitContract.ProfitView>{
        public abstract void getMyProfitData();
        public abstract void getEarningsDetail(int page, int pageSize);
    }
}
