/*
 * Runs the phone-and-password login screen as a fragment that hands input to LoginPresenterImpl
 * and reacts to its callbacks through LoginContract.LoginDialogView. mPresenter is set only in
 * initPresenter, and the login click dereferences it with !!, so initPresenter has to run before
 * any login tap. On success, loginResult stores the session in the UserManager singleton and
 * prepares the NIM account. It then clears the tracked activities and opens a screen chosen by the
 * shopkeeper value. Loading and error callbacks map to LoadDialog and centred toasts, and views
 * are looked up with findViewById on each use instead of being cached.
 */
package com.lormelor.hszxproject.ui.login.one

import android.content.Intent
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.lormelor.hszxproject.R
import com.lormelor.hszxproject.data.cache.UserManager
import com.lormelor.hszxproject.data.remote.bean.response.ResponseAliLoginBean
import com.lormelor.hszxproject.data.remote.bean.response.ResponseLoginBean
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean
import com.lormelor.hszxproject.data.sql.LocalUserInfo
import com.lormelor.hszxproject.helper.nim.NimHelper
import com.lormelor.hszxproject.ui.login.LoginContract
import com.lormelor.hszxproject.ui.login.LoginForActivity
import com.lormelor.hszxproject.ui.login.LoginPresenterImpl
import com.lormelor.hszxproject.ui.login.reset.ResetActivity
import com.lormelor.hszxproject.ui.main.MainActivity
import com.lormelor.hszxproject.ui.main.MainShopActivity
import com.lormelor.hszxproject.ui.main.wode.UserInfo
import com.lormelor.hszxproject.ui.store.open.StoreOpenActivity
import com.lormelor.hszxproject.ui.widget.LoadDialog
import com.lormelor.hszxproject.utils.GetDeviceId
import com.lormelor.hszxproject.utils.ToastUtil
import com.mg.mvp.app.ActivityCollector
import com.mg.mvp.base.BaseFragment

class LoginOneFragment : BaseFragment(), LoginContract.LoginDialogView {
    var mPresenter: LoginPresenterImpl? = null
    /**
     * true selects the masked input type and closed-eye icon in switchEyeImg; the first tap flips
     * it to false and reveals the password.
     */
    var isShowPwd = true
    override fun getLayoutResource(): Int {
        return R.layout.fragment_login_one
    }

    override fun initPresenter() {
        mPresenter = LoginPresenterImpl(this)
    }

    override fun initView() {
        view.findViewById<ImageView>(R.id.login_pwd_eye_img)
                .setOnClickListener {
                    // The flag is flipped before switchEyeImg reads it, so the icon and input type
                    // always show the new state.
                    isShowPwd = !isShowPwd
                    switchEyeImg()
                }
        view.findViewById<TextView>(R.id.tv_resetPwd).setOnClickListener {
                    this@LoginOneFragment.startActivity(Intent(activity, ResetActivity::class.java))
                }
        view.findViewById<TextView>(R.id.tv_login).setOnClickListener(View.OnClickListener {
            val phone = view.findViewById<EditText>(R.id.et_userName).text.toString()
            val pwd = view.findViewById<EditText>(R.id.et_pwd).text.toString()
            // Phone is checked before password, so with both fields empty only the phone toast
            // appears; no format check is made here, only emptiness.
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showCente("手机号码不能为空!")
                return@OnClickListener
            }
            if (TextUtils.isEmpty(pwd)) {
                ToastUtil.showCente("用户密码不能为空!")
                return@OnClickListener
            }
            // Both fields are non-empty at this point; the device id from GetDeviceId is sent
            // along with the credentials.
            mPresenter!!.login(phone, pwd, GetDeviceId.getUniqueId())
        })
    }

    /**
     * Both branches combine TYPE_CLASS_TEXT with a password variation, since a variation alone is
     * not a usable text type. Changing inputType can move the cursor, so the last step puts the
     * selection back at the end of the text.
     */
    fun switchEyeImg() {
        if (!isShowPwd) {
            view.findViewById<ImageView>(R.id.login_pwd_eye_img).setImageResource(R.mipmap.login_eye_open)
            view.findViewById<EditText>(R.id.et_pwd).inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            view.findViewById<ImageView>(R.id.login_pwd_eye_img).setImageResource(R.mipmap.login_eye_close)
            view.findViewById<EditText>(R.id.et_pwd).inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        view.findViewById<EditText>(R.id.et_pwd)
            .setSelection(view.findViewById<EditText>(R.id.et_pwd).text.length)
    }

    override fun loginResult(responseLoginBean: ResponseLoginBean?) {
        // The token is read with a safe call, so a null response sets a null token here before the
        // !! on the following lines throws.
        UserManager.getInstance().token=responseLoginBean?.token
        // The chat account is "hs_" + userType + "_" + userId; for example userType 2 and userId
        // 15 give "hs_2_15".
        val account =
            "hs_" + responseLoginBean?.userType + "_" + responseLoginBean?.userId
        // Phone and password are read again from the fields rather than taken from the response,
        // so they are what the user typed at the moment the callback runs.
        val userName = view.findViewById<EditText>(R.id.et_userName).text.toString()
        val ed = view.findViewById<EditText>(R.id.et_pwd).text.toString()
        UserManager.getInstance().userId =responseLoginBean!!.userId
        UserManager.getInstance().userType = responseLoginBean.userType
        UserManager.getInstance().phone = userName
        UserManager.getInstance().pwd = ed


        UserManager.getInstance().setGameRaceRole(responseLoginBean.isGameRaceRole())
        UserManager.getInstance().setGameRaceGoodsRole(responseLoginBean.isGameRaceGoodsRole())


        Log.d("SOLON", "loginResult ==> $account")
        NimHelper.readyCreatImtoken(responseLoginBean.userType, account, userName)
        // UserManager's userId was set from responseLoginBean.userId a few lines above, so both
        // arguments carry the same value.
        LocalUserInfo.updateLocalUserInfoOtherUserId(UserManager.getInstance().userId, responseLoginBean.userId)

        ToastUtil.showCente("登录成功")
        // Tracked activities are cleared before the next screen starts, and FLAG_ACTIVITY_NEW_TASK
        // is set on every branch's intent.
        ActivityCollector.removeAllActivity(false)
        // 1 opens MainShopActivity, 4 opens MainActivity, and any value outside 1 to 5 (such as 0)
        // goes back to LoginForActivity.
        when (responseLoginBean.shopkeeper) {
            1 -> {
                val mainIntent = Intent(activity, MainShopActivity::class.java)
                mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(mainIntent)
            }
            2, 3, 5 -> { //跳转填写商铺信息界面
                val intent = Intent(activity, StoreOpenActivity::class.java)
                // The raw shopkeeper value (2, 3 or 5) is passed on, so StoreOpenActivity receives
                // the case under the "shopkeeper" key.
                intent.putExtra("shopkeeper", responseLoginBean.shopkeeper)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
            4 -> {
                val mainIntent = Intent(activity, MainActivity::class.java)
                mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(mainIntent)
            }
            else -> {
                val loginIntent = Intent(activity, LoginForActivity::class.java)
                loginIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(loginIntent)
            }
        }
        // The host activity is finished after the new screen is started, whichever branch was
        // taken.
        activity?.finish()
    }

    /**
     * These contract callbacks are left empty because this screen only issues the password login
     * call.
     */
    override fun loadUserResult(userInfo: UserInfo?) {}
    override fun loginWxResult(loginWx: ResultBean<ResponseLoginBean?>?) {}
    override fun loginAliSingStrResult(loginBean: String?) {}
    override fun loginAliResult(ali: ResultBean<ResponseAliLoginBean?>?) {}
    override fun showLoading(tip: String?) {
        LoadDialog.show(activity, tip)
    }

    override fun showError(code: String?, errorMsg: String?) {
        ToastUtil.showCente(errorMsg)
    }

    override fun hideLoading() {
        LoadDialog.dismiss(activity)
    }

}
