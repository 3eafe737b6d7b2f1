/*
 * Declares the MVP pieces of the withdrawal screen. The model returns Observables for the card
 * list and for the withdrawal request, the view receives their results along with loading-state
 * calls, and the presenter ties one model to one view.
 */
package com.lormelor.hszxproject.ui.main.partnter.tiqu.person;

import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.data.remote.bean.response.MyCardBean;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

public interface TiQuPersonContract {

    interface TiQuPersonModel extends BaseModel {


        /**
         * code is passed through unchanged to the request; the activity sends an empty string.
         */
        Observable<BaseResult> createWithDraw(int type, float sumStr, int cardId, String code);

        Observable<MyCardBean> getBankCardPage(int page, int size);

    }

    interface TiQuPersonView extends BaseView {


        void createWithDrawResult(BaseResult response);

        void getBankCardPageResult(MyCardBean response);

        void showLoading(String title);
        void hideLoading();
    }

    abstract class TiQuPersonPresenter extends BasePresenter<TiQuPersonModel, TiQuPersonView> {
        public abstract void createWithDraw(int type, float sumStr, int cardId, String code);

        public abstract void getBankCardPage(int page, int size);

    }
}
