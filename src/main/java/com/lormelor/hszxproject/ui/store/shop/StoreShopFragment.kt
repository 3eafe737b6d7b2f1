/*
 * Shows the signed-in user's shop summary (logo, name, collection count, business status) and
 * links to the shop's sub-screens. The presenter is created first, then initView binds the click
 * targets and asks the presenter for the shop of the current user id. The presenter answers
 * through getStoreOneBeanResult, which stores mStoreOneBean and fills the views, while the loading
 * callbacks drive the pull-to-refresh spinner. The preview, photo, QR-share and status actions
 * first check that mStoreOneBean has loaded, and a status choice updates the label before asking
 * the presenter to save it.
 */
package com.lormelor.hszxproject.ui.store.shop

import android.content.Intent
import android.graphics.Color
import android.view.View
import com.lormelor.hszxproject.R
import com.lormelor.hszxproject.data.cache.UserManager
import com.lormelor.hszxproject.data.remote.bean.request.ShareShopLinkBean
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult
import com.lormelor.hszxproject.data.remote.ktbean.StoreOneBean
import com.lormelor.hszxproject.helper.imgloader.ImageLoader
import com.lormelor.hszxproject.ui.login.two.StoreShopContract
import com.lormelor.hszxproject.ui.login.two.StoreShopPresenterImpl
import com.lormelor.hszxproject.ui.main.partnter.market.theme.MarketThemeActivity
import com.lormelor.hszxproject.ui.store.shop.code.StorePhotoShareActivity
import com.lormelor.hszxproject.ui.store.shop.collect.StoreCollectActivity
import com.lormelor.hszxproject.ui.store.shop.detail.StoreShopDetailActivity
import com.lormelor.hszxproject.ui.store.shop.photo.StorePhotoActivity
import com.lormelor.hszxproject.ui.web.SingleWebActivity
import com.lormelor.hszxproject.utils.StringUtils
import com.lormelor.hszxproject.utils.ToastUtil
import com.mg.mvp.base.BaseFragment
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog
import kotlinx.android.synthetic.main.fragment_store_shop_view.*
import java.io.Serializable

class StoreShopFragment : BaseFragment(), View.OnClickListener, StoreShopContract.StoreShopView {

    /**
     * Every use is `!!`, so initPresenter must run before initView, onDestroyView and any click or
     * dialog callback, or a NullPointerException is thrown.
     */
    var mPresenter: StoreShopPresenterImpl? = null
    /**
     * Null until the first getStoreOneBeanResult and only ever set to a non-null value, replaced
     * on each refresh.
     */
    var mStoreOneBean: StoreOneBean? = null

    override fun getLayoutResource(): Int {
        return R.layout.fragment_store_shop_view
    }

    override fun onDestroyView() {
        super .onDestroyView()
        // Releases the presenter together with the view; this throws if initPresenter never ran.
        mPresenter!!.onDestroy()
    }


    override fun initPresenter() {
        mPresenter = StoreShopPresenterImpl(this)
    }

    override fun initView() {
        // A local extension on the listener registers it on every clickable area and returns it,
        // so `this.bindEvent()` below wires all clicks to onClick.
        fun View.OnClickListener.bindEvent():View.OnClickListener{
            store_shop_dpxx_ll.setOnClickListener(this)
            store_shop_dptc_ll.setOnClickListener(this)
            store_shop_ewm_ll.setOnClickListener(this)
            store_shop_show.setOnClickListener(this)
            store_shop_ewm_ll.setOnClickListener(this)
            store_shop_status_ll.setOnClickListener(this)
            store_shop_kupao_lin.setOnClickListener(this)
            store_shop_all_attention_rel.setOnClickListener(this)
            return  this@bindEvent
    }

        this.bindEvent()

        // Pull-to-refresh repeats the same request; the answer again arrives through
        // getStoreOneBeanResult.
        swipe_refresh_layout.setOnRefreshListener {
            mPresenter!!.getStoreOneBean(UserManager.getInstance().userId.toString())
        }
        // The spread operator passes the three colors as varargs, in the order the spinner cycles
        // through them.
        swipe_refresh_layout.setColorSchemeColors(*getColorSchemeColors())

        mPresenter!!.getStoreOneBean(UserManager.getInstance().userId.toString())
    }

    private fun getColorSchemeColors(): IntArray {
        return intArrayOf(Color.RED, Color.GREEN, Color.BLUE)
    }

    override fun onClick(v: View?) {
        // The detail, marketing and collection branches do not need loaded data; the collection
        // branch passes a null "shopId" extra if mStoreOneBean is still null.
        when (v!!.id) {
            R.id.store_shop_dpxx_ll -> startActivity(Intent(activity, StoreShopDetailActivity::class.java))
            R.id.store_shop_all_attention_rel -> {
                val intent = Intent(activity, StoreCollectActivity::class.java)
                intent.putExtra("shopId", mStoreOneBean?.id)
                startActivity(intent)
            }
            R.id.store_shop_dptc_ll -> {
                if (mStoreOneBean == null) {
                    ToastUtil.showCente("店铺数据加载失败,请稍后重试")
                    return
                }
                val intent2 = Intent(activity, StorePhotoActivity::class.java)
                intent2.putExtra("shopId", mStoreOneBean?.id)
                startActivity(intent2)
            }
            R.id.store_shop_ewm_ll -> {
                if (mStoreOneBean == null) {
                    ToastUtil.showCente("店铺数据加载失败,请稍后重试")
                    return
                }

                // The redirect is a relative path, for example id 7, user 42, type 1 gives
                // "/aroundDetail?id=7&userId=42&userType=1".
                val sb = StringBuilder()
                sb.append("/aroundDetail?id=")
                sb.append(mStoreOneBean?.id)
                sb.append("&userId=")
                sb.append(UserManager.getInstance().userId)
                sb.append("&userType=")
                sb.append(UserManager.getInstance().userType)
                val redirectUrl = sb.toString()

                val sb2 = StringBuilder()
                sb2.append("https://mobile.storefront.example/wxshare?redirectUrl=")
                // Encoding the whole path keeps its `?` and `&` inside the redirectUrl value,
                // instead of letting them be read as extra parameters of the share URL.
                sb2.append(StringUtils.encodeURIComponent(redirectUrl))
                val url = sb2.toString()

                val shareShopLinkBean = ShareShopLinkBean()
                shareShopLinkBean.shopHeadImg = UserManager.getInstance().headImg
                shareShopLinkBean.shopImg = mStoreOneBean?.logoImage
                shareShopLinkBean.shopName = mStoreOneBean?.shopName
                shareShopLinkBean.tags = mStoreOneBean?.tags
                shareShopLinkBean.type = 1
                shareShopLinkBean.qrUrl = url

                val intent3 = Intent(activity, StorePhotoShareActivity::class.java)
                // The cast selects the Serializable overload of putExtra; the receiving screen
                // reads the extra under the "shareShopLinkBean" key.
                intent3.putExtra("shareShopLinkBean", shareShopLinkBean as Serializable)
                startActivity(intent3)
            }
            R.id.store_shop_kupao_lin -> { //营销

                startActivity(Intent(activity, MarketThemeActivity::class.java))
            }

            R.id.store_shop_show -> {

                if (mStoreOneBean == null) {
                    ToastUtil.showCente("店铺数据加载失败,请稍后重试")
                    return
                }

                val sb = StringBuilder()
                // Unlike the share link, this preview URL is absolute, unencoded, carries type=0
                // and no userType, and opens in the in-app web screen.
                sb.append("https://mobile.storefront.example/aroundDetail?id=")
                sb.append(mStoreOneBean?.id)
                sb.append("&userId=")
                sb.append(UserManager.getInstance().userId)
                sb.append("&type=0")
                val url = sb.toString()


                val intent = Intent(activity, SingleWebActivity::class.java)
                intent.putExtra("url", url)
                intent.putExtra("title", "店铺预览")
                startActivity(intent)
            }
            R.id.store_shop_status_ll -> {
                if (mStoreOneBean == null) {
                    ToastUtil.showCente("店铺数据加载失败,请稍后重试")
                    return
                }

                // The null check above is what makes the `mStoreOneBean!!` inside the dialog
                // callbacks hold, since the field is never reset to null.
                selectYyStatus()
            }
        }
    }


    /**
     * Each item sets the label first and then sends a status code of "1", "2" or "3", the same
     * codes loadData maps back to labels; the label is not restored if the request fails.
     */
    fun selectYyStatus() {
        val mDialog = CustomAlertDialog(activity)
        mDialog.setTitle("营业状态")
        mDialog.addItem("营业中", CustomAlertDialog.onSeparateItemClickListener {
            store_shop_status.text ="营业中"
            mPresenter!!.shopStatusEdit(mStoreOneBean!!.id, "1")
        })
        mDialog.addItem("打烊", CustomAlertDialog.onSeparateItemClickListener {
            store_shop_status.text = "打烊"
            mPresenter!!.shopStatusEdit(mStoreOneBean!!.id, "2")
        })
        mDialog.addItem("关店", CustomAlertDialog.onSeparateItemClickListener {
            store_shop_status.text = "关店"
            mPresenter!!.shopStatusEdit(mStoreOneBean!!.id, "3")
        })
        mDialog.show()
    }

    /**
     * Any status other than 1, 2 or 3, including null, leaves the previous status label unchanged;
     * the logo is loaded with a corner radius of 5.
     */
    fun loadData() {
        ImageLoader.radiusLoader(mStoreOneBean?.logoImage, store_shop_image, 5)
        store_shop_name.text = mStoreOneBean?.shopName
        store_shop_all_attention_tv.text = "${mStoreOneBean?.totalCollectionNum}"
        when (mStoreOneBean?.status) {
            1 -> store_shop_status.text = "营业中"
            2 -> store_shop_status.text = "打烊"
            3 -> store_shop_status.text = "关店"
        }
    }

    override fun getStoreOneBeanResult(storeOneBean: StoreOneBean) {
        mStoreOneBean = storeOneBean
        loadData()
    }

    /**
     * The message is ignored; the spinner alone shows loading for both the first load and
     * pull-to-refresh.
     */
    override fun showLoading(s: String) {
        refreshing(true)
    }

    override fun hideLoading() {
        refreshing(false)
    }

    /**
     * Stops the spinner too, so a failed load does not leave it running.
     */
    override fun showError(code: String?, errorMsg: String?) {
        ToastUtil.showCente(errorMsg)
        refreshing(false)
    }

    private fun refreshing(isRefreshing: Boolean) {
        // Guards against the layout no longer being present, for example when a presenter callback
        // arrives after the view is gone.
        if (swipe_refresh_layout != null) {
            swipe_refresh_layout.setRefreshing(isRefreshing)
        }
    }

    /**
     * Only code 0 gives feedback; any other code is ignored here, and the label keeps the value
     * chosen in the dialog.
     */
    override fun shopStatusEditResult(baseResult: BaseResult) {
        if (baseResult.code == 0) {
            ToastUtil.showCente("状态修改成功")
        }
    }


}
