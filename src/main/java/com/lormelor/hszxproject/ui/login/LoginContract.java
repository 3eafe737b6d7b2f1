package com.lormelor.hszxproject.ui.login;

import com.lormelor.hszxproject.data.remote.bean.response.ResponseAliLoginBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResponseLoginBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

/**
 * Contract for logging in with a password, WeChat or Alipay. Kept in Java so Kotlin views can
 * override the callbacks with nullable parameters.
 */
public interface LoginContract {

    /**
     * Each call returns an Observable that sends nothing until it is subscribed.
     */
    interface LoginDialogModel extends BaseModel {

        /**
         * Unlike loginWx and loginAli, this emits only the data, and a non-zero code arrives as an
         * error.
         */
        Observable<ResponseLoginBean> login(String loginName, String password, String deviceNo);

        Observable<ResultBean<ResponseLoginBean>> loginWx(String openId, String unionId, String deviceNo);

        Observable<ResultBean<ResponseAliLoginBean>> loginAli(String authCode, String userId, String deviceNo);

        /**
         * Emits the sign string as key=value pairs joined by '&'.
         */
        Observable<String> loginAliSingStr();
    }

    interface LoginDialogView extends BaseView {

        /**
         * Called only for a code 0 password login.
         */
        void loginResult(ResponseLoginBean data);

        void loadUserResult(com.lormelor.hszxproject.ui.main.wode.UserInfo data);

        /**
         * Called with the whole result whatever its code; the view checks it.
         */
        void loginWxResult(ResultBean<ResponseLoginBean> data);

        void loginAliResult(ResultBean<ResponseAliLoginBean> data);

        /**
         * Receives the sign string handed to the Alipay auth task.
         */
        void loginAliSingStrResult(String data);

        void showLoading(String msg);

        /**
         * Called after each request completes or fails.
         */
        void hideLoading();
    }

    abstract class LoginDialogPresenter extends BasePresenter<LoginDialogModel, LoginDialogView> {

        public abstract void login(String loginName, String password, String deviceNo);

        public abstract void loginWx(String openId, String unionId, String deviceNo);

        public abstract void loginAli(String authCode, String userId, String deviceNo);

        public abstract void loginAliSingStr();
    }
}
