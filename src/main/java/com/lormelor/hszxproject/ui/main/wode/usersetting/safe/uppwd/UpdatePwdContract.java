/*
 * Declares the three roles of the password-change flow. The presenter takes the old and new
 * passwords, the model turns them into an Observable of StringResponse, and the view receives the
 * result along with the loading and hidden states.
 */
package com.lormelor.hszxproject.ui.main.wode.usersetting.safe.uppwd;

import com.lormelor.hszxproject.ui.main.hudong.mdm.StringResponse;
import com.mg.mvp.base.BaseModel;
import com.mg.mvp.base.BasePresenter;
import com.mg.mvp.base.BaseView;

import io.reactivex.Observable;

public interface UpdatePwdContract {

    /**
     * The type parameters fix the model and view types, so subclasses work with a typed mModel and
     * getView().
     */
    abstract class UpdatePwdPresenter extends BasePresenter<UpdatePwdModel, UpdatePwdView>{
        public abstract void  updatePwd(String oldPwd, String newPwd);
    }

    interface UpdatePwdModel extends BaseModel{
        Observable<StringResponse> updatePwd(String oldPwd, String newPwd);

    }
    interface UpdatePwdView extends BaseView{

        void updatePwdResult(StringResponse data);
        void showLoading(String title);
        void hideLoading();
    }
}
