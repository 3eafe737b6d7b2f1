/*
 * Drives the profile screen's network calls. Each public method takes the attached view, shows a
 * loading indicator, runs the matching WodeModel request and hands the result back to that view on
 * the Android main thread. The constructor creates the model and registers it with the view
 * through onAttach; the request methods rely on that for mModel and getView(). Every subscription
 * is added to the inherited mCompositeDisposable, so clearing that container cancels requests
 * still in flight. Only upDataUser also writes into the cached user info held by UserManager.
 */
package com.lormelor.hszxproject.ui.main.wode;

import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.data.remote.bean.response.MsgNumberBean;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class WodePresenterImpl extends WodeContract.WodePresenter {

    public WodePresenterImpl(WodeContract.WodeView mView) {
        mModel = new WodeModelImpl();

        // Registers model and view with the base presenter, which the request methods below need
        // before any of them runs.
        onAttach(mModel, mView);
    }


    @Override
    public void loadUser() {
        WodeContract.WodeView mView = getView();
        // With no attached view there is no screen to report to, so the request is never started;
        // the local mView captured here is the one the callbacks use later, and they do not check
        // again whether it is still attached.
        if (mView == null) return;
        // This indicator is hidden again in onComplete or _onError; observeOn below moves those
        // callbacks to the main thread so they can update views.
        mView.showLoading("正在加载...");
        ((WodeContract.WodeModel) mModel).loadUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<UserInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable lets the base presenter cancel this request
                        // along with the others it holds.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserInfo userInfo) {
                        mView.loadUserResult(userInfo);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }

                    @Override
                    protected void _onError(String errorCode, String errorMsg) {
                        mView.showError(errorCode, errorMsg);
                        // Hiding after showError stops the indicator from lingering when the
                        // request fails instead of completing.
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Sends a partial profile update in which empty strings and -1 mean "leave unchanged". After
     * success, only the fields that carry a real value are copied into the cache. time is passed
     * to the model but not used here.
     */
    @Override
    public void upDataUser(String userName, String address, int sex, String headImg, String birthday, final long time, final int age) {
        WodeContract.WodeView mView = getView();
        if (mView == null) return;
        mView.showLoading("正在加载...");
        ((WodeContract.WodeModel) mModel).upDataUser(userName, address, sex, headImg, birthday, time, age)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BaseResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseResult bean) {
                        // The cache changes only when the server reports code 0; for any other
                        // code the result still reaches the view below and the cached user stays
                        // as it was.
                        if (bean.getCode() == 0) {
                            if (!headImg.equals("")) {
                                UserManager.getInstance().getmUserInfoBean().headImg = headImg;
                            }
                            if (!userName.equals("")) {
                                UserManager.getInstance().getmUserInfoBean().userName = userName;
                            }
                            if (!birthday.equals("")) {
                                UserManager.getInstance().getmUserInfoBean().birthday = birthday;
                            }
                            if (!address.equals("")) {
                                UserManager.getInstance().getmUserInfoBean().address = address;
                            }
                            if (sex != -1) {
                                UserManager.getInstance().getmUserInfoBean().sex = sex;
                            }
                            if (age != -1) {
                                // The cached age is a String, so an age of 25 is stored as "25";
                                // -1 skips the write.
                                UserManager.getInstance().getmUserInfoBean().age = age + "";
                            }
                        }
                        // Called for success and failure codes alike, so the view has to inspect
                        // the code itself.
                        mView.updateUserResult(bean);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }

                    @Override
                    protected void _onError(String errorCode, String errorMsg) {
                        mView.showError(errorCode, errorMsg);
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Fetches message counts and passes the MsgNumberBean to the view as received.
     */
    @Override
    public void getUserMsgNumber() {
        WodeContract.WodeView mView = getView();
        if (mView == null) return;
        mView.showLoading("正在加载...");
        ((WodeContract.WodeModel) mModel).getUserMsgNumber()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<MsgNumberBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(MsgNumberBean bean) {
                        mView.getUserMsgNumberResult(bean);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }

                    @Override
                    protected void _onError(String errorCode, String errorMsg) {
                        mView.showError(errorCode, errorMsg);
                        mView.hideLoading();
                    }
                });
    }

    /**
     * optType and thpType are final because the result callback echoes them back, which lets the
     * view tell which operation and third-party type the BaseResult belongs to; thpId and thpToken
     * go only to the model.
     */
    @Override
    public void bangUserThredLogin(final int optType, final int thpType, String thpId, String thpToken) {
        WodeContract.WodeView mView = getView();
        if (mView == null) return;
        mView.showLoading("正在加载...");
        ((WodeContract.WodeModel) mModel).bangUserThredLogin(optType, thpType, thpId, thpToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BaseResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseResult bean) {
                        mView.bangUserThredLoginResult(optType, thpType, bean);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }

                    @Override
                    protected void _onError(String errorCode, String errorMsg) {
                        mView.showError(errorCode, errorMsg);
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Requests a string from the model and forwards it unchanged to loginAliSingStrResult.
     */
    @Override
    public void loginAliSingStr() {
        WodeContract.WodeView mView = getView();
        if (mView == null) return;
        mView.showLoading("正在加载...");
        ((WodeContract.WodeModel) mModel).loginAliSingStr()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String bean) {
                        mView.loginAliSingStrResult(bean);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }

                    @Override
                    protected void _onError(String errorCode, String errorMsg) {
                        mView.showError(errorCode, errorMsg);
                        mView.hideLoading();
                    }
                });
    }

}
