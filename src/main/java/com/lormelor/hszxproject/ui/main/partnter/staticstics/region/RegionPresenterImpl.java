/*
 * Presenter that loads region total earnings from RegionModelImpl and hands the bean to the
 * attached RegionView. A call with no attached view does nothing; otherwise loading is shown, the
 * Disposable is kept in the inherited mCompositeDisposable, and the view gets the result, or the
 * error, on the main thread.
 */
package com.lormelor.hszxproject.ui.main.partnter.staticstics.region;

import com.lormelor.hszxproject.data.remote.bean.response.MyRegionTotalEarnBean;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class RegionPresenterImpl extends RegionContract.RegionPresenter {

    public RegionPresenterImpl(RegionContract.RegionView homeView) {
        mModel = new RegionModelImpl();
        onAttach(mModel, homeView);
    }


    @Override
    public void getMyRegionTotalEarnings() {
        final RegionContract.RegionView mView = getView();
        if (mView == null) {
            return;
        }
        mView.showLoading("正在加载...");
        // observeOn brings callbacks onto the main thread, because the model's Observable runs on
        // the io scheduler.
        mModel.getMyRegionTotalEarnings().observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver<MyRegionTotalEarnBean>() {
            @Override
            protected void _onError(String code, String message) {
                // onComplete does not follow an error, so hideLoading is called here as well.
                mView.showError(code, message);
                mView.hideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(MyRegionTotalEarnBean data) {
                mView.getMyRegionTotalEarningsResult(data);
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        });
    }
}
