/*
 * Defines the three roles of the registration screen. The view receives outcomes, and the model
 * returns an Observable of BaseResult for each request. The presenter is typed over both through
 * BasePresenter and takes the same eleven register arguments as the model.
 */
package com.lormelor.hszxproject.ui.login.register;

import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

public interface RegisterContract {
    interface RegisterDialogView extends BaseView {
        void onRegister();
        void onSendCode();
        void showLoading(String title);

        void hideLoading();
    }

    interface RegisterDialogModel extends BaseModel{
        /**
         * Argument order matters: the activity passes the phone number as both loginName and
         * phoneNum, and sex as 0 or 1.
         */
        Observable<BaseResult> register(String userName, String loginName, String password, String phoneNum, String vrCode, int registType, String openId, String unionid, String headImgUrl, int sex, String city);

        Observable<BaseResult> sendCode(String mobile);
    }

    abstract class RegisterDialogPresenter extends BasePresenter<RegisterDialogModel,RegisterDialogView>{
        public abstract void register(String userName, String loginName, String password, String phoneNum, String vrCode, int registType, String openId, String unionid, String headImgUrl, int sex, String city);

        public abstract void sendCode(String mobile);
    }


}
