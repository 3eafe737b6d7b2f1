/*
 * Turns the dialog's commit into one create-theme request. It shows a loading text, observes the
 * model's Observable on the main thread, hands the reply to the view, and hides the loading when
 * the stream completes or fails.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.theme.add;

import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class MarketThemeAddPresenterImpl extends MarketThemeAddContract.MarketThemeAddPresenter {

    public MarketThemeAddPresenterImpl(MarketThemeAddContract.MarketThemeAddView view) {
        // The model is created first because onAttach receives it together with the view.
        mModel = new MarketThemeAddModelImpl();
        onAttach(mModel, view);
    }

    @Override
    public void createThemeActivity(String title, String tempLate, long startTime, long endTime, String imgUrl) {
        final MarketThemeAddContract.MarketThemeAddView mView = getView();
        // A detached view means no request is sent.
        if (mView == null) return;
        mView.showLoading("正在提交...");
        ((MarketThemeAddContract.MarketThemeAddModel) mModel).createThemeActivity(title, tempLate, startTime, endTime, imgUrl)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BaseResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept in the presenter's composite disposable so the pending request can
                        // be cancelled along with the others.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        // onNext runs before onComplete, so the view handles the reply before the
                        // loading is hidden.
                        mView.createThemeActivityResult(result);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }

                    @Override
                    protected void _onError(String code, String message) {
                        mView.showError(code, message);
                        // On failure the view gets the code and message first, and only then is
                        // the loading hidden.
                        mView.hideLoading();
                    }
                });
    }
}
