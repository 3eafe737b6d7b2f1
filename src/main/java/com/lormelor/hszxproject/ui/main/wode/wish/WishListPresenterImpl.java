/*
 * Links the wish-list view to WishListModelImpl. The constructor creates the model and attaches it
 * together with the view. loadWishList subscribes to the model's page, moves the results to the
 * main thread and forwards them to the view. Each subscription is kept in the presenter's
 * mCompositeDisposable.
 */
package com.lormelor.hszxproject.ui.main.wode.wish;

import com.lormelor.hszxproject.data.remote.bean.response.ExpressOrderListBean;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class WishListPresenterImpl extends WishListContract.WishListPresenter {
    public WishListPresenterImpl(WishListContract.WishListView view) {
        this.mModel = new WishListModelImpl();
        onAttach(mModel, view);
    }

    @Override
    public void loadWishList(int pageSize, int pageIndex, int status, int orderType) {
        // The view is read once; if none is attached, the method returns before any request is
        // made.
        final WishListContract.WishListView mView = getView();
        if (mView == null) return;
        mView.showLoading("正在加载...");
        // The request runs on the io thread set by the model; observeOn makes every view callback
        // below run on the main thread.
        mModel.loadWishList(pageSize, pageIndex, status, orderType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ExpressOrderListBean>() {
                    @Override
                    protected void _onError(String errorCode, String errorMsg) {
                        // On failure the view gets showError and then hideLoading; on success it
                        // gets loadWishListResult and later hideLoading from onComplete.
                        mView.showError(errorCode, errorMsg);
                        mView.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ExpressOrderListBean data) {
                        mView.loadWishListResult(data);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }

                });
    }
}
