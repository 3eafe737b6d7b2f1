/*
 * Declares the three roles of one model-view-presenter screen and how they pair: each of the five
 * presenter actions has a model call returning an Observable and a view callback ending in Result
 * that receives what the model emitted.
 */
package com.lormelor.hszxproject.ui.main.wode;

import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.data.remote.bean.response.MsgNumberBean;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

public interface WodeContract {

    /**
     * Bound by its type parameters to the WodeModel and WodeView declared in this interface.
     */
    abstract class WodePresenter extends BasePresenter<WodeModel, WodeView>{

        public abstract void loadUser();

        public abstract void upDataUser(String userName, String address, int sex, String headImg, String birthday, long districtCode, int age);

        public abstract void getUserMsgNumber();

        public abstract void bangUserThredLogin(int optType, int thpType, String thpUserId, String openId);

        public abstract void loginAliSingStr();

    }




    interface WodeView extends BaseView{

        void loadUserResult(UserInfo userInfo);

        void updateUserResult(BaseResult result);

        void getUserMsgNumberResult(MsgNumberBean msgNumberBean);

        /**
         * Takes two ints besides the result, and the model's Observable emits only the BaseResult,
         * so the caller supplies the ints alongside it.
         */
        void bangUserThredLoginResult(int id, int type, BaseResult baseResult);

        void loginAliSingStrResult(String result);

        void hideLoading();

        void showLoading(String msg);
    }

    interface WodeModel extends BaseModel {

        Observable<UserInfo> loadUser();

        Observable<BaseResult>  upDataUser(String userName, String address, int sex, String headImg, String birthday, long districtCode, int age);

        Observable<MsgNumberBean> getUserMsgNumber();

        Observable<BaseResult> bangUserThredLogin(int optType, int thpType, String thpUserId, String openId);

        Observable<String> loginAliSingStr();



    }
}
