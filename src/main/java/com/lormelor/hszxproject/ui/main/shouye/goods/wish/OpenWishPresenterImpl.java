/*
 * Connects OpenWishModelImpl to an OpenWishView. Each method shows a loading dialog, subscribes to
 * the matching model Observable on the Android main thread, and hands the single result or the
 * error to the view. Subscriptions go into mCompositeDisposable, inherited from OpenWishPresenter,
 * so they can be disposed together with the presenter.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.wish;

import com.lormelor.hszxproject.data.remote.bean.response.AddressSelectBean;
import com.lormelor.hszxproject.data.remote.bean.response.ExpressOrderBean;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 发起许愿
 */

public class OpenWishPresenterImpl extends OpenWishContract.OpenWishPresenter {


    public OpenWishPresenterImpl(OpenWishContract.OpenWishView view) {
        // The model must exist before onAttach, which takes both the model and the view.
        mModel = new OpenWishModelImpl();
        onAttach(mModel, view);
    }

    @Override
    public void orderExpress(String publishId, int qty, int copies, String shareComment, String publishDetailId, String addressId) {
        // The view is read once and captured as final for the callbacks. If no view is attached,
        // the call returns and no request is made.
        final OpenWishContract.OpenWishView view = getView();
        if (view == null) {
            return;
        }
        view.showLoading("正在加载...");
        // observeOn delivers the callbacks on the main thread so they can touch views; the request
        // itself still runs on io, as the model sets.
        mModel.orderExpress(publishId, qty, copies, shareComment, publishDetailId, addressId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ExpressOrderBean>() {

                    @Override
                    protected void _onError(String code, String message) {
                        // RxObserver supplies the error as a code and a message. The dialog is
                        // hidden here because onComplete does not follow an error.
                        view.showError(code, message);
                        view.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ExpressOrderBean expressOrderBean) {
                        view.orderExpressResult(expressOrderBean);
                    }

                    @Override
                    public void onComplete() {
                        // On success the dialog closes only after onNext has passed the result to
                        // the view.
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void getAddressDefault() {
        final OpenWishContract.OpenWishView view = getView();
        if (view == null) {
            return;
        }
        view.showLoading("正在加载...");
        // Same flow as orderExpress, but the result goes to getAddressDefaultResult.
        mModel.getAddressDefault()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<AddressSelectBean>() {

                    @Override
                    protected void _onError(String code, String message) {
                        view.showError(code, message);
                        view.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(AddressSelectBean addressSelectBean) {
                        view.getAddressDefaultResult(addressSelectBean);
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }
}
