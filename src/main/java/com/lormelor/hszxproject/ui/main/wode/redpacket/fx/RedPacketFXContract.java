/*
 * Defines the view, model and presenter roles for the red packet share screen. The model returns
 * RxJava Observables for the share and fetch calls, and the presenter is typed on this model and
 * view.
 */
package com.lormelor.hszxproject.ui.main.wode.redpacket.fx;

import com.lormelor.hszxproject.data.remote.bean.response.RedPacketGetBean;
import com.lormelor.hszxproject.data.remote.bean.response.RedPacketShareBean;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface RedPacketFXContract {

    interface RedPacketView extends BaseView {
        void redPacketShareResult(RedPacketShareBean redPacketShareBean);

        void redPacketGetResult(ArrayList<RedPacketGetBean> redPacketGetBeans);

        void showLoading(String message);

        void hideLoading();
    }

    interface RedPacketModel extends BaseModel {

        /**
         * The activity passes the packet count text as amount and the parsed money amount as
         * totalQuota.
         */
        Observable<RedPacketShareBean> redPacketShare(String amount, float totalQuota, String comment);

        Observable<ArrayList<RedPacketGetBean>> redPacketGet(String rpId);
    }


    abstract class RedPacketPresenter extends BasePresenter<RedPacketModel, RedPacketView> {

        public abstract void redPacketShare(String amount, float totalQuota, String comment);

        public abstract void redPacketGet(String rpId);
    }

}
