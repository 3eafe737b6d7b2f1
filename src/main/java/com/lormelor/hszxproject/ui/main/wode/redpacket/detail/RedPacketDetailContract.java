/*
 * Declares the model, view and presenter roles for the red-packet record page. The presenter takes
 * a page number and size, the model returns that page as an Observable, and the view receives the
 * RedPacketDetailBean plus the loading callbacks.
 */
package com.lormelor.hszxproject.ui.main.wode.redpacket.detail;

import com.lormelor.hszxproject.data.remote.bean.response.RedPacketDetailBean;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

public interface RedPacketDetailContract  {
    interface RedPacketDetailModel extends BaseModel {
        Observable<RedPacketDetailBean> getMyRedEnvRecordPage(int pageIndex, int pageSize);
    }
    interface RedPacketDetailView extends BaseView {
        void getMyRedEnvRecordPageResult(RedPacketDetailBean response);

        void hideLoading();

        void showLoading(String message);
    }
    abstract class RedPacketDetailPresenter extends BasePresenter<RedPacketDetailModel,RedPacketDetailView> {
        public abstract void getMyRedEnvRecordPage( int pageIndex, int pageSize);
    }
}
