/*
 * Lets a shop's rate be adjusted as a whole percent and saved, with a preview of what each value
 * would mean before it is sent. The fraction from the launching intent becomes a percent. The plus
 * and minus buttons change it, and so does the text field when the keyboard hides. Each change
 * sends percent/100.0 as a string to calculateRatePrice, whose answer comes back through
 * calculateRatePriceResult. The save button sends the same fraction with the shop id to
 * agentRateEdit, and agentRateEditResult reports the outcome.
 */
package com.lormelor.hszxproject.ui.store.shop.point

import android.text.Html
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.lormelor.hszxproject.R
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult
import com.lormelor.hszxproject.data.remote.ktbean.CalculateRatePriceBean
import com.lormelor.hszxproject.ui.login.two.StoreUpdatePointContract
import com.lormelor.hszxproject.ui.login.two.StoreUpdatePointPresenterImpl
import com.lormelor.hszxproject.ui.widget.LoadDialog
import com.lormelor.hszxproject.utils.SoftKeyBoardListener
import com.lormelor.hszxproject.utils.StringUtils
import com.lormelor.hszxproject.utils.ToastUtil
import com.mg.mvp.base.BaseActivity

class StoreUpdatePointActivity : BaseActivity(), View.OnClickListener,
    StoreUpdatePointContract.StoreUpdatePointView {

    /**
     * The presenter calls below reach StoreUpdatePointPresenterImpl by casting the base class's
     * presenter field, so it relies on this assignment.
     */
    override fun initPresenter() {
        presenter = StoreUpdatePointPresenterImpl(this)
    }

    /**
     * Shop id from the intent; save dereferences it with !!, so a launch without "shopId" throws
     * on save.
     */
    private var mShopId:String ?= null
    private var mRate:Double ?= null
    /**
     * The last accepted percent, read by the field, the buttons, the preview and the save; for
     * example a rate of 0.155 rounds to 16.
     */
    private var percent = 10

    override fun getLayoutId(): Int {
        return R.layout.activity_store_update_point
    }


    override fun initView() {

        mShopId = intent.getStringExtra("shopId")
        mRate = intent.getDoubleExtra("rate",0.0)

        // the rate arrives as a fraction and is edited as a whole percent
        percent = Math.round(mRate!! * 100).toInt()

        findViewById<EditText>(R.id.store_update_point_edit).setText("$percent%")

        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.store_update_point_jia).setOnClickListener(this)
        findViewById<ImageView>(R.id.store_update_point_jian).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_right).setOnClickListener(this)

        (presenter as StoreUpdatePointPresenterImpl).calculateRatePrice(mRate.toString())

        SoftKeyBoardListener.setListener(
            this,
            object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    // Restoring "$percent%" on show means typing starts from the last accepted
                    // value, not from any rejected input.
                    findViewById<EditText>(R.id.store_update_point_edit).setText("$percent%")
                }

                override fun keyBoardHide(height: Int) {
                    val p = findViewById<EditText>(R.id.store_update_point_edit)
                    val per = p.text.toString()
                    val parsed = StringUtils.parseInt(per)
                    // Accepted range is 1 to 100; outside it no preview is requested and the field
                    // shows the last accepted percent again with "%".
                    if (parsed > 100 || parsed < 1) {
                        ToastUtil.showCente("比例不能超出100和小于0")
                        findViewById<EditText>(R.id.store_update_point_edit).setText("$percent%")
                    } else {
                        // An accepted value is stored and previewed, but the field keeps the typed
                        // text until the keyboard shows again.
                        percent = parsed
                        (presenter as StoreUpdatePointPresenterImpl).calculateRatePrice((percent/100.0).toString())
                    }
                }
            })

    }


    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.iv_back -> finish()
            R.id.store_update_point_jia -> {
                // At 100 the increment is refused; from 99 it goes to 100 and previews "1.0".
                if (percent >= 100){
                    ToastUtil.showCente("已经是最大值了!")
                    return
                }
                percent += 1
                val p = findViewById<EditText>(R.id.store_update_point_edit)
                p.setText("$percent%")

                (presenter as StoreUpdatePointPresenterImpl).calculateRatePrice((percent/100.0).toString())
            }
            R.id.store_update_point_jian -> {
                if (percent < 1){
                    ToastUtil.showCente("已经是最低值了!")
                    return
                }
                // Percent is updated first, so the field and the preview both show the new value.
                percent -= 1
                val p = findViewById<EditText>(R.id.store_update_point_edit)
                p.setText("$percent%")

                (presenter as StoreUpdatePointPresenterImpl).calculateRatePrice((percent/100.0).toString())
            }
            R.id.tv_right -> {
                (presenter as StoreUpdatePointPresenterImpl).agentRateEdit(mShopId!!,(percent/100.0).toString())
            }
        }

    }

    override fun agentRateEditResult(baseResult: BaseResult) {
        // Code 0 counts as success; any other code shows the server's message.
        if (baseResult.code == 0){
            ToastUtil.showCente("保存成功")
        }else{
            ToastUtil.showCente(baseResult.message)
        }
    }

    override fun calculateRatePriceResult(calculateRatePriceBean: CalculateRatePriceBean) {
        // Money and point values are spliced into markup with two coloured spans and rendered
        // through Html.fromHtml.
        val html = "<p>* 当前费率每100元营业额对应扣除金额为<font color='#FA3030'>"+calculateRatePriceBean.money+"元</font></p></br><p>消费者可获得<font color='#F4A700'>"+calculateRatePriceBean.point+"积分</font></p>"
        val text = findViewById<TextView>(R.id.store_update_point_text)
        text.setText(Html.fromHtml(html))
    }

    override fun showLoading(s: String) {
        LoadDialog.show(this, s)
    }

    override fun hideLoading() {
        LoadDialog.dismiss(this)
    }

    override fun showError(code: String?, errorMsg: String?) {
        ToastUtil.showCente(errorMsg)
    }

}
