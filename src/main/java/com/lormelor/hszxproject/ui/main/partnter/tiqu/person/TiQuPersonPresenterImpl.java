/*
 * Drives the withdrawal screen. Each call checks that a view is attached, shows the loading
 * dialog, subscribes to the model's Observable with results delivered on the main thread, and
 * passes the result to the view. The dialog is hidden on completion, or after the error message is
 * shown. Each subscription is added to mCompositeDisposable.
 */
package com.lormelor.hszxproject.ui.main.partnter.tiqu.person;

import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.data.remote.bean.response.MyCardBean;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class TiQuPersonPresenterImpl extends TiQuPersonContract.TiQuPersonPresenter {


    /**
     * The model must be assigned before onAttach, which receives it together with the view.
     */
    public TiQuPersonPresenterImpl(TiQuPersonContract.TiQuPersonView view) {
        mModel = new TiQuPersonModelImpl();
        onAttach(mModel, view);
    }

    @Override
    public void createWithDraw(final int type, final float sumStr, final int cardId, final String code) {

        // The view is captured once here, and the callbacks keep using this reference even if the
        // view detaches later.
        final TiQuPersonContract.TiQuPersonView mView = getView();
        // If no view is attached, the request is skipped entirely: no dialog is shown and no
        // callback runs.
        if (mView == null) {
            return;
        }

        mView.showLoading("正在加载...");
        // The model already runs the request on the io scheduler; observeOn moves the callbacks to
        // the main thread, where the view can update its widgets.
        mModel.createWithDraw(type, sumStr, cardId, code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BaseResult>() {
                    @Override
                    protected void _onError(String errorCode, String errorMsg) {
                        // Errors include the ApiException that the model throws for a non-zero
                        // code; the dialog is hidden after the message is shown.
                        mView.showError(errorCode, errorMsg);
                        mView.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to mCompositeDisposable, the presenter's shared container for
                        // subscriptions.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseResult response) {
                        // onNext runs before onComplete, so the activity may already have finished
                        // and opened the success screen by the time hideLoading is called.
                        mView.createWithDrawResult(response);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void getBankCardPage(int page, int size) {
        final TiQuPersonContract.TiQuPersonView mView = getView();
        if (mView == null) {
            return;
        }

        mView.showLoading("正在加载...");
        mModel.getBankCardPage(page, size)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<MyCardBean>() {
                    @Override
                    protected void _onError(String errorCode, String errorMsg) {
                        mView.showError(errorCode, errorMsg);
                        mView.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(MyCardBean response) {
                        // The response is never null, because the model replaces a missing payload
                        // with an empty MyCardBean.
                        mView.getBankCardPageResult(response);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

}
