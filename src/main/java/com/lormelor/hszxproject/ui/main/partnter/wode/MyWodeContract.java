/*
 * Declares the three roles for loading the current agent user: the model returns an Observable of
 * the user, the view receives it and shows or hides loading, and the abstract presenter pairs them
 * through BasePresenter.
 */
package com.lormelor.hszxproject.ui.main.partnter.wode;

import com.lormelor.hszxproject.data.remote.bean.response.UserInfoBean;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

public interface MyWodeContract {

    interface MyWodeModel extends BaseModel {
        Observable<UserInfoBean> getAgentUser();
    }

    interface MyWodeView extends BaseView {

        void getAgentUser(UserInfoBean bean);

        void showLoading(String msg);

        void hideLoading();
    }

    abstract class WodePresenter extends BasePresenter<MyWodeContract.MyWodeModel, MyWodeContract.MyWodeView> {

        public abstract void getAgentUser();
    }
}
