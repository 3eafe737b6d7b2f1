/*
 * Declares the three roles of the honey list screen. The view shows loading state and receives a
 * page of HoneyDetailBean items. The model fetches a page as an Observable. The presenter, tied to
 * both through BasePresenter, starts the loads.
 */
package com.lormelor.hszxproject.ui.main.wode.honey;

import com.lormelor.hszxproject.data.remote.bean.response.HoneyDetailBean;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface MyHoneyContract {

    abstract class MyHoneyPresenter extends BasePresenter<MyHoneyModel, MyHoneyView> {
        /**
         * pageSize and page pass unchanged to the model and from there to the HTTP call.
         */
        public abstract void loadMyHoney(int pageSize, int page);
    }

    interface MyHoneyModel extends BaseModel {
        Observable<ArrayList<HoneyDetailBean>> loadMyHoney(int pageSize, int page);
    }


    interface MyHoneyView extends BaseView {

        void hideLoading();

        void loadMyHoneyResult(ArrayList<HoneyDetailBean> mList);

        void showLoading(String title);
    }
}
