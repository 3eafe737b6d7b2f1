/*
 * Declares the three roles of the bank-card screen. The view receives a page of cards, a delete
 * result, errors and loading state. The model returns each request as an Observable. The
 * presenter, built on BasePresenter with this model and view, turns view requests into model
 * calls.
 */
package com.lormelor.hszxproject.ui.main.partnter.card;

import com.lormelor.hszxproject.data.remote.bean.response.MyCardBean;
import com.lormelor.hszxproject.ui.main.hudong.mdm.StringResponse;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

public interface MyCardContract {

    interface MyCardView extends BaseView {
        void getBankCardPageResult(MyCardBean bean);

        void deleteBankCard(StringResponse stringResponse);

        void showLoading(String title);

        void hideLoading();
    }

    interface MyCardModel extends BaseModel {
        Observable<MyCardBean> getBankCardPage(int pageIndex, int pageSize);

        Observable<StringResponse> deleteBankCard(String id);
    }

    abstract class MyCardPresenter extends BasePresenter<MyCardModel, MyCardView> {
        public abstract void getBankCardPage(int pageIndex, int pageSize);

        public abstract void deleteBankCard(String id);
    }


}
