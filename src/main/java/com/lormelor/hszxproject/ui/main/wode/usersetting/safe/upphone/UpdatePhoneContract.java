/*
 * Declares the model, view and presenter roles for the change-phone flow, with results carried as
 * StringResponse. The model returns Observables, the presenter subscribes to them, and the view
 * receives loading state and each result.
 */
package com.lormelor.hszxproject.ui.main.wode.usersetting.safe.upphone;

import com.lormelor.hszxproject.ui.main.hudong.mdm.StringResponse;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

public interface UpdatePhoneContract {
    interface UpdatePhoneModel extends BaseModel {
        /**
         * 修改电话号码
         */
        public Observable<StringResponse> updatePhone(String newCode, String oldCode);

        /**
         * 发送短信验证码
         */
        public Observable<StringResponse> sendPhoneCode(String phoneNumber);
    }

    interface UpdatePhoneView extends BaseView {
        /**
         * 显示加载条对话框
         */
        void showLoading(String title);

        /**
         * 隐藏加载条对话框
         */
        void hideLoading();

        /**
         * 修改电话号码结果
         */
        void updatePhoneResult(StringResponse response);


        /**
         * 发送短信验证码结果
         */
        void sendPhoneCodeResult(StringResponse response);
    }

    abstract class UpdatePhonePresenter extends BasePresenter<UpdatePhoneModel, UpdatePhoneView> {
        /**
         * As called from UpdatePhoneActivity, newCode receives the new phone number and oldCode
         * receives the SMS code the user typed.
         */
        public abstract void updatePhone(String newCode, String oldCode);

        public abstract void sendPhoneCode(String phoneNumber);
    }
}
