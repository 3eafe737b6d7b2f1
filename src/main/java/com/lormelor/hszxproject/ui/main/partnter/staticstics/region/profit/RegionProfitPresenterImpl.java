/*
 * Fetches region profit data by turning each presenter call into a model request whose result
 * reaches the view on the Android main thread. Every public method runs the same sequence: take
 * the attached view, return if there is none, show a loading message, subscribe to the model's
 * observable, and forward the single result to the matching view callback. Each subscription is
 * added to the inherited composite disposable, the state all four requests share with the base
 * presenter. The constructor must call onAttach before any request, since every method reads
 * mModel and getView().
 */
package com.lormelor.hszxproject.ui.main.partnter.staticstics.region.profit;

import com.lormelor.hszxproject.data.remote.bean.response.MyRegionPublicsNumBean;
import com.lormelor.hszxproject.data.remote.bean.response.MyRegionTotalEarnByIdBean;
import com.lormelor.hszxproject.data.remote.bean.response.PublicUserListBean;
import com.lormelor.hszxproject.data.remote.bean.response.RefreIdUserBean;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class RegionProfitPresenterImpl
        extends RegionProfitContract.RegionProfitPresenter{
    /**
     * Creates its own RegionProfitModelImpl instead of receiving one, then hands model and view to
     * the base class, after which getView() returns this view.
     */
    public RegionProfitPresenterImpl(RegionProfitContract.RegionProfitView view){
        mModel = new RegionProfitModelImpl();
        onAttach(mModel,view);
    }

    @Override
    public void getMyRegionTotalEarningsById(final String userId) {
        // The view is read once and captured by the observer below, so all callbacks use this
        // reference for the whole request.
        final RegionProfitContract.RegionProfitView mView = getView();
        if (mView == null) return;
        mView.showLoading("正在加载...");

        // observeOn moves only the delivery of results to the main thread; the thread that runs
        // the request itself is set by the model's observable.
        mModel.getMyRegionTotalEarningsById(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<MyRegionTotalEarnByIdBean>() {
                    @Override
                    protected void _onError(String status, String message) {
                        mView.showError(status, message);
                        // Loading is hidden here as well as in onComplete because a stream that
                        // fails never completes, so without this call the loading message would
                        // stay up after an error.
                        mView.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable lets the base presenter cancel this request
                        // together with the other pending ones.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(MyRegionTotalEarnByIdBean result) {
                        mView.getMyRegionTotalEarningsByIdResult(result);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void getMyRegionPublicsNum(String userId) {
        final RegionProfitContract.RegionProfitView mView = getView();
        if (mView == null) return;
        mView.showLoading("正在加载...");

        mModel.getMyRegionPublicsNum(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<MyRegionPublicsNumBean>() {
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
                    public void onNext(MyRegionPublicsNumBean result) {
                        mView.getMyRegionPublicsNumResult(result);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void getRefreIdUserList() {
        final RegionProfitContract.RegionProfitView mView = getView();
        if (mView == null) return;
        mView.showLoading("正在加载...");

        // Takes no user id, unlike the two requests above; the list is handed to the view
        // unchanged.
        mModel.getRefreIdUserList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ArrayList<RefreIdUserBean>>() {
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
                    public void onNext(ArrayList<RefreIdUserBean> result) {
                        mView.getRefreIdUserListResult(result);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void getPublicUserPage(int page, int pageSize, int userType, String regionCode, boolean isDirect) {
        final RegionProfitContract.RegionProfitView mView = getView();
        if (mView == null) return;
        mView.showLoading("正在加载...");

        // The five paging and filter arguments go to the model without checks, so their valid
        // ranges are decided by the model and server.
        mModel.getPublicUserPage(page,pageSize,userType,regionCode,isDirect)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<PublicUserListBean>() {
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
                    public void onNext(PublicUserListBean result) {
                        mView.getPublicUserPageResult(result);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }
}
