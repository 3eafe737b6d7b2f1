/*
 * Presenter for the market rental setting screen that forwards three requests to its model: load
 * an activity by id, change its screening status, and a red screening call. Each method follows
 * the same order: take the attached view, stop if none, show loading, then subscribe to the
 * model's observable on the Android main thread. Every subscription is added to the shared
 * mCompositeDisposable. Results go to the view through onNext, errors through showError, and
 * loading is hidden on either error or completion.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.act.run.setting;

import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.data.remote.bean.response.CreateActivityBean;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class MarketRentalSettingPresenterImpl extends MarketRentalSettingContract.MarketRentalSettingPresenter {


    /**
     * The model must be created before onAttach, because onAttach receives it together with the
     * view; mModel and mCompositeDisposable are inherited, not declared here.
     */
    public MarketRentalSettingPresenterImpl(MarketRentalSettingContract.MarketRentalSettingView mView) {
        mModel = new MarketRentalSettingModelImpl();
        onAttach(mModel, mView);
    }

    @Override
    public void getActivityById(String userActivtyId) {
        // The view is captured once in a final local, and all callbacks below use this snapshot;
        // if no view is attached, nothing is shown and no request is made.
        final MarketRentalSettingContract.MarketRentalSettingView mView = getView();
        if (mView == null) {
            return;
        }
        mView.showLoading("正在加载...");
        // observeOn only moves delivery to the main thread so the view callbacks may touch UI; the
        // thread the request itself runs on is set by the model's observable.
        mModel.getActivityById(userActivtyId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<CreateActivityBean>() {
                    @Override
                    protected void _onError(String status, String message) {
                        mView.showError(status, message);
                        // Loading must be hidden here as well, because under RxJava's contract
                        // onComplete is not called after an error.
                        mView.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable in the shared composite groups this request
                        // with the presenter's other subscriptions.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(CreateActivityBean resultBean) {
                        mView.getActivityById(resultBean);

                    }

                    @Override
                    public void onComplete() {
                        // Completion follows onNext, so the indicator stays up until the result
                        // has been handed to the view.
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void screeningActivity(int id, int status) {
        final MarketRentalSettingContract.MarketRentalSettingView mView = getView();
        if (mView == null) {
            return;
        }
        mView.showLoading("正在加载...");
        mModel.screeningActivity(id, status)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BaseResult>() {
                    @Override
                    protected void _onError(String status, String message) {
                        mView.showError(status, message);
                        mView.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseResult resultBean) {
                        // The status argument from the call is passed back with the result, so the
                        // view learns which state this request applied.
                        mView.screeningActivity(status,resultBean);

                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void redScreeningActivity(int id) {
        final MarketRentalSettingContract.MarketRentalSettingView mView = getView();
        if (mView == null) {
            return;
        }
        mView.showLoading("正在加载...");
        mModel.redScreeningActivity(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BaseResult>() {
                    @Override
                    protected void _onError(String status, String message) {
                        mView.showError(status, message);
                        mView.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseResult resultBean) {
                        // The result goes to redScreeningActivityResult, a view method with a
                        // different name from the request.
                        mView.redScreeningActivityResult(resultBean);

                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

}
