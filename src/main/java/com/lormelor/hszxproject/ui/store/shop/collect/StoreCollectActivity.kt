/*
 * Shows a shop's paged list of users who collected it, loading pages through the presenter into a
 * list that the adapter shares. The screen reads shopId from its intent. It loads page 1 on a
 * pull, or once the layout is attached if a token is stored. It asks for the next page when the
 * adapter reaches the end. Pages come back through getShopCollectionPageListResult, and failures
 * come through showError, which steps pageIndex back so the failed page is asked for again.
 */
package com.lormelor.hszxproject.ui.store.shop.collect

import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View

import com.github.library.BaseQuickAdapter
import com.github.library.BaseViewHolder
import com.lormelor.hszxproject.R
import com.lormelor.hszxproject.data.cache.UserManager
import com.lormelor.hszxproject.data.remote.ktbean.RequestCollectBean
import com.lormelor.hszxproject.data.remote.ktbean.RequestCollectCondition
import com.lormelor.hszxproject.data.remote.ktbean.StoreCollectBean
import com.lormelor.hszxproject.data.remote.ktbean.StoreCollectListBean
import com.lormelor.hszxproject.helper.imgloader.ImageLoader
import com.lormelor.hszxproject.utils.StringUtils
import com.lormelor.hszxproject.utils.ToastUtil
import com.lormelor.hszxproject.utils.UIUtils
import com.mg.mvp.base.BaseActivity
import com.netease.nim.uikit.api.NimUIKit
import kotlinx.android.synthetic.main.activity_store_collect.*
import kotlinx.android.synthetic.main.item_store_collect_layout.view.*

/**
 * 商家的粉丝列表
 */
class StoreCollectActivity : BaseActivity(),StoreCollectContract.StoreCollectView,SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener{
    var mPresenter: StoreCollectPresenterImpl? = null

    override fun initPresenter() {
        mPresenter = StoreCollectPresenterImpl(this)
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_store_collect
    }
    // Page to request next: onRefresh resets it to 1, onLoadMoreRequested raises it before
    // loading, and showError lowers it after a failed load above page 1.
    private var pageIndex: Int = 1
    private val pageSize: Int = 10
    // Backing list shared with the adapter below, so it must be declared before
    // mStoreCollectAdapter is built from it.
    var mStoreCollectList: ArrayList<StoreCollectBean> = ArrayList()
    var mStoreCollectAdapter: StoreCollectAdapter = StoreCollectAdapter(R.layout.item_store_collect_layout, mStoreCollectList)

    var shopId: String = ""

    override fun initView() {
        tv_title.text = "我的粉丝"
        // Expects the launching intent to carry a shopId string extra; loadData converts it with
        // StringUtils.parseInt on every request.
        shopId = intent.getStringExtra("shopId")
        swipeLayout.setColorSchemeResources(R.color.colorAccent)
        swipeLayout.setOnRefreshListener(this)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = mStoreCollectAdapter
        mStoreCollectAdapter.openLoadAnimation(2)
        mStoreCollectAdapter.setEnableLoadMore(true)
        mStoreCollectAdapter.setOnLoadMoreListener(this)
        // Posted so the spinner is set after the layout is attached; with no stored token nothing
        // loads here, though a manual pull still calls onRefresh.
        swipeLayout.post {
            if (!TextUtils.isEmpty(UserManager.getInstance().getToken())) {
                swipeLayout.isRefreshing = true
                onRefresh()
            }
        }

        iv_back.setOnClickListener {
            finish()
        }
    }

    override fun getShopCollectionPageListResult(arrayList: StoreCollectListBean) {
        // Hands the new rows, the server-reported pageNum rather than pageIndex, pageSize, the
        // shared list, the adapter and the swipe layout to UIUtils.onRefreshOperation.
        UIUtils.onRefreshOperation(arrayList.list,mStoreCollectList,arrayList.pageNum,pageSize,1,mStoreCollectAdapter,swipeLayout)
    }

    override fun showLoading(s: String) {

    }

    override fun hideLoading() {

    }

    override fun showError(code: String, errorMsg: String) {
        try {
            ToastUtil.showCente(errorMsg)
            swipeLayout.isRefreshing = false
            // Example: a failed load of page 3 sets pageIndex back to 2, so the next load-more
            // asks for page 3 again; a failed refresh stays at 1.
            if (pageIndex > 1) {
                pageIndex--
            }
            mStoreCollectAdapter.loadMoreEnd()
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    override fun onRefresh() {
        pageIndex = 1
        loadData()
    }

    override fun onLoadMoreRequested() {
        pageIndex++
        loadData()
    }

    private fun loadData(){
        val bean = RequestCollectBean()
        bean.page = pageIndex
        bean.pageSize = pageSize
        val condition = RequestCollectCondition()
        condition.shopId= StringUtils.parseInt(shopId)
        bean.condition=condition
        mPresenter!!.getShopCollectionPageList(bean)
    }

    inner class StoreCollectAdapter(layoutResId: Int, data: List<StoreCollectBean>) : BaseQuickAdapter<StoreCollectBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, item: StoreCollectBean) {
           try {

            val src = item.createUser?.headImg
            ImageLoader.loaderRounded(src, R.mipmap.img_empty,R.mipmap.img_empty, helper.itemView.item_store_collect_img)
            helper.setText(R.id.item_store_collect_name,item.createUser?.userName)
            helper.setText(R.id.item_store_collect_number,"已预约${item.bookingCount}")
            helper.setOnClickListener(R.id.item_store_collect_msg, object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The chat target is "hs_" followed by the user type and id; a null createUser
                    // turns both parts into the text null in the template.
                    NimUIKit.startP2PSession(this@StoreCollectActivity, "hs_${item.createUser?.userType}_${item.createUser?.id}");


                }
            })
             }catch (e:Exception){
                 e.printStackTrace()
             }
        }

    }
}
