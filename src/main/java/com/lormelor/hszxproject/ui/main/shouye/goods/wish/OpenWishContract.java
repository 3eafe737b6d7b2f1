/*
 * Declares the MVP contract for starting a wish: the model returns RxJava Observables for placing
 * a wish order and fetching the default address, the presenter exposes the same two calls without
 * return values, and the view receives each result, the loading state and errors through its
 * callbacks.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.wish;

import com.lormelor.hszxproject.data.remote.bean.response.AddressSelectBean;
import com.lormelor.hszxproject.data.remote.bean.response.ExpressOrderBean;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

/**
 * @Package: com.lormelor.hszxproject.ui.main.shouye.goods.wish
 * @Description: 发起愿望
 */
public interface OpenWishContract {
  interface OpenWishView extends BaseView{
    void orderExpressResult(ExpressOrderBean expressOrderBean);
    void getAddressDefaultResult(AddressSelectBean addressSelectBean);
    void showLoading(String loadingMessage);
    void hideLoading();
  }

  interface OpenWishModel extends BaseModel{
    /**
     * OpenWishActivity passes its quantity, the spinner-derived person count, the message, the
     * spec id or "" and the current address id here.
     */
    Observable<ExpressOrderBean> orderExpress(String goodsId, int purchaseQuantity, int requiredNumber, String desiredContent, String id, String addressId);
    Observable<AddressSelectBean> getAddressDefault();
  }

  abstract class OpenWishPresenter extends BasePresenter<OpenWishModel, OpenWishView> {
    public abstract void orderExpress(String goodsId, int purchaseQuantity, int requiredNumber, String desiredContent, String id, String addressId);
    public abstract void getAddressDefault();
  }

}
