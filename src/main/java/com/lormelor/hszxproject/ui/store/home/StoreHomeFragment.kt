/*
 * Shows a store page in a WebView inside a pull-to-refresh frame and connects the page's callbacks
 * to the app. initView loads the page, sets up the refresh header and subscribes to
 * ShopBookEventBean events on RxBus. Those events, the fragment becoming visible and onResume all
 * call the page's refreshShopList JavaScript function. Back key presses while the WebView has
 * history are consumed, and on key release they are posted as message 1 to the handler, which
 * steps the WebView back. The OnWebListener lets the page switch tabs through the attached
 * activity, load relative paths, go back, finish the activity or open a chat session.
 */
package com.lormelor.hszxproject.ui.store.home

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import android.view.View
import com.lormelor.hszxproject.R
import com.lormelor.hszxproject.data.remote.event.ShopBookEventBean
import com.lormelor.hszxproject.ui.main.OnSwitchFragmentListener
import com.lormelor.hszxproject.ui.widget.webview.MyWebView
import com.lormelor.hszxproject.ui.widget.webview.MyWebViewClient
import com.lormelor.hszxproject.ui.widget.webview.OnWebListener
import com.mg.mvp.base.BaseFragment
import com.mg.mvp.baserx.RxBus
import com.netease.nim.uikit.api.NimUIKit
import `in`.srain.cube.views.ptr.MyPtrFrameLayout
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler
import `in`.srain.cube.views.ptr.header.MaterialHeader
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_store_home_view.*

class StoreHomeFragment : BaseFragment() {

    // Only message 1 is acted on; the key listener sends it on back-key release, and it calls
    // webViewGoBack.
    private val handler = object : Handler() {
        override fun handleMessage(message: Message) {
            when (message.what) {
                1 -> {
                    webViewGoBack()
                }
            }
        }
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_store_home_view
    }

    override fun initView() {
        loadWebView()

        ptrframe.setDurationToCloseHeader(300)

        ptrframe.setEnabledNextPtrAtOnce(true)

        val header = MaterialHeader(activity)

        ptrframe.setHeaderView(header)
        ptrframe.addPtrUIHandler(header)

        ptrframe.setKeepHeaderWhenRefresh(true)

        ptrframe.setPtrHandler(object : PtrHandler {

            // A pull starts a refresh only when the content is already scrolled to its top, using
            // the library's default check.
            override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
            }

            override fun onRefreshBegin(frame: PtrFrameLayout) {
                // After 400 ms the page is fully reloaded through loadWebView; because the header
                // is kept visible while refreshing, refreshComplete is the call that closes it.
                ptrframe.postDelayed({
                    loadWebView()
                    ptrframe.refreshComplete()
                }, 400)
            }
        })

        // consumer is declared further down, but property initializers run when the fragment is
        // constructed, so it is already set when initView runs.
        RxBus.getInstance().subscribe(this, ShopBookEventBean::class.java, consumer)

    }

    override fun initPresenter() {
    }

    /**
     * 刷新商店列表
     */
    private val consumer = Consumer<ShopBookEventBean> {
        // The null check skips the JavaScript call when the synthetic view lookup finds no
        // WebView.
        webView?.let {
            webView.loadUrl(String.format("javascript:refreshShopList()"))
        }
    }

    private fun loadWebView() {
        // Each call replaces the client, the key listener and the web listener, so repeated
        // refreshes do not add extra handlers.
        webView.webViewClient = MyWebViewClient(context, webView, true)
        webView.loadUrl("https://agent.shop.example/reserveIndex")
        webView.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->

            if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                if (event.action == KeyEvent.ACTION_UP) handler.sendEmptyMessage(1)
                true
            } else false

        })
        webView.setWebListener(onWebListener)
    }

    // Until the view has been created, webView is null here and the refresh is skipped.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            webView?.let {
                webView.loadUrl(String.format("javascript:refreshShopList()"))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        webView?.let {
            webView.loadUrl(String.format("javascript:refreshShopList()"))
        }
    }

    private val onWebListener = object : OnWebListener {
        override fun selectAddress(addressDetail: String, contact: String, id: String, phone: String, region: String) {

        }

        override fun uploadFile() {

        }

        override fun goToShopTab() {
            // Tab index 2 goes to the activity's switcher; !! throws if the activity did not
            // implement OnSwitchFragmentListener or the fragment is detached.
            mSwitchListener!!.onSwitchFragment(2)
        }


        override fun onRefreshUrl(url: String) {
            Log.d("StoreHome", "Single_onRefreshUrl==>$url")
            try {
                // The url is appended directly to the host, so a path such as "/orders" loads the
                // host followed by "/orders". If activity is null, the exception is caught and
                // printed.
                activity!!.runOnUiThread { webView.loadUrl("https://agent.shop.example$url") }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        override fun webGoBack() {
            if (webView.canGoBack()) {
                webView.goBack()
            }
        }

        override fun goBackApp() {
            try {
                activity!!.finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        override fun gotoChitchat(userId: String?, userType: String?) {
            // For example, userType "1" and userId "42" give "hs_1_42"; a null value appears as
            // the text "null".
            val account = "hs_" + userType + "_" + userId
            NimUIKit.startP2PSession(activity, account)

        }

        override fun goGoodsDetail(id: String) {

        }

        override fun openOutLink(outLink: String) {

        }

        override fun goAftersaleDetail(id: String) {

        }

        override fun videoLarges(video: String?) {

        }

        override fun showVideo(url: String?) {

        }

        override fun openImage(clickimg: String) {

        }

        override fun goOrderDetail(id: String, status: Int, orderType: Int) {

        }

        override fun readImageUrl(img: String) {

        }

        override fun showImages(position: String, arrayList: String) {

        }
    }

    private fun webViewGoBack() {
        webView.goBack()
    }

    private var mSwitchListener: OnSwitchFragmentListener? = null

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // mSwitchListener is set only when the host implements the interface; otherwise it stays
        // null.
        if (context is OnSwitchFragmentListener) mSwitchListener = context
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the listener stops the fragment from holding the activity after detach.
        if (mSwitchListener != null) mSwitchListener = null
    }

    // Removes every RxBus subscription registered with this fragment as the key, including the one
    // from initView.
    override fun onDestroyView() {
        super.onDestroyView()
        // 注销
        RxBus.getInstance().unSubcribe(this)
    }

}
