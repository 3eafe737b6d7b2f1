/*
 * Drives the cart screen. Each public method reads the view once, shows a loading dialog,
 * subscribes to the matching model Observable on the main thread, and hands the reply to the
 * view's result callback. onNext runs before onComplete, so the result callback runs while loading
 * is still shown, and hideLoading follows. On error, showError runs before hideLoading. Every
 * subscription is added to mCompositeDisposable.
 */
package com.lormelor.hszxproject.ui.main.gouwuche;

import com.lormelor.hszxproject.data.remote.bean.response.GoodsShopCarBean;
import com.lormelor.hszxproject.data.remote.bean.response.ReponseCreateOrderBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.lormelor.hszxproject.ui.main.hudong.mdm.StringResponse;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class GoWuChePresenterImpl extends GoWuCheContract.GoWuChePresenter {

    /**
     * Creates its own model and attaches it together with the view, so getView and mModel are
     * ready before any request.
     */
    public GoWuChePresenterImpl(GoWuCheContract.GoWuCheView view) {
        mModel = new GoWuCheModelImpl();
        onAttach(mModel, view);
    }

    @Override
    public void loadShopCar() {
        // The view is captured once in a final local, so every callback of this request reports to
        // the same view.
        final GoWuCheContract.GoWuCheView mView = getView();
        // When getView gives null, the method returns without showing loading or sending a
        // request.
        if (mView == null) return;
        mView.showLoading("正在加载...");
        ((GoWuCheContract.GoWuCheModel) mModel).loadShopCar()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResultBean<ArrayList<GoodsShopCarBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to mCompositeDisposable so the request can be disposed together
                        // with the presenter's other requests.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ResultBean<ArrayList<GoodsShopCarBean>> result) {
                        // Gets the reply whatever its code, because the model does not check it.
                        mView.loadShopCarResult(result);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }

                    @Override
                    protected void _onError(String code, String message) {
                        // Errors come here instead of onNext or onComplete, so hideLoading must
                        // also be called here to close the dialog.
                        mView.showError(code, message);
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void updateShopCarNumber(String itemId, String qty) {
        final GoWuCheContract.GoWuCheView mView = getView();
        if (mView == null) return;
        mView.showLoading("正在加载...");
        ((GoWuCheContract.GoWuCheModel) mModel).updateShopCarNumber(itemId, qty)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<StringResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(StringResponse result) {
                        // Reports the server's reply to the quantity change. The cart is not
                        // reloaded here.
                        mView.updateShopCarNumberResult(result);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }

                    @Override
                    protected void _onError(String code, String message) {
                        mView.showError(code, message);
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void deleteShopCarNumber(String ids) {
        final GoWuCheContract.GoWuCheView mView = getView();
        if (mView == null) return;
        mView.showLoading("正在加载...");
        ((GoWuCheContract.GoWuCheModel) mModel).deleteShopCarNumber(ids)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<StringResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(StringResponse result) {
                        // Reports the reply to deleting the comma-joined ids. Any reload is up to
                        // the view.
                        mView.deleteShopCarNumberResult(result);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }

                    @Override
                    protected void _onError(String code, String message) {
                        mView.showError(code, message);
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void createOrder(ArrayList<String> ids) {
        final GoWuCheContract.GoWuCheView mView = getView();
        if (mView == null) return;
        mView.showLoading("正在加载...");
        ((GoWuCheContract.GoWuCheModel) mModel).createOrder(ids)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ReponseCreateOrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ReponseCreateOrderBean result) {
                        // Runs only when the order was created with code 0. A non-zero code, such
                        // as 50002, comes through _onError.
                        mView.createOrderResult(result);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }

                    @Override
                    protected void _onError(String code, String message) {
                        // A failed checkout, including the model's ApiException, reaches the view
                        // with its code and message.
                        mView.showError(code, message);
                        mView.hideLoading();
                    }
                });
    }
}
