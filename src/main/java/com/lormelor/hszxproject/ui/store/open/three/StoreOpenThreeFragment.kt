/*
 * Third step of store opening: shows one of three panels (waiting, success or failed) for the
 * store's audit state. initView chooses by the shopkeeper argument. A value of 5 shows success at
 * once. Otherwise, when StoreOpenActivity.isRefrsh is set, it asks the presenter for the audit
 * reasons, first fetching the store bean if StoreOpenActivity has none cached, and the
 * auditResonResult callback picks the panel; if isRefrsh is not set, waiting shows. The last audit
 * result is kept for the fail button, which opens StoreFailDialogFragment with it. The go-main
 * button requests a token update, and its result opens MainShopActivity.
 */
package com.lormelor.hszxproject.ui.store.open.three

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lormelor.hszxproject.R
import com.lormelor.hszxproject.data.cache.UserManager
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult
import com.lormelor.hszxproject.data.remote.ktbean.ResonAduitListBean
import com.lormelor.hszxproject.data.remote.ktbean.StoreOneBean
import com.lormelor.hszxproject.ui.login.KefuDialogFragment
import com.lormelor.hszxproject.ui.login.two.StoreOpenThreeContract
import com.lormelor.hszxproject.ui.login.two.StoreOpenThreePresenterImpl
import com.lormelor.hszxproject.ui.main.MainShopActivity
import com.lormelor.hszxproject.ui.store.open.StoreOpenActivity
import com.lormelor.hszxproject.ui.widget.LoadDialog
import com.lormelor.hszxproject.utils.ToastUtil
import com.mg.mvp.base.BaseFragment
import com.zhy.autolayout.AutoLinearLayout

class StoreOpenThreeFragment : BaseFragment(), StoreOpenThreeContract.StoreOpenThreeView {
    /**
     * Every request below goes through this with !!, so initPresenter must have set it before
     * initView's requests or any click.
     */
    var mPrenter: StoreOpenThreePresenterImpl? = null
    /**
     * Stays null until auditResonResult arrives. The fail button passes it on as it is, and the
     * dialog needs it non-null.
     */
    var resonListBean: ResonAduitListBean? = null
    override fun getLayoutResource() = R.layout.fragment_store_open_three
    override fun initPresenter() {
        mPrenter = StoreOpenThreePresenterImpl(this)

    }


    private var shopkeeper: Int = 0
    override fun initView() {
        // Defaults to 0 when the argument is absent; here only the value 5 gets special handling.
        shopkeeper = arguments!!.getInt("shopkeeper", 0)
        requireView().findViewById<TextView>(R.id.store_go_main).setOnClickListener {
            mPrenter!!.updateToken()
        }
        requireView().findViewById<ImageView>(R.id.store_kf_img).setOnClickListener {
            KefuDialogFragment().show(childFragmentManager, "KefuDialogFragment")
        }
        requireView().findViewById<TextView>(R.id.store_fail_bt).setOnClickListener {
            StoreFailDialogFragment.newInstance(resonListBean).show(childFragmentManager, "KefuDialogFragment")

        }

        //      已开店
        if (shopkeeper == 5) {
            requireView().findViewById<AutoLinearLayout>(R.id.ll_sh_wait).visibility = View.GONE
            requireView().findViewById<AutoLinearLayout>(R.id.ll_sh_success).visibility = View.VISIBLE
            requireView().findViewById<AutoLinearLayout>(R.id.ll_sh_fail).visibility = View.GONE
            //      审核状态刷新
        } else if (StoreOpenActivity.isRefrsh) {
            // Two-step chain. Without a cached store bean, getStoreOneBean runs first and its
            // callback calls auditReson with the new id; with a cached bean, auditReson runs
            // directly.
            if (StoreOpenActivity.mStoreOneBean == null) {
                mPrenter!!.getStoreOneBean(UserManager.getInstance().userId.toString())
            } else {
                mPrenter!!.auditReson(StoreOpenActivity.mStoreOneBean!!.id.toString())
            }

        } else {
            requireView().findViewById<AutoLinearLayout>(R.id.ll_sh_wait).visibility = View.VISIBLE
            requireView().findViewById<AutoLinearLayout>(R.id.ll_sh_success).visibility = View.GONE
            requireView().findViewById<AutoLinearLayout>(R.id.ll_sh_fail).visibility = View.GONE
        }


    }

    fun loadColor() {
        if (StoreOpenActivity.isRefrsh) {
            // Returns with no request and no panel change while StoreOpenActivity.resonListBean is
            // null. In the code here, that field is set only by a reason row's button in the fail
            // dialog.
            StoreOpenActivity.resonListBean ?: return
            if (StoreOpenActivity.mStoreOneBean == null) {
                mPrenter!!.getStoreOneBean(UserManager.getInstance().userId.toString())
            } else {
                mPrenter!!.auditReson(StoreOpenActivity.mStoreOneBean!!.id.toString())
            }

        } else {
            requireView().findViewById<AutoLinearLayout>(R.id.ll_sh_wait).visibility = View.VISIBLE
            requireView().findViewById<AutoLinearLayout>(R.id.ll_sh_success).visibility = View.GONE
            requireView().findViewById<AutoLinearLayout>(R.id.ll_sh_fail).visibility = View.GONE
        }
    }

    override fun auditResonResult(resonBean: ResonAduitListBean) {
        resonListBean = resonBean
        // Maps shopStatus 1 to waiting, 2 to success and 3 to failed; any other value leaves the
        // panels as they were.
        when (resonBean.shopStatus) {
            1 -> {
                requireView().findViewById<AutoLinearLayout>(R.id.ll_sh_wait).visibility = View.VISIBLE
                requireView().findViewById<AutoLinearLayout>(R.id.ll_sh_success).visibility = View.GONE
                requireView().findViewById<AutoLinearLayout>(R.id.ll_sh_fail).visibility = View.GONE
            }
            2 -> {
                requireView().findViewById<AutoLinearLayout>(R.id.ll_sh_wait).visibility = View.GONE
                requireView().findViewById<AutoLinearLayout>(R.id.ll_sh_success).visibility = View.VISIBLE
                requireView().findViewById<AutoLinearLayout>(R.id.ll_sh_fail).visibility = View.GONE
            }
            3 -> {

                requireView().findViewById<AutoLinearLayout>(R.id.ll_sh_wait).visibility = View.GONE
                requireView().findViewById<AutoLinearLayout>(R.id.ll_sh_success).visibility = View.GONE
                requireView().findViewById<AutoLinearLayout>(R.id.ll_sh_fail).visibility = View.VISIBLE


            }
        }


    }

    /**
     * The result's content is not checked: any result delivered here opens MainShopActivity and
     * finishes the host activity.
     */
    override fun updateTokenResult(baseResult: BaseResult) {
        startActivity(Intent(activity, MainShopActivity::class.java))
        activity!!.finish()


    }

    override fun getStoreOneBeanResult(storeOneBean: StoreOneBean) {
        // Caching the bean in the static field lets later refreshes, from initView or loadColor,
        // skip this request and call auditReson directly.
        StoreOpenActivity.mStoreOneBean = storeOneBean
        mPrenter!!.auditReson(StoreOpenActivity.mStoreOneBean!!.id.toString())

    }


    override fun showLoading(msg: String) {
        // The loading dialog is tied to the host activity, and hideLoading dismisses it through
        // that same activity.
        LoadDialog.show(activity, msg)


    }

    override fun hideLoading() {
        LoadDialog.dismiss(activity)
    }

    override fun showError(code: String?, errorMsg: String?) {
        // Only shows the message; the panels and the cached beans stay as they were.
        ToastUtil.showCente(errorMsg)

    }

    companion object {
        /**
         * initView reads shopkeeper back; a value of 5 there shows the success panel without any
         * request.
         */
        fun newInstance(shopkeeper: Int): StoreOpenThreeFragment {
            val instance = StoreOpenThreeFragment()
            val args = Bundle()
            args.putInt("shopkeeper", shopkeeper)
            instance.arguments = args
            return instance
        }
    }
}
