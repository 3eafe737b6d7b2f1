/*
 * Ties the cart's three MVP layers together. The model returns Observables of server replies, the
 * presenter subscribes to them and passes each reply to the matching view callback, and the view
 * also receives loading show and hide calls around each request.
 */
package com.lormelor.hszxproject.ui.main.gouwuche;

import com.lormelor.hszxproject.data.remote.bean.response.GoodsShopCarBean;
import com.lormelor.hszxproject.data.remote.bean.response.ReponseCreateOrderBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.lormelor.hszxproject.ui.main.hudong.mdm.StringResponse;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * Contract of the shopping cart: load it, change a row's quantity, delete rows and check out.
 */
public interface GoWuCheContract {

    interface GoWuCheModel extends BaseModel {

        Observable<ResultBean<ArrayList<GoodsShopCarBean>>> loadShopCar();

        /**
         * itemId and qty are plain strings and are passed on without parsing.
         */
        Observable<StringResponse> updateShopCarNumber(String itemId, String qty);

        /**
         * ids: the cart item ids joined by ",".
         */
        Observable<StringResponse> deleteShopCarNumber(String ids);

        /**
         * Emits the order data itself rather than a ResultBean, unlike the other calls. A non-zero
         * server code reaches the subscriber as an error instead.
         */
        Observable<ReponseCreateOrderBean> createOrder(ArrayList<String> ids);
    }

    interface GoWuCheView extends BaseView {

        /**
         * Receives the whole ResultBean, code included, because the model passes the reply through
         * without checking its code.
         */
        void loadShopCarResult(ResultBean<ArrayList<GoodsShopCarBean>> shopcar);

        void updateShopCarNumberResult(StringResponse response);

        void deleteShopCarNumberResult(StringResponse response);

        void createOrderResult(ReponseCreateOrderBean bean);

        void showLoading(String title);

        void hideLoading();
    }

    /**
     * Each abstract method mirrors one model call and reports to the GoWuCheView callback with the
     * matching name.
     */
    abstract class GoWuChePresenter extends BasePresenter<GoWuCheModel, GoWuCheView> {

        public abstract void loadShopCar();

        public abstract void updateShopCarNumber(String itemId, String qty);

        public abstract void deleteShopCarNumber(String ids);

        public abstract void createOrder(ArrayList<String> ids);
    }
}
