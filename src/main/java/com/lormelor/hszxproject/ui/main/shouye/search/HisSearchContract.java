/*
 * Ties the search screen's three parts together. The model returns one Observable per keyword, and
 * the presenter's search starts it. The view gets the reply through searchResult between
 * showLoading and hideLoading, and errors through BaseView's showError.
 */
package com.lormelor.hszxproject.ui.main.shouye.search;

import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.lormelor.hszxproject.ui.main.shouye.goods.GoodsInfo;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * Contract of the goods search screen.
 */
public interface HisSearchContract {

    interface HisSearchModel extends BaseModel {

        Observable<ResultBean<ArrayList<GoodsInfo.DataBean>>> search(String keyword);
    }

    interface HisSearchView extends BaseView {

        void searchResult(ResultBean<ArrayList<GoodsInfo.DataBean>> result);

        void showLoading(String msg);

        void hideLoading();
    }

    abstract class HisSearchPresenter extends BasePresenter<HisSearchModel, HisSearchView> {

        public abstract void search(String keyword);
    }
}
