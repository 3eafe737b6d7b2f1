/*
 * Declares the model, view and presenter roles used to look up or register a group by a code and a
 * latitude/longitude pair. Each model call returns an Observable of StringResponse, and the
 * presenter forwards it to the matching view callback.
 */
package com.lormelor.hszxproject.ui.main.hudong.mdm;

import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;

import io.reactivex.Observable;

public interface MdmContract {

    interface MdmModel extends BaseModel {
        Observable<StringResponse> getGroup(String code,double lat,double lng);

        Observable<StringResponse> saveGroup(CreateTeamResult result,String code, double lat, double lng,String group_id);
    }



    interface MdmView extends BaseView {

        void getGroupResult(String code, StringResponse result);

        /**
         * The view receives the same CreateTeamResult that was passed to saveGroup, so it can
         * finish with the team it just created.
         */
        void saveGroupResult(CreateTeamResult result, StringResponse teamResult);

        void showLoading(String title);

        void hideLoading();
    }


    abstract class MdmPresenter extends BasePresenter<MdmModel, MdmView> {
        public abstract void getGroup(String code,double lat,double lng);

        public abstract void saveGroup(CreateTeamResult result, String code,double lat, double lng,String group_id);
    }

}
