/*
 * Presenter for the region consumer screen that fetches a region's total earnings and its paged
 * earnings detail through RegionConsumerModelImpl, then hands each result to the attached view.
 * Both requests follow the same sequence: return early when no view is attached, show the loading
 * indicator, switch delivery to the Android main thread, store the subscription in
 * mCompositeDisposable, and then forward the result or the error to the view. The loading
 * indicator is hidden on either completion or error.
 */
package com.lormelor.hszxproject.ui.main.partnter.staticstics.region.consumer;

import com.lormelor.hszxproject.data.remote.bean.response.MyEarningsDetail;
import com.lormelor.hszxproject.data.remote.bean.response.MyRegionTotalEarnByIdBean;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class RegionConsumerPresenterImpl extends RegionConsumerContract.RegionConsumerPresenter {

    /**
     * Creates its own model and passes both the model and the view to onAttach, so mModel and
     * getView() can be used once construction finishes.
     */
    public RegionConsumerPresenterImpl(RegionConsumerContract.RegionConsumerView mView) {
        mModel = new RegionConsumerModelImpl();
        onAttach(mModel, mView);
    }

    @Override
    public void getMyRegionTotalEarningsById(String refreId) {
        // The view is read once and kept for the whole request, and no call is made at all when
        // nothing is attached.
        RegionConsumerContract.RegionConsumerView mView = getView();
        if (mView == null) {
            return;
        }

        mView.showLoading("正在加载...");
        // observeOn moves onNext, error and completion onto the main thread, because each of them
        // touches the view.
        mModel.getMyRegionTotalEarningsById(refreId).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new RxObserver<MyRegionTotalEarnByIdBean>() {
                    @Override
                    protected void _onError(String code, String message) {
                        // An RxJava stream that ends in error never calls onComplete, so the
                        // loading indicator must also be hidden here.
                        mView.showError(code, message);
                        mView.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the Disposable in the shared composite lets this request be
                        // disposed together with the presenter's other subscriptions.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(MyRegionTotalEarnByIdBean earnBean) {
                        mView.getMyRegionTotalEarningsByIdResult(earnBean);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                }
        );
    }

    @Override
    public void getEarningsDetail(int pageIndex, int pageSize, String refreId, boolean isCombineOrder) {
        // Same null-view guard as the total-earnings request.
        RegionConsumerContract.RegionConsumerView mView = getView();
        if (mView == null) {
            return;
        }

        mView.showLoading("正在加载...");
        // The paging and filter arguments go to the model unchanged, and each page arrives through
        // getEarningsDetailResult.
        mModel.getEarningsDetail(pageIndex, pageSize,
                refreId, isCombineOrder).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new RxObserver<MyEarningsDetail>() {
                    @Override
                    protected void _onError(String code, String message) {
                        mView.showError(code, message);
                        mView.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(MyEarningsDetail earningsDetail) {
                        mView.getEarningsDetailResult(earningsDetail);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }
}
