/*
 * Loads three kinds of team data for a TeamView: a MyProfitBean summary, one page of
 * PublicUserListBean users, and a list of RefreIdUserBean entries. Each public method reads the
 * attached view, shows a loading dialog, subscribes to the matching TeamModelImpl observable with
 * results delivered on the Android main thread, and hands the emitted value to the view's matching
 * result callback. Each subscription's Disposable is added to mCompositeDisposable from the base
 * presenter, and the loading dialog is closed on either completion or error.
 */
package com.lormelor.hszxproject.ui.main.partnter.staticstics.team;

import com.lormelor.hszxproject.data.remote.bean.response.MyProfitBean;
import com.lormelor.hszxproject.data.remote.bean.response.PublicUserListBean;
import com.lormelor.hszxproject.data.remote.bean.response.RefreIdUserBean;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class TeamPresenterImpl extends TeamContract.TeamPresenter {
    public TeamPresenterImpl(TeamContract.TeamView view) {
        super();
        // The model must exist before onAttach, which registers it together with the view.
        mModel = new TeamModelImpl();
        onAttach(mModel, view);
    }

    @Override
    public void getMyTeamData() {
        // Captured once as a final local so the anonymous observer below uses this same view for
        // every callback; if no view is attached, nothing is shown and no request starts.
        final TeamContract.TeamView mView = getView();
        if (null == mView) return;
        mView.showLoading("正在加载...");
        mModel.getMyTeamData().observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver<MyProfitBean>() {
            @Override
            protected void _onError(String code, String msg) {
                mView.showError(code, msg);
                mView.hideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Stored in mCompositeDisposable alongside the presenter's other subscriptions.
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(MyProfitBean bean) {
                mView.getMyTeamDataResult(bean);
            }

            @Override
            public void onComplete() {
                // The result is handed over in onNext before this runs, so the dialog stays up
                // until the view has the data.
                mView.hideLoading();

            }
        });
    }

    @Override
    public void getPublicUserPage(int level, int current, int size, String parentPhone, boolean specLevel) {
        final TeamContract.TeamView mView = getView();
        if (null == mView) return;
        mView.showLoading("正在加载...");
        // All five arguments go to the model unchanged; this presenter applies no paging rules to
        // current and size.
        mModel.getPublicUserPage(level, current, size, parentPhone, specLevel).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver<PublicUserListBean>() {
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
            public void onNext(PublicUserListBean bean) {
                mView.getPublicUserPageResult(bean);
            }

            @Override
            public void onComplete() {
                mView.hideLoading();

            }
        });
    }

    @Override
    public void getRefreIdUserList() {
        final TeamContract.TeamView mView = getView();
        if (null == mView) return;
        mView.showLoading("正在加载...");
        mModel.getRefreIdUserList().observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver<ArrayList<RefreIdUserBean>>() {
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
            public void onNext(ArrayList<RefreIdUserBean> bean) {
                mView.getRefreIdUserListResult(bean);
            }

            @Override
            public void onComplete() {
                mView.hideLoading();

            }
        });
    }
}
