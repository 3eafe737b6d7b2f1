/*
 * Drives the rental screen's two requests: each public method checks that a view is attached,
 * shows a loading indicator, subscribes to the model's Observable on the main thread, and hands
 * the result or error back to the view. Subscriptions are collected in the inherited
 * mCompositeDisposable.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.act.run;

import com.lormelor.hszxproject.data.remote.bean.response.CreateActivityBean;
import com.lormelor.hszxproject.data.remote.bean.response.GameReleaseBean;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class MarketRentalPresenterImpl extends MarketRentalContract.MarketRentalPresenter {

    /**
     * The model is assigned before onAttach, which receives both the model and the view.
     */
    public MarketRentalPresenterImpl(MarketRentalContract.MarketRentalView mView) {
        mModel = new MarketRentalModelImpl();
        super.onAttach(mModel, mView);
    }

    @Override
    public void getGameRaceLeaseType() {
        MarketRentalContract.MarketRentalView mView = getView();
        // With no attached view, the request is skipped entirely and no loading indicator is
        // shown.
        if (mView == null) {
            return;
        }
        mView.showLoading("正在加载...");
        // observeOn moves the callbacks to the main thread while the request itself stays on the
        // model's io thread.
        mModel.getGameRaceLeaseType()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ArrayList<GameReleaseBean>>() {
                    @Override
                    protected void _onError(String code, String msg) {
                        // The view captured at the start is used in every callback, and the
                        // loading indicator is hidden on both the error path here and the
                        // completion path below.
                        mView.showError(code, msg);
                        mView.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the Disposable lets the presenter cancel this request together
                        // with its other subscriptions.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ArrayList<GameReleaseBean> o) {
                        mView.getGameRaceLeaseTypeResult(o);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void createActivity(int source, int activityId, String activityName, int activityStatus, float activityIntegralWant, String activityDownTime, long activityStartTime, long activityEndTime, String activityProgramme,String gear,int gearNum,int  activitySortType,String displayId) {
        final MarketRentalContract.MarketRentalView mView=getView();
        if(mView==null){
            return;
        }
        mView.showLoading("正在加载...");
        // Arguments map by position: activityStatus becomes the model's number, gear its
        // subConfigId and displayId its password.
        mModel.createActivity( source, activityId, activityName, activityStatus, activityIntegralWant, activityDownTime, activityStartTime, activityEndTime, activityProgramme,gear,gearNum,activitySortType,displayId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<CreateActivityBean>() {
                    @Override
                    protected void _onError(String code,String msg){
                        mView.showError(code,msg);
                        mView.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d){
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(CreateActivityBean bean){
                        mView.createActivityResult(bean);
                    }
                    @Override
                    public void onComplete(){
                        mView.hideLoading();
                    }
                });

    }

}
