/*
 * Declares the model, view and presenter roles for loading the list of gift options. The presenter
 * asks the model for the list and hands the result to the view.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.act.gift.goods;

import com.lormelor.hszxproject.data.remote.bean.response.RunGiftBean;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface RunGiftSelectContract {
    interface RunGiftSelectModel extends BaseModel {
        /**
         * Emits the whole list once, as a single item.
         */
        Observable<ArrayList<RunGiftBean>> getSubConfigList();
    }

    interface RunGiftSelectView extends BaseView {
        void showLoading(String title);

        void hideLoading();

        /**
         * Called with the loaded list on success. The view must replace what it shows.
         */
        void getSubConfigListResult(ArrayList<RunGiftBean> bean);
    }

    abstract class RunGiftSelectPresenter extends BasePresenter<RunGiftSelectModel, RunGiftSelectView> {
        public abstract void getSubConfigList();
    }
}
