/*
 * Groups the three roles of the add-friend search. The model returns an Observable of the search
 * result for a login name. The view receives that result and loading state. The presenter ties one
 * model to one view and starts the search.
 */
package com.lormelor.hszxproject.ui.main.hudong.addfriend;

import com.lormelor.hszxproject.data.remote.bean.response.AddFriendBean;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

public interface AddFriendContract {
    /**
     * Model层定义接口,外部只需关心Model返回的数据
     */
    interface AddFriendModel extends BaseModel {

        /**
         * The returned Observable carries the search result, or an error when the request fails.
         */
        Observable<AddFriendBean> loadFriendInfo(String loginName);
    }

    /**
     * 显示view
     */
    interface AddFriendView extends BaseView {
        void loadFriendInfoResult(AddFriendBean bean);

        void showLoading(String message);

        void hideLoading();
    }

    /**
     * Presenter抽象方法
     */
    abstract class AddFriendPresenter extends BasePresenter<AddFriendModel, AddFriendView> {

        /**
         * Starts a search for the given login name and reports the outcome back to the attached
         * view.
         */
        public abstract void loadFriendInfo(String loginName);
    }
}
