/*
 * Declares the push-message screen's pieces: the presenter that requests a page of system user
 * messages, the view that receives it and shows loading, and the model that returns that page as
 * an Observable.
 */
package com.lormelor.hszxproject.ui.main.partnter.message.push;

import com.lormelor.hszxproject.data.remote.bean.response.SystemUserMessagePageBean;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

public interface PushContract {
    abstract class PushPresenter extends BasePresenter<PushContract.PushModel, PushContract.PushView> {
        abstract public void getSystemUserMessagePageBean(int curPage, int pageNum);

    }
    interface PushView extends BaseView {
        void getSystemUserMessagePageBeanResult(SystemUserMessagePageBean bean);
        void showLoading(String message);

        void hideLoading();

    }
    interface PushModel extends BaseModel {
        /**
         * Takes the 1-based page number and the page size the fragment passes, and emits that page
         * as a single bean.
         */
        Observable<SystemUserMessagePageBean> getSystemUserMessagePageBean(int curPage, int pageNum);
    }
}
