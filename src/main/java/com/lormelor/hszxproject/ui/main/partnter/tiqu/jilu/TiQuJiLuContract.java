/*
 * Declares the model, view and presenter roles for the withdrawal-record screen: the model returns
 * one page as an Observable, the presenter fetches it, and the view receives the result and
 * loading callbacks.
 */
package com.lormelor.hszxproject.ui.main.partnter.tiqu.jilu;

import com.lormelor.hszxproject.data.remote.bean.response.TiQuJIluBean;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

public interface TiQuJiLuContract {
    interface GongGaoModel extends BaseModel {
        Observable<TiQuJIluBean> getWithdrawCashLogPage(int pageIndex, int pageSize);

    }

    interface GongGaoView extends BaseView {
        void getWithdrawCashLogPageResult(TiQuJIluBean data);

        void hideLoading();

        void showLoading(String msg);
    }

    abstract class GongGaoPresenter extends BasePresenter<GongGaoModel, GongGaoView> {
        public abstract void getWithdrawCashLogPage(int pageIndex, int pageSize);
    }
}
