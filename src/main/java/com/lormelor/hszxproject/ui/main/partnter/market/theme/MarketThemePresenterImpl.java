/*
 * Fetches a page through MarketThemeModelImpl and delivers it to the attached view on the Android
 * main thread. On success it calls getThemeActivityPageResult and then hideLoading; on failure it
 * calls showError and then hideLoading.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.theme;

import com.lormelor.hszxproject.data.remote.bean.response.MarketThemeBean;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class MarketThemePresenterImpl extends MarketThemeContract.MarketThemePresenter {


    public MarketThemePresenterImpl(MarketThemeContract.MarketThemeView view) {
        // The model is set before onAttach, which receives it together with the view.
        mModel = new MarketThemeModelImpl();
        onAttach(mModel, view);
    }

    /**
     * 获取主题活动列表
     *
     * @param pageIndex
     * @param pageSize
     */
    @Override
    public void getThemeActivityPage(int pageIndex, int pageSize) {
        // The view is read once, so all callbacks for this request go to the view that was
        // attached when the request started; with no view, nothing is requested.
        final MarketThemeContract.MarketThemeView mView = getView();
        if (mView == null) {
            return;
        }
        mView.showLoading("正在加载...");
        // observeOn moves every callback below to the main thread, while the request itself runs
        // on the model's io scheduler.
        mModel.getThemeActivityPage(pageIndex,pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<MarketThemeBean>() {
                    @Override
                    protected void _onError(String code, String msg) {
                        mView.showError(code, msg);
                        mView.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each subscription is added to the inherited mCompositeDisposable.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(MarketThemeBean bean) {
                        mView.getThemeActivityPageResult(bean);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }
}
