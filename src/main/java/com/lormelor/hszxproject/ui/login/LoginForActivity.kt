/*
 * Runs the login screen: two login fragments switched by a radio group, WeChat and Alipay
 * third-party login buttons, and a register link. Clicks go to LoginPresenterImpl, which answers
 * through the LoginContract.LoginDialogView callbacks here. WeChat runs LoginApi, then onRegister,
 * presenter.loginWx and loginWxResult. Alipay runs presenter.loginAliSingStr, then
 * loginAliSingStrResult, onZfbAuthInfo on a worker thread, mHandler, presenter.loginAli and
 * loginAliResult. On code 0 both result handlers store the token and role flags in UserManager,
 * prepare the IM account, clear the collected activities and open the next screen.
 */
package com.lormelor.hszxproject.ui.login

import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

import cn.sharesdk.wechat.friends.Wechat

import com.alipay.sdk.app.AuthTask
import com.lormelor.hszxproject.R
import com.lormelor.hszxproject.data.cache.UserManager
import com.lormelor.hszxproject.data.remote.bean.response.ResponseAliLoginBean
import com.lormelor.hszxproject.data.remote.bean.response.ResponseLoginBean
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean
import com.lormelor.hszxproject.data.sql.LocalUserInfo
import com.lormelor.hszxproject.helper.nim.NimHelper
import com.lormelor.hszxproject.helper.share.login.LoginApi
import com.lormelor.hszxproject.helper.share.login.OnLoginListener
import com.lormelor.hszxproject.helper.share.login.UserInfo
import com.lormelor.hszxproject.server.RabbitMqServer
import com.lormelor.hszxproject.ui.login.one.LoginOneFragment
import com.lormelor.hszxproject.ui.login.regist.RegisterActivityNew
import com.lormelor.hszxproject.ui.login.two.LoginTwoFragment
import com.lormelor.hszxproject.ui.main.MainActivity
import com.lormelor.hszxproject.ui.main.MainShopActivity
import com.lormelor.hszxproject.ui.store.open.StoreOpenActivity
import com.lormelor.hszxproject.ui.widget.LoadDialog
import com.lormelor.hszxproject.utils.GetDeviceId
import com.lormelor.hszxproject.utils.StringUtils
import com.lormelor.hszxproject.utils.ToastUtil
import com.mg.mvp.app.ActivityCollector
import com.mg.mvp.base.BaseActivity
import com.mg.mvp.base.BaseFragment
import com.mg.mvp.util.LogUtil
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper

/**
 * Of the view callbacks, loadUserResult and loginResult are left empty, so only the WeChat, Alipay
 * and sign-string callbacks act on presenter results.
 */
class LoginForActivity : BaseActivity(), LoginContract.LoginDialogView {


    override fun loadUserResult(userInfo: com.lormelor.hszxproject.ui.main.wode.UserInfo?) {
    }

    override fun loginResult(responseLoginBean: ResponseLoginBean?) {
    }

    /**
     * Null until addFragment runs; switchFragment dereferences it with !!, so addFragment must
     * come first. Index 0 holds LoginOneFragment and index 1 holds LoginTwoFragment, matching the
     * radio indexes.
     */
    var fragments: ArrayList<BaseFragment>? = null
    var mPresenter: LoginPresenterImpl? = null
    /**
     * Set in the WeChat onRegister callback just before the presenter call.
     */
    var wxUserInfo: UserInfo? = null
    /**
     * Tags the Message posted by the Alipay auth thread so mHandler can recognise it; any other
     * what value falls into the empty else branch.
     */
    private val SDK_AUTH_FLAG = 2
    /**
     * Read from the "loginType" extra; the value 1 makes initView clear the user cache and show
     * the kick-out alert.
     */
    var type = 0
    // The SDK's Context has a getUserId() of its own: the getter is renamed on the JVM to keep clear of it.
    @get:JvmName("getLoginUserId")
    var userId = 0


    override fun initPresenter() {
        mPresenter = LoginPresenterImpl(this)
    }

    override fun initView() {
        // Both extras default to 0 when absent; userId is later paired with the new login's user
        // id in LocalUserInfo.
        type = intent.getIntExtra("loginType", 0)
        userId = intent.getIntExtra("userId", 0)
        if (type == 1) {
            // The cache is cleared before the one-button alert appears, so the kicked-out session
            // is gone whether or not the user dismisses it.
            UserManager.getInstance().clearcache()
            EasyAlertDialogHelper.showOneButtonDiolag(this, getString(R.string.kickout_notify), "您已经被其他设备踢出！"
                , getString(R.string.ok), true, null)
        }
        // addFragment must run before switchFragment(0); the radio listener only calls
        // switchFragment when the checked button changes.
        initListener()
        addFragment()
        switchFragment(0)

        findViewById<ImageView>(R.id.loginWx).setOnClickListener {
            loginMob(Wechat.NAME)
        }

        findViewById<ImageView>(R.id.loginAlipay).setOnClickListener {
            // Alipay login first asks the presenter for a sign string, which comes back through
            // loginAliSingStrResult.
            mPresenter?.loginAliSingStr()
        }

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.loginRegisterTxt).setOnClickListener {
            startActivity(Intent(this, RegisterActivityNew::class.java))
        }

        // Stops RabbitMqServer whenever the login screen opens.
        stopService(Intent(Intent(this, RabbitMqServer::class.java)))


    }

    /**
     * Each call replaces the list with new fragment instances.
     */
    fun addFragment() {
        fragments = ArrayList()
        fragments?.add(LoginOneFragment())
        fragments?.add(LoginTwoFragment())

    }

    fun initListener() {
        // Maps the two radio ids to fragment indexes 0 and 1; other ids are ignored.
        findViewById<RadioGroup>(R.id.rl_tj).setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_tj_sy -> switchFragment(0)
                R.id.rb_tj_td -> switchFragment(1)
            }
        }
    }

    /**
     * 第三方登录
     *
     * @param platformName 平台名称
     */
    fun loginMob(platformName: String) {
        // Only WeChat is wired to this method here; the listener's onRegister carries the
        // platform's user info back.
        val api = LoginApi()
        //设置登陆的平台后执行登陆的方法
        api.setPlatform(platformName)
        api.setOnLoginListener(object : OnLoginListener {
            override fun onRegister(info: UserInfo?) {
                wxUserInfo = info
                // Sends openid, unionid and this device's unique id to the presenter, whose answer
                // arrives in loginWxResult.
                mPresenter?.loginWx(info!!.getOpenid(), info!!.getUnionid(), GetDeviceId.getUniqueId())
            }
        })
        api.login(this)
    }

    /**
     * Shows the chosen fragment, adding it to login_framgent with its position as tag the first
     * time, and hides every other fragment already added. For example, switchFragment(1) after the
     * first switchFragment(0) hides fragment 0 and adds fragment 1 with tag "1".
     */
    fun switchFragment(position: Int) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        for (i in 0 until fragments!!.size) {
            if (i == position) {
                if (fragments!![i].isAdded) {
                    fragmentTransaction.show(fragments!![i])
                } else {
                    fragmentTransaction.add(R.id.login_framgent, fragments!![i], position.toString())
                }
            } else {
                if (fragments!![i].isAdded)
                    fragmentTransaction.hide(fragments!![i])
            }
        }
        // commitAllowingStateLoss lets the commit run even after state is saved;
        // executePendingTransactions applies it at once, so isAdded is current on the next call.
        fragmentTransaction.commitAllowingStateLoss()
        supportFragmentManager.executePendingTransactions()
    }

    /**
     * Code 0 is success; 10015 and every other code, including a null result, only toast the
     * server message.
     */
    override fun loginWxResult(responseLoginBeanResultBean: ResultBean<ResponseLoginBean>?) {
        when (responseLoginBeanResultBean?.getCode()) {
            10015 -> {
                ToastUtil.showCente(responseLoginBeanResultBean?.getMessage())
            }
            0 -> {
                UserManager.getInstance().setToken(responseLoginBeanResultBean!!.getData()!!.token)
                // Builds the IM account id as "hs_<userType>_<userId>", for example userType 1 and
                // userId 42 give "hs_1_42". It is passed with the cached user name to NimHelper.
                val p2p = "hs_" + responseLoginBeanResultBean!!.getData()!!.userType + "_" + responseLoginBeanResultBean!!.getData()!!.userId
                Log.d("SOLON", "loginAliResult ==> " + p2p)
                NimHelper.readyCreatImtoken(responseLoginBeanResultBean!!.getData()!!.userType, p2p, UserManager.getInstance().getmUserInfoBean().userName)
                UserManager.getInstance().setGameRaceRole(responseLoginBeanResultBean.getData()!!.isGameRaceRole)
                UserManager.getInstance().setGameRaceGoodsRole(responseLoginBeanResultBean.getData()!!.isGameRaceGoodsRole)
                // Links the newly logged-in user id to the userId extra this screen was started
                // with.
                LocalUserInfo.updateLocalUserInfoOtherUserId(UserManager.getInstance().getUserId(), userId)
                ToastUtil.showCente("登录成功")
                // Clears the collected activities before starting the next screen in a new task;
                // finish() below closes this one.
                ActivityCollector.removeAllActivity(false)
                // Routes by shopkeeper: 4 opens MainActivity, 1 opens MainShopActivity, 2, 3 and 5
                // open StoreOpenActivity with the value as an extra, and any other value, such as
                // 0, reopens this login screen.
                when (responseLoginBeanResultBean.getData()!!.shopkeeper) {
                    4 -> {
                        val intent = Intent(this@LoginForActivity, MainActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }
                    1 -> {
                        val intent = Intent(this@LoginForActivity, MainShopActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }

                    2, 3, 5 -> {
                        val intent = Intent(this@LoginForActivity, StoreOpenActivity::class.java)
                        intent.putExtra("shopkeeper", responseLoginBeanResultBean.getData()!!.shopkeeper)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }

                    else -> {
                        val intent = Intent(this@LoginForActivity, LoginForActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }
                }
                finish()
            }

            else -> ToastUtil.showCente(responseLoginBeanResultBean?.getMessage())
        }
    }

    /**
     * Mirrors loginWxResult, except that userType arrives as a string parsed by
     * StringUtils.parseInt and success always opens MainActivity without checking shopkeeper.
     */
    override fun loginAliResult(responseLoginBeanResultBean: ResultBean<ResponseAliLoginBean>?) {
        when (responseLoginBeanResultBean?.getCode()) {
            10015 -> {
                ToastUtil.showCente(responseLoginBeanResultBean?.getMessage())
            }
            0 -> {
                UserManager.getInstance().setToken(responseLoginBeanResultBean!!.getData()!!.token)
                val p2p = "hs_" + responseLoginBeanResultBean!!.getData()!!.userType + "_" + responseLoginBeanResultBean!!.getData()!!.userId
                Log.d("SOLON", "loginAliResult ==> " + p2p)
                NimHelper.readyCreatImtoken(StringUtils.parseInt(responseLoginBeanResultBean!!.getData()!!.userType), p2p, UserManager.getInstance().getmUserInfoBean().userName)
                UserManager.getInstance().setGameRaceRole(responseLoginBeanResultBean.getData()!!.isGameRaceRole)
                UserManager.getInstance().setGameRaceGoodsRole(responseLoginBeanResultBean.getData()!!.isGameRaceGoodsRole)
                LocalUserInfo.updateLocalUserInfoOtherUserId(UserManager.getInstance().getUserId(), userId)
                ToastUtil.showCente("登录成功")
                ActivityCollector.removeAllActivity(false)
                val intent = Intent(this@LoginForActivity, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                finish()

            }
            else -> ToastUtil.showCente(responseLoginBeanResultBean?.getMessage())
        }
    }

    override fun loginAliSingStrResult(s: String?) {
        LogUtil.d("loginAliSingStrResult :" + s)
        // Kotlin's toString on a null String gives the text "null", which is what onZfbAuthInfo
        // then receives.
        onZfbAuthInfo(s.toString())
    }

    /**
     * Loading state is shown and dismissed through LoadDialog, keyed on this activity.
     */
    override fun showLoading(s: String?) {
        LoadDialog.show(this@LoginForActivity, s)
    }

    /**
     * The error code is ignored; only the message is shown.
     */
    override fun showError(code: String?, errorMsg: String?) {
        ToastUtil.showCente(errorMsg)
    }

    override fun hideLoading() {
        LoadDialog.dismiss(this@LoginForActivity)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login_for
    }

    /**
     * 支付宝SDK提供的接口
     *
     * @param authInfo
     */
    fun onZfbAuthInfo(authInfo: String) {
        // authV2 blocks while the Alipay flow runs, so it runs on a new thread and its result is
        // posted back to mHandler instead of touching the UI directly.
        val authRunnable = Runnable {
            // 构造AuthTask 对象
            val authTask = AuthTask(this@LoginForActivity)
            // 调用授权接口，获取授权结果
            val result = authTask.authV2(authInfo, true)
            val msg = Message()
            msg.what = SDK_AUTH_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }

        val authThread = Thread(authRunnable)
        authThread.start()
    }

    /**
     * 支付宝异步处理结果
     */
    private val mHandler = object : Handler() {
        // Handler() is built while the activity is constructed, so handleMessage runs on that
        // thread's looper and can show toasts and call the presenter.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_AUTH_FLAG -> {
                    // The auth thread posts the authV2 result as the message object, which is cast
                    // back to a string map and wrapped in AuthResult.
                    val resultObj = msg.obj as Map<String, String>
                    val authResult = AuthResult(resultObj, true)
                    val resultStatus = authResult.getResultStatus()
                    // Login proceeds only when the status is "9000" and the result code is "200".
                    // It then sends the auth code, Alipay user id and device id to
                    // presenter.loginAli; status "9000" with any other result code shows the
                    // failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (authResult.getResultCode() == "200") {
                            mPresenter?.loginAli(authResult.getAuthCode(), authResult.getUser_id(), GetDeviceId.getUniqueId())
                        } else {
                            // 其他状态值则为授权失败
                            ToastUtil.showCente("授权失败")
                        }
                    } else {
                        if (authResult.getResultStatus() == "6001") {  //取消
                            ToastUtil.showCente("用户取消")

                        } else if (authResult.getResultStatus() == "4000") { //失败
                            ToastUtil.showCente("支付宝异常")

                        } else if (authResult.getResultStatus() == "6002") { //连接
                            ToastUtil.showCente("网络连接出错")

                        } else {
                            // Any status not listed above, including a missing one, shows the
                            // generic authorisation failure.
                            ToastUtil.showCente("授权失败")
                        }
                    }
                }
                else -> {
                }
            }
        }
    }
}
