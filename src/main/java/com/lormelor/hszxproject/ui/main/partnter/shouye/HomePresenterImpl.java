/*
 * Connects HomeView to a HomeModelImpl it creates itself. Each request method reads the current
 * view and stops if there is none. It then shows a loading message and subscribes to the matching
 * model Observable on the main thread. The result goes to the view callback for that request, and
 * the loading indicator is hidden on completion or on error. Every subscription is added to the
 * inherited mCompositeDisposable, so pending requests can be disposed together.
 */
package com.lormelor.hszxproject.ui.main.partnter.shouye;

import com.lormelor.hszxproject.data.remote.bean.response.HomeDatasBean;
import com.lormelor.hszxproject.data.remote.bean.response.MyHistoryTrackPage;
import com.lormelor.hszxproject.data.remote.bean.response.PushAnnouncementPageBean;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class HomePresenterImpl extends HomeContract.HomePresenter{

    /**
     * mModel has to be created before onAttach, because onAttach receives it along with the view.
     */
    public HomePresenterImpl(HomeContract.HomeView view) {
        mModel=new HomeModelImpl();
        onAttach(mModel,view);
    }

    @Override
    public void loadMainData() {
        // The view is captured once in a local, and the callbacks use that reference even if the
        // view detaches while the request runs.
        final HomeContract.HomeView mView=getView();
        // A null view means nothing is attached, so no request is sent.
        if(mView == null)return;
        mView.showLoading("正在加载...");
        mModel.loadMainData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<HomeDatasBean>() {
                    @Override
                    protected void _onError(String errorCode, String errorMsg) {
                        mView.showError(errorCode, errorMsg);
                        mView.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Storing the disposable lets the request be cancelled together with the
                        // presenter's other subscriptions.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(HomeDatasBean bean) {
                        // The model emits exactly one item per request, so this runs once before
                        // onComplete.
                        mView.loadMainDataResult(bean);
                    }

                    @Override
                    public void onComplete() {
                        // Loading is hidden only after the result has been delivered.
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void getHistoryTrackPage(int pageNumber, int pageSize) {
        final HomeContract.HomeView mView=getView();
        if(mView == null)return;
        mView.showLoading("正在加载...");
        // Follows the same flow as loadMainData, with the page arguments passed straight to the
        // model.
        mModel.getHistoryTrackPage(pageNumber,pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<MyHistoryTrackPage>() {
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
                    public void onNext(MyHistoryTrackPage trackPage) {
                        // The page object goes to the view unchanged.
                        mView.getHistoryTrackPageResult(trackPage);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void getPushAnnouncementPage(int pageNumber, int pageSize, boolean ifRoll) {
        final HomeContract.HomeView mView=getView();
        if(mView == null)return;
        mView.showLoading("正在加载...");
        // Again the same flow, and because the model never leaves data empty, onNext always
        // receives a page object.
        mModel.getPushAnnouncementPage(pageNumber,pageSize,ifRoll)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<PushAnnouncementPageBean>() {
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
                    public void onNext(PushAnnouncementPageBean bean) {
                        mView.getPushAnnouncementPageResult(bean);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }
}
