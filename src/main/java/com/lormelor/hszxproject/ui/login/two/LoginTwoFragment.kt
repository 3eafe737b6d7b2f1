/*
 * Runs the SMS-code login screen: it checks the phone number, asks the presenter to send a code or
 * to log in, and handles the presenter's callbacks. onSendCode sets isSendCode and starts a
 * 60-second countdown on the get-code button. While the flag is set, the text watcher keeps that
 * button disabled, and the countdown's onFinish clears the flag again. When login succeeds,
 * quickogin stores the token and user details in UserManager, prepares the IM account, opens the
 * next screen based on the shopkeeper value and finishes the host activity. The click handlers use
 * mPresenter with !!, so initPresenter must run before them.
 */
package com.lormelor.hszxproject.ui.login.two

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.lormelor.hszxproject.MyApplication
import com.lormelor.hszxproject.R
import com.lormelor.hszxproject.data.cache.UserManager
import com.lormelor.hszxproject.data.remote.bean.response.ResponseLoginBean
import com.lormelor.hszxproject.data.sql.LocalUserInfo
import com.lormelor.hszxproject.helper.nim.NimHelper
import com.lormelor.hszxproject.ui.login.LoginForActivity
import com.lormelor.hszxproject.ui.main.MainActivity
import com.lormelor.hszxproject.ui.main.MainShopActivity
import com.lormelor.hszxproject.ui.store.open.StoreOpenActivity
import com.lormelor.hszxproject.ui.widget.LoadDialog
import com.lormelor.hszxproject.utils.CountDownTimerUtils
import com.lormelor.hszxproject.utils.GetDeviceId
import com.lormelor.hszxproject.utils.StringUtils
import com.lormelor.hszxproject.utils.ToastUtil
import com.mg.mvp.app.ActivityCollector
import com.mg.mvp.base.BaseFragment

/**
 *手机号登录
 */
class LoginTwoFragment : BaseFragment(),LoginTwoContract.LoginTwoView{

    /**
     * Taken from the "type" argument in initView; the value 2 makes a successful login clear every
     * collected activity first.
     */
    var mType:Int = 0
    /**
     * True from a successful code send until the countdown finishes; while it is true, editing the
     * number leaves the get-code button disabled.
     */
    var isSendCode:Boolean = false
    var mPresenter:LoginTwoPresenterImpl? = null
    /**
     * Created in initView, then cancelled and set to null in onDestroyView so the timer does not
     * outlive the view.
     */
    var countDownTimerUtils: CountDownTimerUtils? = null
    /**
     * Builds a new fragment that stores type under "type"; the fragment it is called on is left
     * unchanged.
     */
    fun instance(type:Int):LoginTwoFragment{
        var fga =  LoginTwoFragment()
        var bundle = Bundle()
        bundle.putInt("type",type)
        fga.arguments = bundle
        return fga
    }
    override fun initPresenter() {
        mPresenter = LoginTwoPresenterImpl(this)
    }

    override fun initView() {
        // A missing bundle and a missing key both give 0, so the fragment still works when it is
        // not created through instance().
        mType = arguments?.getInt("type", 0) ?: 0

        view!!.findViewById<ImageView>(R.id.login_clear_img).setOnClickListener(object :View.OnClickListener{
            override fun onClick(clickedView: View?) {
                // Setting empty text also fires the watcher below, which gives the get-code button
                // its empty-field style.
                view!!.findViewById<EditText>(R.id.et_userName).setText("")
                view!!.findViewById<ImageView>(R.id.login_clear_img).visibility = View.GONE
            }
        })
        view!!.findViewById<EditText>(R.id.et_userName).addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(editable: Editable) {

            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // During a countdown the button stays disabled whatever is typed, so changing the
                // number cannot request a second code early.
                if(isSendCode){
                    view!!.findViewById<TextView>(R.id.tv_getCode).setBackgroundResource(R.drawable.shape_register_code2)
                    view!!.findViewById<TextView>(R.id.tv_getCode).setTextColor(resources.getColor(R.color.white))
                    view!!.findViewById<TextView>(R.id.tv_getCode).isEnabled = false
                }else{
                    var edit = view!!.findViewById<EditText>(R.id.et_userName)
                    // An empty field gets a grey, disabled button and a hidden clear icon. Any
                    // text enables the button; the number's format is checked only on click.
                    if(StringUtils.isEmpty(edit.text.toString())){
                        view!!.findViewById<ImageView>(R.id.login_clear_img).visibility = View.GONE
                        view!!.findViewById<TextView>(R.id.tv_getCode).setBackgroundResource(R.drawable.shape_register_code1)
                        view!!.findViewById<TextView>(R.id.tv_getCode).setTextColor(resources.getColor(R.color.color_a3a3a3))
                        view!!.findViewById<TextView>(R.id.tv_getCode).isEnabled = false
                    }else{
                        view!!.findViewById<ImageView>(R.id.login_clear_img).visibility = View.VISIBLE
                        view!!.findViewById<TextView>(R.id.tv_getCode).setBackgroundResource(R.drawable.shape_register_code)
                        view!!.findViewById<TextView>(R.id.tv_getCode).setTextColor(resources.getColor(R.color.white))
                        view!!.findViewById<TextView>(R.id.tv_getCode).isEnabled = true
                    }
                }

            }
        })

        view!!.findViewById<TextView>(R.id.tv_getCode)!!.setOnClickListener(object : View.OnClickListener{
            override fun onClick(clickedView: View?) {
                var edit = view!!.findViewById<EditText>(R.id.et_userName)
                var phoneNum = edit.text.toString()
                // The number must be exactly 11 characters and start with "1". For example,
                // 13800000000 passes, while a 10-digit number or one starting with 2 shows the
                // error toast and the presenter is not called.
                if (!TextUtils.isEmpty(phoneNum) && phoneNum.length == 11 && phoneNum.startsWith("1")) {
                    mPresenter!!.sendCode(phoneNum)
                } else {
                    ToastUtil.showCente("手机号码不正确")
                }
            }
        })

        view!!.findViewById<TextView>(R.id.tv_login).setOnClickListener(object : View.OnClickListener{
            override fun onClick(clickedView: View?) {
                var edit = view!!.findViewById<EditText>(R.id.et_userName)
                var phoneNum = edit.text.toString()
                var pass = view!!.findViewById<EditText>(R.id.et_pwd)
                var passStr = pass.text.toString()
                // If either field is empty, nothing more happens. Only when both are filled is the
                // same format check used as for sending a code.
                if (StringUtils.isEmpty(phoneNum) || StringUtils.isEmpty(passStr)) {
                    ToastUtil.showCente("电话号码或者验证码不能为空")
                } else
                {
                    if (!TextUtils.isEmpty(phoneNum) && phoneNum.length == 11 && phoneNum.startsWith("1")) {
                        mPresenter!!.quickogin(phoneNum,passStr,GetDeviceId.getUniqueId())
                    } else {
                        ToastUtil.showCente("手机号码不正确")
                    }

                }
            }
        })
        //倒计时
        countDownTimerUtils = object : CountDownTimerUtils(view!!.findViewById<TextView>(R.id.tv_getCode), 60000, 1000) {
            // Fires after 60000 ms, ticking every 1000 ms. Clearing the flag lets the text watcher
            // style the button from the field's content again on the next edit.
            override fun onFinish() {
                super.onFinish()
                isSendCode = false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if(countDownTimerUtils !=null)
        {
            // Cancelled here so the countdown no longer updates a view that has been destroyed.
            countDownTimerUtils!!.cancel()
            countDownTimerUtils = null
        }
    }
    override fun quickogin(responseLoginBean: ResponseLoginBean) {
        UserManager.getInstance().setToken(responseLoginBean.token)
        // IM account id made from the type and id; for example, userType 1 and userId 42 give
        // "hs_1_42".
        var uid = "hs_" + responseLoginBean.userType + "_" + responseLoginBean.userId
        // The number and code are read again from the fields, not taken from the request, so they
        // reflect whatever the fields hold when the response arrives.
        var edit = view!!.findViewById<EditText>(R.id.et_userName)
        var phoneNum = edit.text.toString()
        var pass = view!!.findViewById<EditText>(R.id.et_pwd)
        var passStr = pass.text.toString()
        UserManager.getInstance().userId = (responseLoginBean.userId)
        UserManager.getInstance().userType = (responseLoginBean.userType)
        UserManager.getInstance().phone = (phoneNum)
        UserManager.getInstance().pwd = (passStr)
        Log.d("SOLON", "quickogin ==> $uid")
        //准备创建IM token
        NimHelper.readyCreatImtoken(responseLoginBean.userType,uid,phoneNum)
        LocalUserInfo.updateLocalUserInfoOtherUserId(UserManager.getInstance().userId,responseLoginBean.userId)
        ToastUtil.showCente("登录成功")
        MyApplication.isUpdateShopCar = true
        UserManager.isRefreshUserInfo = true
        UserManager.isRefreshNumber = true
        // With type 2, all activities tracked by ActivityCollector are removed before the next
        // screen starts.
        if(mType == 2) ActivityCollector.removeAllActivity(false)
        // Shopkeeper 1 opens the shop main screen; 2, 3 and 5 open store opening with the value
        // passed as the "shopkeeper" extra; 4 opens the regular main screen; any other value goes
        // back to the login activity.
        if (responseLoginBean.shopkeeper == 1) {
            var intent = Intent(activity, MainShopActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } else if (responseLoginBean.shopkeeper == 2 || responseLoginBean.shopkeeper == 3) {
            var intent = Intent(activity, StoreOpenActivity::class.java)
            intent.putExtra("shopkeeper", responseLoginBean.shopkeeper)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } else if (responseLoginBean.shopkeeper == 4) {
            var intent = Intent(activity, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } else if (responseLoginBean.shopkeeper == 5) {
            var intent = Intent(activity, StoreOpenActivity::class.java)
            intent.putExtra("shopkeeper", responseLoginBean.shopkeeper)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } else {
            var intent = Intent(activity, LoginForActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
        // Runs after every branch, so the host activity is closed whichever screen was opened.
        activity!!.finish()
    }

    /**
     * Called by the presenter after a successful send. The flag is set before the countdown
     * starts, so edits during the countdown keep the button disabled.
     */
    override fun onSendCode() {
        ToastUtil.showCente("验证码发送成功")
        isSendCode = true
        //倒计时开始
        countDownTimerUtils!!.start()
    }

    override fun showLoading(message: String) {
        // The loading dialog is tied to the host activity, so show and dismiss must receive the
        // same activity.
        LoadDialog.show(activity,message)
    }

    override fun hideLoading() {
        LoadDialog.dismiss(activity)
    }

    /**
     * Only the message is shown; the code is not used.
     */
    override fun showError(code: String, errorMsg: String) {
        ToastUtil.showCente(errorMsg)
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_login_two
    }
}
