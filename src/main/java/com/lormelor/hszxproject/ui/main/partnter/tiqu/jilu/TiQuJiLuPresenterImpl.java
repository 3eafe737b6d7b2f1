/*
 * Runs one page request at a time: it takes the attached view, shows loading, subscribes to the
 * model's Observable on the main thread, and routes the single result or the error back to the
 * view. Each subscription is added to the base presenter's composite disposable, which is shared
 * across requests.
 */
package com.lormelor.hszxproject.ui.main.partnter.tiqu.jilu;

import com.lormelor.hszxproject.data.remote.bean.response.TiQuJIluBean;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class TiQuJiLuPresenterImpl extends TiQuJiLuContract.GongGaoPresenter {

    public TiQuJiLuPresenterImpl(TiQuJiLuContract.GongGaoView view) {
        // The model must be assigned before onAttach so that both are registered together.
        mModel = new TiQuJiLuModelImpl();
        onAttach(mModel, view);
    }

    @Override
    public void getWithdrawCashLogPage(final int pageIndex, final int pageSize) {
        final TiQuJiLuContract.GongGaoView mView = getView();
        // If no view is attached, no request is made and no callback fires.
        if (mView == null) return;

        mView.showLoading("正在加载...");
        mModel.getWithdrawCashLogPage(pageIndex, pageSize).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<TiQuJIluBean>() {
                    @Override
                    protected void _onError(String code, String message) {
                        // The error path hides loading itself, because onComplete is not called
                        // after an error.
                        mView.showError(code, message);
                        mView.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Collected so the base presenter can dispose pending requests together.
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(TiQuJIluBean tiQuJIluBean) {
                        mView.getWithdrawCashLogPageResult(tiQuJIluBean);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }
}
