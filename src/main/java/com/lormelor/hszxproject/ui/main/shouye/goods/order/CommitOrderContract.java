/*
 * Declares the three roles of the commit-order screen. The model returns one Observable per server
 * call. The view receives each call's result along with loading state. The presenter, tied to both
 * through BasePresenter, starts the calls. Each model method has a presenter method with the same
 * arguments and a view callback for its result, except redPacketOrderResult, which the presenter
 * reaches from the Alipay path.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.order;

import com.lormelor.hszxproject.data.remote.bean.request.RequestPayInfoBean;
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.data.remote.bean.response.ReponseCreateOrderBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResponseWxPayBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.lormelor.hszxproject.ui.main.hudong.mdm.StringResponse;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

public interface CommitOrderContract {

    interface CommitOrderModel extends BaseModel {

        /**
         * The model passes these five arguments unchanged to the server call; this variant emits
         * only the unwrapped payload, not its ResultBean.
         */
        Observable<ResponseWxPayBean> createWxOrder(int type, String clientIp, String shoppingCartId,String addressId, RequestPayInfoBean payInfoBean);

        Observable<StringResponse> createAliOrder(int type, String clientIp, String shoppingCartId, String addressId, RequestPayInfoBean payInfoBean);

        Observable<BaseResult> createRedPacketOrder(int type, String clientIp, String shoppingCartId, String addressId, RequestPayInfoBean payInfoBean);

        /**
         * Emits the whole ResultBean, so the receiver reads the order through its data itself.
         */
        Observable<ResultBean<ReponseCreateOrderBean>> loadOrderDetail(String id);

        Observable<StringResponse> cancelOrder(String id);

        Observable<BaseResult> orderConfirm(String orderNo, String id);
    }

    interface CommitOrderView extends BaseView {
        void createWxOrderResult(ResponseWxPayBean responseWxPayBean);

        void createAliOrderResult(StringResponse response);

        void createRedPacketOrderResult(BaseResult response);

        void loadOrderDetailResult(ResultBean<ReponseCreateOrderBean> response);

        void cancelOrderResult(StringResponse response);

        void orderConfirmResult(BaseResult response);

        /**
         * The presenter calls this before every request and pairs it with hideLoading on success
         * or on error.
         */
        void showLoading(String msg);

        void hideLoading();
        // 现金券支付结果
        void redPacketOrderResult(StringResponse response);

    }

    /**
     * Holds mModel and the view through BasePresenter; a subclass has to set mModel before it
     * hands both to onAttach.
     */
    abstract class CommitOrderPresenter extends BasePresenter<CommitOrderModel, CommitOrderView> {

        public abstract void createWxOrder(int type, String clientIp, String shoppingCartId,String addressId, RequestPayInfoBean payInfoBean);

        public abstract void createAliOrder(int type, String clientIp, String shoppingCartId, String addressId,RequestPayInfoBean payInfoBean);
        /**
         * Reports through createRedPacketOrderResult, which is separate from redPacketOrderResult.
         */
        public abstract void createRedPacketOrder(int type, String clientIp, String shoppingCartId, String addressId,RequestPayInfoBean payInfoBean);

        public abstract void loadOrderDetail(String id);

        public abstract void cancelOrder(String id);

        public abstract void orderConfirm(String orderNo, String id);
    }

}
