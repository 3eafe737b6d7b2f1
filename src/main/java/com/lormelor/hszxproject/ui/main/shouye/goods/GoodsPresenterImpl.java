/*
 * Loads one goods item for the goods view, by publish id or by goods id. Both paths show a loading
 * text and observe the model on the main thread. Each gives the single reply to its own view
 * callback and hides the loading on completion or error.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods;

import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class GoodsPresenterImpl extends GoodsContract.GoodsPresenter {

    public GoodsPresenterImpl(GoodsContract.GoodsView view) {
        // The model is created before onAttach, which takes it together with the view.
        mModel = new GoodsModelImpl();
        onAttach(mModel, view);
    }

    @Override
    public void loadGoods(String id) {
        final GoodsContract.GoodsView mView = getView();
        // Without an attached view nothing is requested.
        if (mView == null) return;
        mView.showLoading("正在加载...");
        ((GoodsContract.GoodsModel) mModel).loadGoods(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<GoodsInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to the presenter's composite disposable so the request can be
                        // cancelled together with others.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(GoodsInfo goodsInfo) {
                        // onNext runs before onComplete, so the view has the goods before
                        // hideLoading is called.
                        mView.loadGoodsResult(goodsInfo);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }

                    @Override
                    protected void _onError(String code, String message) {
                        // Errors arrive as a code and message; showError runs before the loading
                        // is hidden.
                        mView.showError(code, message);
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void loadOtherGoods(String goodsId) {
        final GoodsContract.GoodsView mView = getView();
        if (mView == null) return;
        mView.showLoading("正在加载...");
        ((GoodsContract.GoodsModel) mModel).loadOtherGoods(goodsId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<GoodsInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(GoodsInfo goodsInfo) {
                        // Same flow as loadGoods; only this view callback differs.
                        mView.loadOtherGoodsResult(goodsInfo);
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
}
