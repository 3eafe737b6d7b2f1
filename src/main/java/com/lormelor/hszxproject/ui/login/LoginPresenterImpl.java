/*
 * Each of the four requests follows one path: take the view, return quietly if it is gone, show a
 * loading text, observe the model's Observable on the main thread and keep its Disposable in
 * mCompositeDisposable. Results go to the view's matching callback, errors to showError, and
 * loading is hidden on completion or on error. The three logins store the session through
 * saveSession before calling the view; the sign-string request stores nothing.
 */
package com.lormelor.hszxproject.ui.login;

import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.bean.response.ResponseAliLoginBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResponseLoginBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.lormelor.hszxproject.data.sql.LocalUserInfo;
import com.lormelor.hszxproject.utils.StringUtils;
import com.mg.mvp.baserx.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Login presenter. On success it stores the session (user id and type, token, login type and the
 * credentials that HttpClient.checkToken logs in again with: 0 password, 1 WeChat, 2 Alipay) and
 * the local account row, then hands the result to the view.
 */
public class LoginPresenterImpl extends LoginContract.LoginDialogPresenter {

    /**
     * Creates its own LoginModelImpl and hands it with the view to onAttach before any request can
     * run.
     */
    public LoginPresenterImpl(LoginContract.LoginDialogView view) {
        mModel = new LoginModelImpl();
        onAttach(mModel, view);
    }

    /**
     * Writes the same values to the in-memory UserManager and, through LocalUserInfo, to the local
     * account row; phone and pwd hold whatever credentials the login type uses, e.g. openId and
     * unionId for WeChat.
     */
    private static void saveSession(int thyType, int userId, int userType, String token, String phone, String pwd) {
        UserManager.getInstance().setUserId(userId);
        UserManager.getInstance().setUserType(userType);
        UserManager.getInstance().setToken(token);
        UserManager.getInstance().setThyType(thyType);
        UserManager.getInstance().setPhone(phone);
        UserManager.getInstance().setPwd(pwd);
        LocalUserInfo.updateLocalUserInfo(thyType, userId, token, userType, phone, pwd);
    }

    @Override
    public void login(String loginName, String password, String deviceNo) {
        // The view is read once and captured, so every callback below uses that same reference.
        final LoginContract.LoginDialogView mView = getView();
        if (mView == null) return;
        mView.showLoading("正在登录...");
        ((LoginContract.LoginDialogModel) mModel).login(loginName, password, deviceNo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseLoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept in the presenter's composite so that disposing it stops this
                        // request's callbacks.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ResponseLoginBean bean) {
                        // Saved before loginResult so the view already finds the token and user id
                        // in UserManager; the typed name and password are kept for a later
                        // re-login.
                        saveSession(0, bean.getUserId(), bean.getUserType(), bean.getToken(), loginName, password);
                        mView.loginResult(bean);
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext on success, so the loading text stays up while the
                        // view handles the result.
                        mView.hideLoading();
                    }

                    @Override
                    protected void _onError(String code, String message) {
                        // Reached for any error from the model, such as the ApiException for a
                        // non-zero code; no session is written on this path.
                        mView.showError(code, message);
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void loginWx(String openId, String unionId, String deviceNo) {
        final LoginContract.LoginDialogView mView = getView();
        if (mView == null) return;
        mView.showLoading("正在登录...");
        ((LoginContract.LoginDialogModel) mModel).loginWx(openId, unionId, deviceNo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResultBean<ResponseLoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ResultBean<ResponseLoginBean> result) {
                        // A non-zero code or missing data leaves the stored session untouched, yet
                        // the view still receives the result and decides what to show.
                        if (result.getCode() == 0 && result.getData() != null) {
                            ResponseLoginBean bean = result.getData();
                            saveSession(1, bean.getUserId(), bean.getUserType(), bean.getToken(), openId, unionId);
                        }
                        mView.loginWxResult(result);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }

                    @Override
                    protected void _onError(String code, String message) {
                        mView.showError(code, message);
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void loginAli(String authCode, String userId, String deviceNo) {
        final LoginContract.LoginDialogView mView = getView();
        if (mView == null) return;
        mView.showLoading("正在登录...");
        ((LoginContract.LoginDialogModel) mModel).loginAli(authCode, userId, deviceNo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResultBean<ResponseAliLoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ResultBean<ResponseAliLoginBean> result) {
                        // Stored as login type 2, with the auth code and the Alipay user id kept
                        // as the credentials.
                        if (result.getCode() == 0 && result.getData() != null) {
                            ResponseAliLoginBean bean = result.getData();
                            // The Alipay reply carries its ids as text.
                            saveSession(2, StringUtils.parseInt(bean.getUserId() + ""), StringUtils.parseInt(bean.getUserType()),
                                    bean.getToken(), authCode, userId);
                        }
                        mView.loginAliResult(result);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }

                    @Override
                    protected void _onError(String code, String message) {
                        mView.showError(code, message);
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void loginAliSingStr() {
        final LoginContract.LoginDialogView mView = getView();
        if (mView == null) return;
        // Fetches only the sign string, which the view passes to the Alipay auth task; nothing is
        // stored.
        mView.showLoading("正在加载...");
        ((LoginContract.LoginDialogModel) mModel).loginAliSingStr()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        mView.loginAliSingStrResult(s);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }

                    @Override
                    protected void _onError(String code, String message) {
                        mView.showError(code, message);
                        mView.hideLoading();
                    }
                });
    }
}
