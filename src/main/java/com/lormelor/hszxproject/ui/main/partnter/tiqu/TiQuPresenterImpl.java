/*
 * Presenter for the withdrawal screen: each method shows a loading dialog, subscribes to the
 * matching TiQuModelImpl observable on the Android main thread, and passes the emitted value to
 * the view. Subscriptions are stored in mCompositeDisposable from the base presenter. The dialog
 * is closed on completion or error, and errors reach the view as showError with code and message.
 */
package com.lormelor.hszxproject.ui.main.partnter.tiqu;

import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.data.remote.bean.response.WithdrawTypeBean;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class TiQuPresenterImpl extends TiQuContract.TiQuPresenter {
    public TiQuPresenterImpl(TiQuContract.TiQuView view) {
        super();
        // The model is created before onAttach so both are registered together.
        mModel = new TiQuModelImpl();
        onAttach(mModel, view);
    }

    @Override
    public void createWithDraw(int type, float money, int bankCardId, String partnerId) {
        // If no view is attached the call does nothing; otherwise this captured view is reused by
        // every callback below.
        final TiQuContract.TiQuView mView = getView();
        if (null == mView) return;
        mView.showLoading("正在加载...");
        mModel.createWithDraw(type, money, bankCardId, partnerId).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver<BaseResult>() {
            @Override
            protected void _onError(String code, String msg) {
                mView.showError(code, msg);
                mView.hideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(BaseResult bean) {
                mView.createWithDrawResult(bean);
            }

            @Override
            public void onComplete() {
                // onNext has already handed over the result, so the dialog closes only after the
                // view has reacted to it.
                mView.hideLoading();

            }
        });
    }

    @Override
    public void getWithdrawTypeList(String districtCode) {
        final TiQuContract.TiQuView mView = getView();
        if (null == mView) return;
        mView.showLoading("正在加载...");
        mModel.getWithdrawTypeList(districtCode).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver<ArrayList<WithdrawTypeBean>>() {
            @Override
            protected void _onError(String code, String msg) {
                mView.showError(code, msg);
                mView.hideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(ArrayList<WithdrawTypeBean> bean) {
                // The view callback shares this method's name; it receives the list, which is
                // empty when the server sent no data.
                mView.getWithdrawTypeList(bean);
            }

            @Override
            public void onComplete() {
                mView.hideLoading();

            }
        });
    }

}
