/*
 * Links GongGaoFragment to GongGaoModelImpl. The constructor builds the model and attaches it
 * together with the view. Each page request returns at once if there is no view. Otherwise it
 * shows loading and subscribes to the model with callbacks on the main thread. A result goes to
 * getPushAnnouncementPageResult, and completion or error ends in hideLoading.
 */
package com.lormelor.hszxproject.ui.main.partnter.message.gonggao;

import com.lormelor.hszxproject.data.remote.bean.response.PushAnnouncementPageBean;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class GongGaoPresenterImpl extends GongGaoContract.GongGaoPresenter {

    public GongGaoPresenterImpl(GongGaoContract.GongGaoView view) {
        mModel=new GongGaoModelImpl();
        onAttach(mModel,view);
    }

    @Override
    public void getPushAnnouncementPage(int currentPage, int pageSize, boolean isNow) {
         // The view is read once here, and every callback below uses this reference.
         final GongGaoContract.GongGaoView mView=getView();
        if (mView==null) return;
        mView.showLoading("正在加载...");

        // The model subscribes on IO; observeOn moves every callback to the main thread before it
        // touches views.
        mModel.getPushAnnouncementPage(currentPage,pageSize, isNow)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<PushAnnouncementPageBean>() {
                    @Override
                    protected void _onError(String code,String message) {
                        // After an error no onComplete follows, so hideLoading must be called here
                        // as well.
                        mView.showError(code,message);
                        mView.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is added to the presenter's shared
                        // mCompositeDisposable, so it can be disposed together with the others.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(PushAnnouncementPageBean pushAnnouncementPageBean) {
                       mView.getPushAnnouncementPageResult(pushAnnouncementPageBean);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }
}
