/*
 * Presenter for the profit screen that runs two remote queries through ProfitModelImpl, one for
 * the profit summary and one for a page of earnings detail, and passes each result to the attached
 * view. Both methods follow the same path: return early when no view is attached, show the loading
 * text, subscribe on the main thread, keep the Disposable in the inherited mCompositeDisposable,
 * then deliver data in onNext and hide loading in onComplete or, on failure, in _onError.
 */
package com.lormelor.hszxproject.ui.main.partnter.staticstics.profit;

import com.lormelor.hszxproject.data.remote.bean.response.MyEarningsDetail;
import com.lormelor.hszxproject.data.remote.bean.response.MyProfitBean;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class ProfitPresenterImpl extends ProfitContract.ProfitPresenter {
    /**
     * The model is created before onAttach so the base presenter gets both the model and the view
     * in one call.
     */
    public ProfitPresenterImpl(ProfitContract.ProfitView view) {
        mModel = new ProfitModelImpl();
        onAttach(mModel,view);
    }


    @Override
    public void getMyProfitData() {
        // The view is read once into a final local so the anonymous observer below can use it; a
        // null result means no view is attached, and then no request is made.
        final ProfitContract.ProfitView mView = getView();
        if (mView == null) {
            return;
        }
        mView.showLoading("正在加载...");
        // observeOn moves every observer callback to the Android main thread, so the view methods
        // below run where they may touch widgets.
        mModel.getMyProfitData().observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver<MyProfitBean>() {
            @Override
            protected void _onError(String code, String message) {
                mView.showError(code,message);
                // After an error RxJava never calls onComplete, so the loading indicator has to be
                // hidden here as well.
                mView.hideLoading();
            }
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }
            @Override
            public void onNext(MyProfitBean data) {
                mView.getMyProfitDataResult(data);
            }
            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        });
    }

    @Override
    public void getEarningsDetail(int pageNumber, int pageSize) {
        final ProfitContract.ProfitView mView = getView();
        if (mView == null) {
            return;
        }
        mView.showLoading("正在加载...");
        // pageNumber and pageSize go to the model unchanged; this presenter keeps no paging state
        // between calls.
        mModel.getEarningsDetail(pageNumber,pageSize).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver<MyEarningsDetail>() {
            @Override
            protected void _onError(String code, String message) {
                mView.showError(code,message);
                mView.hideLoading();
            }
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }
            @Override
            public void onNext(MyEarningsDetail data) {
                mView.getEarningsDetailResult(data);
            }
            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        });
    }
}
