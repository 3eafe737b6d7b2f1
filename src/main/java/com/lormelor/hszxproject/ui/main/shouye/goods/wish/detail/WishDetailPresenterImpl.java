/*
 * Drives the wish detail screen. Each public method returns early if no view is attached, shows a
 * loading dialog, subscribes to the matching model Observable on the Android main thread, and
 * hands the emitted item to a view callback. Every Disposable goes into the shared
 * mCompositeDisposable, so open requests can be disposed together. The loading dialog is hidden
 * either on completion or on error.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.wish.detail;

import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.data.remote.bean.response.ExpressOrderDetailBean;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class WishDetailPresenterImpl extends WishDetailContract.WishDetailPresenter {
    /**
     * The model is assigned before onAttach, which receives it together with the view.
     */
    public WishDetailPresenterImpl(WishDetailContract.WishDetailView wishDetailView) {
        this.mModel = new WishDetailModelImpl();
        onAttach(mModel,wishDetailView);
    }
    @Override
    public void orderExpressDetail(String orderNo) {
        // The view is captured once, and all the callbacks below use this reference.
        final WishDetailContract.WishDetailView mView = getView();
        // With no attached view the request is skipped entirely and no loading dialog appears.
        if(mView==null){
            return;
        }
        mView.showLoading("正在加载...");
        ((WishDetailContract.WishDetailModel) mModel).orderExpressDetail(orderNo).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ExpressOrderDetailBean>() {
                    // The error path hides the loading dialog itself, because Rx never calls
                    // onComplete after an error.
                    @Override
                    protected void _onError(String errorCode, String errorMessage) {
                        mView.showError(errorCode,errorMessage);
                        mView.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable lets this request be disposed together with
                        // the presenter's other pending work.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ExpressOrderDetailBean data) {
                        mView.orderExpressDetailResult(data);
                    }

                    @Override
                    public void onComplete() {
                        // Hiding the dialog here happens after onNext has already delivered the
                        // data.
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void orderExpressSuccess(String orderNo) {
        // Follows the same flow as orderExpressDetail, but delivers the BaseResult to
        // orderExpressSuccessResult.
        final WishDetailContract.WishDetailView mView = getView();
        if(mView==null){
            return;
        }
        mView.showLoading("正在加载...");
        ((WishDetailContract.WishDetailModel) mModel).orderExpressSuccess(orderNo).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BaseResult>() {
                    @Override
                    protected void _onError(String errorCode, String errorMessage) {
                        mView.showError(errorCode,errorMessage);
                        mView.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseResult data) {
                        mView.orderExpressSuccessResult(data);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }
}
