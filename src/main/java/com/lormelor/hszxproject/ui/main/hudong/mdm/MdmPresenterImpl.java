/*
 * Runs both requests for the view. Each first checks that a view is attached, shows loading,
 * observes the model's Observable on the Android main thread and forwards the single reply to the
 * matching view callback. Every subscription is added to mCompositeDisposable. Loading is hidden
 * on completion, or after an error has been reported.
 */
package com.lormelor.hszxproject.ui.main.hudong.mdm;

import com.mg.mvp.baserx.RxObserver;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class MdmPresenterImpl extends MdmContract.MdmPresenter{
    /**
     * Builds its own MdmModelImpl and passes it with the view to onAttach; each request reads the
     * view back through getView().
     */
    public MdmPresenterImpl(MdmContract.MdmView mView) {
        mModel=new MdmModelImpl();
        onAttach(mModel,mView);
    }

    @Override
    public void getGroup(final String code,double lat,double lng) {
        final MdmContract.MdmView mView=getView();
        // Without an attached view, no request is made and no loading is shown.
        if (mView==null) return;
        mView.showLoading("正在加载...");
        mModel.getGroup(code,lat,lng)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<StringResponse>() {
                    @Override
                    protected void _onError(String errorCode,String errorMessage) {
                        // The error is reported first and the loading is hidden afterwards.
                        mView.showError(errorCode,errorMessage);
                        mView.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(StringResponse result) {
                        // code is the caller's argument, passed along so the view can act on the
                        // code this reply answers.
                        mView.getGroupResult(code,result);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });


    }

    @Override
    public void saveGroup(final CreateTeamResult r, final String code, double lat, double lng, String group_id) {
        final MdmContract.MdmView mView=getView();
        if (mView==null) return;
        mView.showLoading("正在加载...");
        mModel.saveGroup(r,code,lat,lng,group_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<StringResponse>() {
                    @Override
                    protected void _onError(String errorCode,String errorMessage) {
                        mView.showError(errorCode,errorMessage);
                        mView.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(StringResponse list) {
                        // r is captured from the call and handed to saveGroupResult together with
                        // the server reply.
                        mView.saveGroupResult(r,list);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }
}
