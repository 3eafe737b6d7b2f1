/*
 * Declares the view, model and presenter roles for the withdrawal screen, with TiQuPresenter
 * joining a TiQuModel and a TiQuView through BasePresenter. The view receives loading calls and
 * raw results; the model returns Observables for submitting a withdrawal and for listing
 * withdrawal types for a district code.
 */
package com.lormelor.hszxproject.ui.main.partnter.tiqu;

import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.data.remote.bean.response.WithdrawTypeBean;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface TiQuContract {
    interface TiQuView extends BaseView {
        void showLoading(String msg);

        void hideLoading();

        void createWithDrawResult(BaseResult bean);

        void getWithdrawTypeList(ArrayList<WithdrawTypeBean> list);

    }

    interface TiQuModel extends BaseModel {
        /**
         * The last parameter is named partnerId here, but callers pass the district code.
         */
        Observable<BaseResult> createWithDraw(int type, float money, int bankCardId, String partnerId);

        Observable<ArrayList<WithdrawTypeBean>> getWithdrawTypeList(String mDisCode);


    }

    abstract class TiQuPresenter extends BasePresenter<TiQuModel, TiQuView> {
        public abstract void createWithDraw(int type, float money, int bankCardId, String mDisCode);

        public abstract void getWithdrawTypeList(String mDisCode);

    }
}
