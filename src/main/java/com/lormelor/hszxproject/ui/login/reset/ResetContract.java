/*
 * Ties the reset screen's model, view and presenter together. The model returns RxJava Observables
 * of BaseResult for the two server calls, and the view receives their outcomes and loading state.
 * The presenter, typed over both, starts each call.
 */
package com.lormelor.hszxproject.ui.login.reset;

import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

public interface ResetContract {

    interface ResetModel extends BaseModel {
        Observable<BaseResult> sendCode(String phone);
        Observable<BaseResult> resetPwd(String phone, String vrCode, String password);
    }

    interface ResetView extends BaseView {
        void onSendCodeResult();
        void onResetPwd();
        void showLoading(String title);
        void hideLoading();
    }

    abstract class ResetPresenter extends BasePresenter<ResetModel, ResetView> {
        public abstract void sendCode(String phone);
        public abstract void resetPwd(String phone, String vrCode, String password);
    }
}
