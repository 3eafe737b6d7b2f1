/*
 * Creates its model and attaches it together with the view through BasePresenter.onAttach, then
 * turns each create-card call into view callbacks. Loading is shown before subscribing and hidden
 * on completion, or after the error has been shown. Results are delivered on the main thread, and
 * each subscription is added to mCompositeDisposable.
 */
package com.lormelor.hszxproject.ui.main.partnter.card.add;

import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class AddCardPresenterImpl extends AddCardContract.AddCardPresenter{

    public AddCardPresenterImpl(AddCardContract.AddCardView view) {
        mModel = new AddCardModelImpl();
        onAttach(mModel, view);
    }

    @Override
    public void createBankCard(String bankName, String bankNo, String accName, String phone) {
        // The view is read once. If it is already null, no loading is shown and no request is
        // made, and the callbacks below keep using this captured reference.
        final AddCardContract.AddCardView mView = getView();
        if (mView==null){
            return;
        }
        mView.showLoading("正在加载...");
        // observeOn moves the callbacks onto the main thread, because the model emits on an IO
        // thread.
        mModel.createBankCard(bankName,bankNo,accName,phone).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BaseResult>() {


                    @Override
                    protected void _onError(String code, String message) {
                        mView.showError(code,message);
                        mView.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored in the presenter's composite so it can be disposed together with
                        // its other subscriptions.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        mView.createBankCardResult(result);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }
}
