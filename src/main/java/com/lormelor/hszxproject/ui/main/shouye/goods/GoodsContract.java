package com.lormelor.hszxproject.ui.main.shouye.goods;

import com.lormelor.hszxproject.data.remote.bean.BaseHttpResult;
import com.lormelor.hszxproject.data.remote.bean.response.ReponseCreateOrderBean;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

/**
 * Contract of the goods detail screen: loading one goods item by its publish id ("id") or by its
 * goods id ("goodsId").
 */
public interface GoodsContract {

    interface GoodsModel extends BaseModel {

        /**
         * Emits the whole reply, whatever its code.
         */
        Observable<GoodsInfo> loadGoods(String id);

        /**
         * Same reply type as loadGoods; only the id it is given differs.
         */
        Observable<GoodsInfo> loadOtherGoods(String goodsId);
    }

    interface GoodsView extends BaseView {

        /**
         * Gets the whole reply; the view checks its code.
         */
        void loadGoodsResult(GoodsInfo goodsInfo);

        void loadOtherGoodsResult(GoodsInfo goodsInfo);

        /**
         * Called by the spec dialog after a goods item went into the cart.
         */
        void addShopCarResult(BaseHttpResult baseHttpResult);

        void goodsBuyResult(ReponseCreateOrderBean reponseCreateOrderBean);

        /**
         * The presenter calls showLoading before each request and hideLoading after completion or
         * error.
         */
        void showLoading(String msg);

        void hideLoading();
    }

    /**
     * Implementations check that a view is attached before loading anything.
     */
    abstract class GoodsPresenter extends BasePresenter<GoodsModel, GoodsView> {

        public abstract void loadGoods(String id);

        public abstract void loadOtherGoods(String goodsId);
    }
}
