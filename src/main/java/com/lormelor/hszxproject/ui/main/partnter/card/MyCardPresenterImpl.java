/*
 * Drives both bank-card requests the same way: it reads the view and returns if that is null, then
 * subscribes to the model's Observable on the main thread and forwards the value or error to the
 * view. Each subscription's Disposable is added to mCompositeDisposable from BasePresenter. The
 * constructor creates MyCardModelImpl and attaches it with the view, so mModel and getView are set
 * before any request.
 */
package com.lormelor.hszxproject.ui.main.partnter.card;

import com.lormelor.hszxproject.data.remote.bean.response.MyCardBean;
import com.lormelor.hszxproject.ui.main.hudong.mdm.StringResponse;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class MyCardPresenterImpl extends
        MyCardContract.MyCardPresenter {
    public MyCardPresenterImpl(MyCardContract.MyCardView view) {
        mModel = new MyCardModelImpl();
        onAttach(mModel, view);
    }

    @Override
    public void getBankCardPage(int pageIndex, int pageSize) {
        // The view is read once and captured, so the callbacks use the view that was present when
        // the request was made.
        final MyCardContract.MyCardView mView = getView();
        if (mView == null) return;

        mModel.getBankCardPage(pageIndex,pageSize).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<MyCardBean>() {
                    @Override
                    protected void _onError(String code, String message) {
                        mView.showError(code, message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(MyCardBean bean) {
                        mView.getBankCardPageResult(bean);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void deleteBankCard(String id) {
        final MyCardContract.MyCardView mView = getView();
        if (mView == null) return;

        // The loading dialog opens before subscribing and closes in onComplete or right after
        // showError; the page fetch opens no dialog.
        mView.showLoading("正在加载...");
        mModel.deleteBankCard(id).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<StringResponse>() {
                    @Override
                    protected void _onError(String code, String message) {
                        mView.showError(code, message);
                        mView.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(StringResponse bean) {
                        // The view reloads the list when this response's code is 0; hideLoading
                        // follows in onComplete.
                        mView.deleteBankCard(bean);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }
}
