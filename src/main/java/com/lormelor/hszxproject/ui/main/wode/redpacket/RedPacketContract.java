/*
 * Declares the three roles of the screen's MVP split. A model returns RxJava Observables for the
 * two account lookups, and a view receives their results and loading state. An abstract presenter,
 * typed on both, is what the activity calls to start a lookup.
 */
package com.lormelor.hszxproject.ui.main.wode.redpacket;

import com.lormelor.hszxproject.data.remote.bean.response.ResponseAccountBean;
import com.lormelor.hszxproject.data.remote.bean.response.UserInfoBean;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

public interface RedPacketContract {

    /**
     * model
     */
    public interface RedPacketModel extends BaseModel {
        Observable<ResponseAccountBean> userCardDetail(String userId);//查账号

        Observable<UserInfoBean> getAgentUser();//查账号

    }

    /**
     * view
     */
    public interface RedPacketView extends BaseView {
        void userCardDetailResult(ResponseAccountBean result);

        void getAgentUserResult(UserInfoBean userInfoBean);

        void showLoading(String msg);

        void hideLoading();
    }

    /**
     * presenter
     */
    public static abstract class RedPacketPresenter extends BasePresenter<RedPacketModel, RedPacketView> {
        public abstract void userCardDetail(String userId);

        public abstract void getAgentUser();
    }


}
