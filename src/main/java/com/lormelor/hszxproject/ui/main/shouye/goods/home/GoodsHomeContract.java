/*
 * Declares the three MVP roles for the goods home screen. The model issues the buy, cart and
 * favorite network calls as RxJava Observables. The presenter exposes actions with the same names
 * to the view. The view receives each outcome through a matching Result callback, plus loading and
 * error hooks.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.home;

import com.lormelor.hszxproject.data.remote.bean.BaseHttpResult;
import com.lormelor.hszxproject.data.remote.bean.response.ReponseCreateOrderBean;
import com.lormelor.hszxproject.ui.main.hudong.mdm.StringResponse;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

public interface GoodsHomeContract {

    interface GoodsHomeModel extends BaseModel {
        /**
         * The order bean returned here is what the fragment forwards to order confirmation.
         */
        Observable<ReponseCreateOrderBean> goodsBuy(String skuId, String marketingId, String sourceType, int quantity);

        Observable<BaseHttpResult> addShopCar(String skuId, String marketingId, String sourceType, int quantity);

        Observable<StringResponse> addCollection(String skuId, String marketingId);

        Observable<StringResponse> deleteCollection(String skuId);
    }

    interface GoodsHomeView extends BaseView {

        void goodsBuyResult(ReponseCreateOrderBean result);

        void addShopCarResult(BaseHttpResult result);

        void addCollectionResult(StringResponse result);

        void deleteCollectionResult(StringResponse result);

        /**
         * The fragment implements this pair with a shared loading dialog that is shown with the
         * given message.
         */
        void showLoading(String msg);

        void hideLoading();
    }

    abstract class GoodsHomePresenter extends BasePresenter<GoodsHomeModel, GoodsHomeView> {
        public abstract void goodsBuy(String skuId, String marketingId, String sourceType, int quantity);

        public abstract void addShopCar(String skuId, String marketingId, String sourceType, int quantity);

        /**
         * The fragment fills these two slots with the goods id and its marketingId. The model's
         * variant names the same two values skuId and marketingId.
         */
        public abstract void addCollection(String goodId, String goodType);

        public abstract void deleteCollection(String goodId);
    }
}
