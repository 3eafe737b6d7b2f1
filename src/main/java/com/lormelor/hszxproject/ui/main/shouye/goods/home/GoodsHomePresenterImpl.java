/*
 * Runs each of its four requests the same way: get the view, show a loading text, observe the
 * model's Observable on the main thread, pass the one reply to the matching view callback, and
 * hide the loading when the stream completes or fails. Subscriptions go into the presenter's
 * composite disposable so pending requests can be cancelled together. The model fails buy now on a
 * non-zero code, so goodsBuyResult receives only order data. The cart and favourite callbacks get
 * replies with any code.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.home;

import com.lormelor.hszxproject.data.remote.bean.BaseHttpResult;
import com.lormelor.hszxproject.data.remote.bean.response.ReponseCreateOrderBean;
import com.lormelor.hszxproject.ui.main.hudong.mdm.StringResponse;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Presenter of the goods home page and the spec dialog: buy now, add to cart and favourites.
 */
public class GoodsHomePresenterImpl extends GoodsHomeContract.GoodsHomePresenter {

    public GoodsHomePresenterImpl(GoodsHomeContract.GoodsHomeView view) {
        // The model exists before onAttach, which receives it along with the view.
        mModel = new GoodsHomeModelImpl();
        onAttach(mModel, view);
    }

    @Override
    public void goodsBuy(String skuId, String marketingId, String sourceType, int quantity) {
        final GoodsHomeContract.GoodsHomeView mView = getView();
        // No attached view means nothing is sent.
        if (mView == null) return;
        // The loading text is shown before subscribing; a failure before any reply still hides it
        // in _onError.
        mView.showLoading("正在加载...");
        ((GoodsHomeContract.GoodsHomeModel) mModel).goodsBuy(skuId, marketingId, sourceType, quantity)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ReponseCreateOrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that disposing the presenter's composite cancels this request.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ReponseCreateOrderBean result) {
                        // Receives the created order's data; onComplete hides the loading after
                        // this returns.
                        mView.goodsBuyResult(result);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }

                    @Override
                    protected void _onError(String code, String message) {
                        // A rejected order arrives here, e.g. showError("50002", message); the
                        // loading is hidden afterwards.
                        mView.showError(code, message);
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void addShopCar(String skuId, String marketingId, String sourceType, int quantity) {
        final GoodsHomeContract.GoodsHomeView mView = getView();
        if (mView == null) return;
        mView.showLoading("正在加载...");
        ((GoodsHomeContract.GoodsHomeModel) mModel).addShopCar(skuId, marketingId, sourceType, quantity)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseHttpResult result) {
                        mView.addShopCarResult(result);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }

                    @Override
                    protected void _onError(String code, String message) {
                        // A failed cart request reaches showError rather than addShopCarResult.
                        mView.showError(code, message);
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void addCollection(String goodId, String goodType) {
        // goodId and goodType are passed on as the model's skuId and marketingId.
        final GoodsHomeContract.GoodsHomeView mView = getView();
        if (mView == null) return;
        mView.showLoading("正在加载...");
        ((GoodsHomeContract.GoodsHomeModel) mModel).addCollection(goodId, goodType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<StringResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(StringResponse result) {
                        // The favourite reply is handed over whatever its code.
                        mView.addCollectionResult(result);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }

                    @Override
                    protected void _onError(String code, String message) {
                        // A failed favourite request reaches showError, not addCollectionResult.
                        mView.showError(code, message);
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void deleteCollection(String goodId) {
        // Only the SKU id is sent for removal.
        final GoodsHomeContract.GoodsHomeView mView = getView();
        if (mView == null) return;
        mView.showLoading("正在加载...");
        ((GoodsHomeContract.GoodsHomeModel) mModel).deleteCollection(goodId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<StringResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(StringResponse result) {
                        mView.deleteCollectionResult(result);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }

                    @Override
                    protected void _onError(String code, String message) {
                        // As in the other requests, showError comes before hideLoading.
                        mView.showError(code, message);
                        mView.hideLoading();
                    }
                });
    }
}
