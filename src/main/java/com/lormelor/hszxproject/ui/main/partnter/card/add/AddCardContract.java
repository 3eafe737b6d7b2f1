/*
 * Declares the view, model and presenter roles for adding a bank card, with the presenter taking
 * the four form values, the model turning them into a request observable and the view receiving
 * loading and result callbacks.
 */
package com.lormelor.hszxproject.ui.main.partnter.card.add;

import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

public interface AddCardContract {
    interface AddCardView extends BaseView {
        void createBankCardResult(BaseResult result);

        void showLoading(String msg);

        void hideLoading();
    }

    interface AddCardModel extends BaseModel {
        /**
         * Arguments are in the order bank name, card number, account holder name, phone, and the
         * fragment and presenter pass them in this same order.
         */
        Observable<BaseResult> createBankCard(final String bankName, final String bankNo, final String accName,final String phone);

    }

    abstract class AddCardPresenter extends BasePresenter<AddCardModel, AddCardView> {

        public abstract void createBankCard(final String bankName, final String bankNo, final String accName,final String phone);

    }

}
