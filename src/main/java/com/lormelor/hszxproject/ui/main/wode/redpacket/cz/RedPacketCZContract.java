/*
 * Splits the recharge into three parts: a model that fetches the pay order, a presenter the
 * activity calls with the client IP and pay info, and a view that receives the order. The WeChat
 * path yields a ResponseWxPayBean of prepay fields. The Alipay path yields a StringResponse whose
 * data is the order string given to PayTask.
 */
package com.lormelor.hszxproject.ui.main.wode.redpacket.cz;

import com.lormelor.hszxproject.data.remote.bean.request.RequestPayInfoBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResponseWxPayBean;
import com.lormelor.hszxproject.ui.main.hudong.mdm.StringResponse;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

/**
 * Contract of the red-packet recharge: a WeChat or Alipay pre-recharge order.
 */
public interface RedPacketCZContract {

    interface RedPacketModel extends BaseModel {

        Observable<ResponseWxPayBean> createWxOrder(String clientIp, RequestPayInfoBean payInfoBean);

        Observable<StringResponse> createAliOrder(String clientIp, RequestPayInfoBean payInfoBean);
    }

    interface RedPacketView extends BaseView {

        void createWxOrderResult(ResponseWxPayBean responseWxPayBean);

        void createAliOrderResult(StringResponse stringResponse);

        void showLoading(String msg);

        void hideLoading();
    }

    abstract class RedPacketPresenter extends BasePresenter<RedPacketModel, RedPacketView> {

        /**
         * Takes the same arguments as the model call it starts.
         */
        public abstract void createWxOrder(String clientIp, RequestPayInfoBean payInfoBean);

        public abstract void createAliOrder(String clientIp, RequestPayInfoBean payInfoBean);
    }
}
