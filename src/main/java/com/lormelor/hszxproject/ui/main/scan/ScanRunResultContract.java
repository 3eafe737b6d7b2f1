/*
 * Declares the MVP contract for loading one game-race result. The view asks the presenter for
 * getGameRaceVo, and the presenter subscribes to the model's Observable of GameRaceBean. It hands
 * the bean back through getGameRaceVoResult, with showLoading and hideLoading around the request.
 */
package com.lormelor.hszxproject.ui.main.scan;

import com.lormelor.hszxproject.data.remote.bean.response.GameRaceBean;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

public interface ScanRunResultContract {

    abstract class ScanRunResultPresenter extends BasePresenter<ScanRunResultModel, ScanRunResultView> {
        public abstract void getGameRaceVo(
                String id, String userId);
    }

    interface ScanRunResultModel extends BaseModel {
        Observable<GameRaceBean> getGameRaceVo(
                String id, String userId);
    }
    interface ScanRunResultView extends BaseView {
        void getGameRaceVoResult(GameRaceBean bean);

        void showLoading(String title);

        void hideLoading();
    }

}
