/*
 * Declares the view, model and presenter roles of the wish-list screen. The model returns an
 * Observable holding one page of results, the presenter loads a page on request, and the view
 * receives the page or loading signals. WishListPresenter ties the model and view types together
 * through BasePresenter.
 */
package com.lormelor.hszxproject.ui.main.wode.wish;

import com.lormelor.hszxproject.data.remote.bean.response.ExpressOrderListBean;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

public interface WishListContract {
    interface WishListView extends BaseView {
        void hideLoading();

        void loadWishListResult(ExpressOrderListBean bean);

        void showLoading(String msg);
    }

    interface WishListModel extends BaseModel {
        Observable<ExpressOrderListBean> loadWishList(int pageSize, int pageIndex, int status, int orderType);
    }

    abstract class WishListPresenter extends BasePresenter<WishListModel, WishListView> {
        public abstract void loadWishList(int pageSize, int pageIndex, int status, int orderType);
    }
}
