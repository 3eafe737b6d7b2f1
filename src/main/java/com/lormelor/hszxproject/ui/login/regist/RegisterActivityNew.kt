/*
 * Handles sign-up with phone, verification code and a password typed twice. All six clickable
 * views share onClick, which branches on view id. The phone field's TextWatcher enables the code
 * button only while the field holds text. A code request goes to RegisterNewPresenterImpl after
 * format checks, and the countdown starts once sendRegisetCodeResult arrives. The register button
 * runs its checks in a fixed order before calling registerShop, and each eye icon has its own flag
 * so the two password fields toggle independently.
 */
package com.lormelor.hszxproject.ui.login.regist

import android.content.Intent
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import com.lormelor.hszxproject.R
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult
import com.lormelor.hszxproject.ui.login.two.RegisterNewContract
import com.lormelor.hszxproject.ui.login.two.RegisterNewPresenterImpl
import com.lormelor.hszxproject.ui.widget.LoadDialog
import com.lormelor.hszxproject.utils.CountDownTimerUtils
import com.lormelor.hszxproject.utils.StringUtils
import com.lormelor.hszxproject.utils.ToastUtil
import com.mg.mvp.base.BaseActivity
import kotlinx.android.synthetic.main.activity_register_new.*

class RegisterActivityNew : BaseActivity(), View.OnClickListener, RegisterNewContract.RegisterNewView {
    override fun getLayoutId(): Int {
        return R.layout.activity_register_new
    }

    override fun initPresenter() {
        mPresenter = RegisterNewPresenterImpl(this)
    }

    override fun initView() {
        iv_back.setOnClickListener(this)
        loginRegisterTxt.setOnClickListener(this)
        register_btn.setOnClickListener(this)
        tv_getCode.setOnClickListener(this)
        login_pwd_clear_img.setOnClickListener(this)
        login_pwd_twice_clear_img.setOnClickListener(this)
        et_userName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // The field is read directly instead of s, and any non-empty text enables the button;
            // the length and prefix rules are applied only when it is clicked.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (StringUtils.isEmpty(et_userName.text.toString())) { //输入框没内容 ,不可点击,灰色
                    tv_getCode.setBackgroundResource(R.drawable.shape_register_code1)
                    tv_getCode.setTextColor(resources.getColor(R.color.color_a3a3a3))
                    tv_getCode.isEnabled = false
                } else {
                    tv_getCode.setBackgroundResource(R.drawable.shape_register_code)
                    tv_getCode.setTextColor(resources.getColor(R.color.white))
                    tv_getCode.isEnabled = true
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // The timer is created here and only started in sendRegisetCodeResult through !!, so
        // initView must have run before a code result arrives.
        countDownTimerUtils = CountDownTimerUtils(tv_getCode, 60000, 1000)
    }

    var mPresenter: RegisterNewPresenterImpl? = null
    // isShowPwd drives et_pwd and isShowPwd1 drives et_pwd_twice; true means masked, as
    // switchEyeImg reads it.
    var isShowPwd = true
    var isShowPwd1 = true
    var countDownTimerUtils: CountDownTimerUtils? = null
    override fun registerShop(baseResult: BaseResult) {
        // Only code 0 counts as success; this activity is not finished, so it stays under
        // RegisterSuccess. Any other code shows the server's message.
        if (baseResult.code == 0) {
            ToastUtil.showCente("注册成功")
            startActivity(Intent(this, RegisterSuccess::class.java))
        } else {
            ToastUtil.showCente(baseResult.message)
        }
    }

    var isSendCode = false
    // Nothing in baseResult is read: every call shows the sent toast, sets isSendCode and starts
    // the countdown.
    override fun sendRegisetCodeResult(baseResult: BaseResult) {
        ToastUtil.showCente("验证码发送成功")
        isSendCode = true
        countDownTimerUtils!!.start()
    }

    override fun showLoading(tip: String) {
        LoadDialog.show(this, tip)
    }

    override fun hideLoading() {
        LoadDialog.dismiss(this)
    }

    override fun showError(code: String?, errorMsg: String?) {
        ToastUtil.showCente(errorMsg)
    }

    // isShow false reveals the text with the open-eye icon, and true masks it. Any exception is
    // printed and the field is left as it was.
    fun switchEyeImg(isShow: Boolean, edtext: EditText, eyeImg: ImageView) {
        try {
            if (!isShow) {
                eyeImg.setImageResource(R.mipmap.login_eye_open)
                // TYPE_CLASS_TEXT is combined here, as in the masked branch.
                edtext.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                eyeImg.setImageResource(R.mipmap.login_eye_close)
                edtext.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            // Setting inputType can move the cursor, so the selection is put back at the end of
            // the text.
            edtext.setSelection(edtext.text.length)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Click ids come from com.lormelor.partner.R, not the project R used for the layout, so
            // both must give the same ids for these branches to match.
            com.lormelor.partner.R.id.iv_back -> {
                finish()
            }
            com.lormelor.partner.R.id.loginRegisterTxt -> {
                finish()
            }
            com.lormelor.partner.R.id.tv_getCode -> {
                val phone = et_userName.text.toString()
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showCente("请输入手机号码")
                    return
                }
                // Accepted only when the text is exactly 11 characters long and starts with "1".
                // For example, "13800000000" passes, while "1380000000" (10 characters) and
                // "23800000000" fail.
                if (!(phone.length == 11 && phone.startsWith("1"))) {
                    ToastUtil.showCente("请输入正确的手机号码")
                    return
                }
                mPresenter!!.sendRegisetCode(phone)
            }
            com.lormelor.partner.R.id.login_pwd_clear_img -> {
                // The flag is flipped first, so switchEyeImg always gets the new state.
                isShowPwd = !isShowPwd
                switchEyeImg(isShowPwd, et_pwd, login_pwd_clear_img)
            }
            com.lormelor.partner.R.id.login_pwd_twice_clear_img -> {
                isShowPwd1 = !isShowPwd1
                switchEyeImg(isShowPwd1, et_pwd_twice, login_pwd_twice_clear_img)
            }
            // Checks run in order: phone or code empty, phone format, either password empty,
            // passwords differ. The first failure shows a toast and returns. Only pwd1 is sent,
            // since pwd2 serves only for the comparison.
            com.lormelor.partner.R.id.register_btn -> {
                val phone1 = et_userName.text.toString()
                val codeRegister = et_code.text.toString()
                val pwd1 = et_pwd.text.toString()
                val pwd2 = et_pwd_twice.text.toString()
                if (StringUtils.isEmpty(phone1) || StringUtils.isEmpty(codeRegister)) {
                    ToastUtil.showCente("电话号码或者验证码不能为空")
                    return
                }
                if (!(phone1.length == 11 && phone1.startsWith("1"))) {
                    ToastUtil.showCente("请输入正确的手机号码")
                    return
                }
                if (StringUtils.isEmpty(pwd1) || StringUtils.isEmpty(pwd2)) {
                    ToastUtil.showCente("密码不能为空")
                    return
                }
                if (pwd1 != pwd2) {
                    ToastUtil.showCente("两次密码不一致")
                    return
                }
                mPresenter!!.registerShop(phone1, pwd1, codeRegister)
            }
        }
    }
}
