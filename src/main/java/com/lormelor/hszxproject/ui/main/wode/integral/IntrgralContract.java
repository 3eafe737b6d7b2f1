/*
 * Declares the view, model and presenter roles for the points screen. The model returns one
 * Observable per request, and the presenter subscribes to it and reports to the view through the
 * two result callbacks and showLoading or hideLoading.
 */
package com.lormelor.hszxproject.ui.main.wode.integral;

import com.lormelor.hszxproject.data.remote.bean.response.SendIntegralBean;
import com.lormelor.hszxproject.data.remote.bean.response.UserCreditBean;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

public interface IntrgralContract {
    interface IntrgralView extends BaseView {
        /**
         * 用户积分明细
         */
        void userAccountCreditResult(UserCreditBean data);

        //赠送积分
        void sendGiftIntegralResult(SendIntegralBean data);

        void showLoading(String title);

        void hideLoading();
    }

    interface IntrgralModel extends BaseModel {
        Observable<UserCreditBean> userAccountCredit();

        /**
         * userId is a String here, although the amount dialog produces an int; the activity
         * converts it.
         */
        Observable<SendIntegralBean> sendGiftIntegral(int integral,String userId);

    }

    abstract class IntrgralPresenter extends BasePresenter<IntrgralContract.IntrgralModel, IntrgralContract.IntrgralView> {
        public abstract void userAccountCredit();
        public abstract void sendGiftIntegral(int integral,String userId);
    }
}
