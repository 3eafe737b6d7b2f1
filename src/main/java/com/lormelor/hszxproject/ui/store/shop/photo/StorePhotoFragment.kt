/*
 * Shows one shop's photos and videos in a paged three-column grid and lets the user add or delete
 * them. The flow starts in initView, which reads the type and shopId arguments, wires the grid,
 * adapter and empty view, and starts the first refresh. loadData builds a paged request for the
 * presenter, whose results come back through getListImagesResult and are merged into mPhotoList.
 * The first cell or the empty view opens an image or video picker, depending on mType. The upload
 * helpers report back through onUploadImage/onUploadVedio, and a successful upload or delete
 * reloads from page 1.
 */
package com.lormelor.hszxproject.ui.store.shop.photo

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.github.library.BaseQuickAdapter
import com.github.library.BaseViewHolder
import com.lormelor.hszxproject.R
import com.lormelor.hszxproject.data.cache.UserManager
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult
import com.lormelor.hszxproject.data.remote.ktbean.RequestImagesBean
import com.lormelor.hszxproject.data.remote.ktbean.RequestImagesCondition
import com.lormelor.hszxproject.data.remote.ktbean.StoreImgDelBean
import com.lormelor.hszxproject.data.remote.ktbean.StorePhotoBean
import com.lormelor.hszxproject.data.remote.ktbean.StorePhotoListBean
import com.lormelor.hszxproject.helper.imgloader.ImageLoader
import com.lormelor.hszxproject.ui.login.two.StorePhotoContract
import com.lormelor.hszxproject.ui.login.two.StorePhotoPresenterImpl
import com.lormelor.hszxproject.ui.store.shop.video.StoreVideoActivity
import com.lormelor.hszxproject.ui.widget.LoadDialog
import com.lormelor.hszxproject.utils.NimUploadImgHelper
import com.lormelor.hszxproject.utils.NumUploadVedioHelper
import com.lormelor.hszxproject.utils.ToastUtil
import com.lormelor.hszxproject.utils.UIUtils
import com.mg.mvp.base.BaseFragment
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog

import kotlinx.android.synthetic.main.fragment_store_photo.*

class StorePhotoFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, StorePhotoContract.StorePhotoView, NimUploadImgHelper.OnUploadImageListener, NumUploadVedioHelper.OnUploadVedioListener {

    override fun getLayoutResource(): Int {
        return R.layout.fragment_store_photo
    }

    //页码
    private var pageIndex = 1
    //每页显示个数
    private val pageSize = 16

    // Selects both the type filter sent in list requests and what the add cell does: 0 opens the
    // image/video chooser, 1 opens the image picker, 2 opens video selection; any other value
    // makes the add cell do nothing.
    private var mType:Int = 0

    var mPresenter: StorePhotoPresenterImpl? = null
    var gridLayoutManager: GridLayoutManager? = null
    var nimUploadImgHelper: NimUploadImgHelper? = null
    var nimUploadVedioHelper: NumUploadVedioHelper? = null
    // Request code given to the image picker; onActivityResult forwards results only when they
    // carry this code and RESULT_OK.
    private val  UPLOAD_IMAGE = 1000
    private val  UPLOAD_VIDEO = 1001

    // Backing list shared by the adapter, the delete and clear methods, and the photo viewer
    // intent; when the first page is non-empty, index 0 holds an empty placeholder bean.
    var mPhotoList = ArrayList<StorePhotoBean>()
    // Built at field initialisation, before gridLayoutManager exists, so convert can only size
    // cells once initView has set the layout manager.
    var mPhotoAdapter = StorePhotoAdapter(R.layout.item_store_photo_layout, mPhotoList)


    // Comes from the arguments in initView and is sent with every list and upload request.
    var shopId:String = ""

    // Binds each grid cell: sets its size, picks the add icon or a thumbnail, toggles the check
    // mark and attaches the click behaviour.
    inner class StorePhotoAdapter(layoutResId: Int, data: List<StorePhotoBean>) : BaseQuickAdapter<StorePhotoBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, item: StorePhotoBean) {
            try {
                val layoutParams = helper.convertView.layoutParams
                // Makes cells roughly square: on a 1080 px wide grid with 3 spans, width is 360;
                // with 8 px left padding and a 4 px left margin, the height becomes 360 - 16 - 8 =
                // 336.
                val width = gridLayoutManager!!.width / gridLayoutManager!!.spanCount
                layoutParams.height = width - helper.convertView.paddingLeft * 2 - (layoutParams as ViewGroup.MarginLayoutParams).leftMargin * 2
                // Position 0 always shows the add icon, whatever bean sits there, and never shows
                // the play overlay.
                if (helper.adapterPosition == 0) {
                    helper.setImageResource(R.id.store_photo_img,R.mipmap.store_photo_add)
                    helper.setVisible(R.id.store_photo_play,  View.GONE)
                } else {
                    // Type 1 is drawn as a plain image; any other type gets the play overlay on
                    // top of its thumbnail.
                    if(item.type == 1) {
                        ImageLoader.glideLoader(item.url, R.mipmap.img_empty, R.mipmap.img_empty, helper.itemView.findViewById(R.id.store_photo_img))
                        helper.setVisible(R.id.store_photo_play, View.GONE)
                    } else {
                        helper.setVisible(R.id.store_photo_play, View.VISIBLE)
                        ImageLoader.glideLoader(item.url, R.mipmap.img_empty, R.mipmap.img_empty, helper.itemView.findViewById(R.id.store_photo_img))

                    }
                }
                if (item.check) {
                    helper.setVisible(R.id.store_photo_gou, View.VISIBLE)
                } else {
                    helper.setVisible(R.id.store_photo_gou, View.GONE)
                }
                // The listener is replaced on every bind and reads adapterPosition at click time,
                // so it follows the cell's current position rather than the bound one.
                helper.setOnClickListener(R.id.store_photo_img, View.OnClickListener {
                    if (helper.adapterPosition == 0) {
                        when (mType) {
                            0 -> {
                                selectAll()
                            }
                            1 -> {
                                nimUploadImgHelper!!.openImage(UPLOAD_IMAGE, false)
                            }
                            2 -> {
                                nimUploadVedioHelper!!.showVedioSelect(UPLOAD_VIDEO)
                            }
                        }
                    } else {
                        // In selection mode a tap toggles the bean's check flag and redraws only
                        // that cell; otherwise it opens a viewer.
                        if (StorePhotoActivity.inPutBool!!) {
                            item.check = !item.check
                            mPhotoAdapter.notifyItemChanged(helper.adapterPosition)
                        } else {
                            if(item.type == 1) {
                                val intent = Intent(activity, StoreQueryPhotoActivity::class.java)
                                // The whole list is passed, including the placeholder at index 0.
                                intent.putExtra("photoList", mPhotoList)
                                startActivity(intent)
                            } else if(item.type == 2) {
                                val intent = Intent(activity, StoreVideoActivity::class.java)
                                intent.putExtra("videoUrl",item.url)
                                startActivity(intent)
                            }

                        }
                    }
                })
            } catch (e: Exception) {
                // Any failure while binding is only printed, so the cell can stay partly bound.
                e.printStackTrace()
            }
        }
    }

    // Clears the selection on every bean, then redraws the whole grid.
    fun clearCheck() {
        for (i in 0 until mPhotoList.size) {
            mPhotoList[i].check = false
        }
        mPhotoAdapter.notifyDataSetChanged()
    }

    // Gathers the ids of checked beans. With none checked it shows a toast and sends nothing;
    // otherwise the presenter's answer arrives in storeImageRemoveResult.
    fun deleteImage() {
        val bean = StoreImgDelBean()
        val deleteList = ArrayList<String>()
        for (i in 0 until mPhotoList.size) {
            if (mPhotoList[i].check) {
                deleteList.add(mPhotoList[i].id.toString())
            }
        }
        bean.imageIds = deleteList
        if (deleteList.size == 0) {
            ToastUtil.showCente("您没有选中图片")
            return
        }
        mPresenter!!.storeImageRemove(bean)
    }

    override fun initView() {
        // Both values are put there by newInstance.
        mType = arguments!!.getInt("type",0)
        shopId = arguments!!.getString("shopId")
        swipeLayout.setColorSchemeResources(R.color.colorAccent)
        swipeLayout.setOnRefreshListener(this)
        gridLayoutManager = GridLayoutManager(activity, 3)
        store_photo_recycle.layoutManager = gridLayoutManager
        store_photo_recycle.adapter = mPhotoAdapter
        mPhotoAdapter.openLoadAnimation(2)
        mPhotoAdapter.setEnableLoadMore(true)
        mPhotoAdapter.setOnLoadMoreListener(this)
        // The empty view's add button repeats the add cell's type-based action, so adding works
        // even when there are no items.
        val emptyView = LayoutInflater.from(activity).inflate(R.layout.empty_store_photo_layout, null)
        emptyView.findViewById<ImageView>(R.id.empter_add_photo).setOnClickListener {
            when (mType) {
                0 -> {
                    selectAll()
                }
                1 -> {
                    nimUploadImgHelper!!.openImage(UPLOAD_IMAGE, false)
                }
                2 -> {
                    nimUploadVedioHelper!!.showVedioSelect(UPLOAD_VIDEO)
                }
            }
        }
        mPhotoAdapter.emptyView = emptyView
        // Posting defers the first load until the layout is attached. The list is loaded only when
        // the user has a non-empty token.
        swipeLayout.post(Runnable {
            if (!TextUtils.isEmpty(UserManager.getInstance().token)) {
                swipeLayout.isRefreshing = true
                onRefresh()
            }
        })

        // Both helpers get this fragment as their listener; the picked file's URL comes back
        // through onUploadImage or onUploadVedio.
        nimUploadVedioHelper = NumUploadVedioHelper(activity, this)
        nimUploadImgHelper = NimUploadImgHelper(activity, this)
    }

    override fun initPresenter() {
        mPresenter = StorePhotoPresenterImpl(this)
    }

    // A pull-to-refresh always restarts at page 1.
    override fun onRefresh() {
        pageIndex = 1
        loadData()
    }

    // The page is advanced before the request; showError undoes this if the request fails.
    override fun onLoadMoreRequested() {
        pageIndex++
        loadData()
    }

    // Wraps the page, the fixed size of 16, the shopId and mType as a string into one request for
    // the presenter.
    private fun loadData() {
        val bean = RequestImagesBean()
        bean.setPage(pageIndex)
        bean.setPageSize(pageSize)
        val condition = RequestImagesCondition()
        condition.shopId = shopId
        condition.type = mType.toString()
        bean.setContent(condition)
        mPresenter!!.getListImages(bean)
    }

    override fun getListImagesResult(arrayList: StorePhotoListBean) {
        // Only a non-empty page 1 gets a placeholder. An empty page 1 and all later pages take the
        // else branch unchanged.
        if(arrayList.list?.size!! > 0 && arrayList.pageNum == 1) {
            // the first cell of the first page is the "add" placeholder
            val data = ArrayList<StorePhotoBean>()
            data.add(StorePhotoBean())
            arrayList.list?.let { data.addAll(it) }
            // The server's pageNum and the page size are passed on, so the helper can choose
            // between replacing mPhotoList and appending to it.
            UIUtils.onRefreshOperation(data, mPhotoList, arrayList.pageNum, pageSize, 1, mPhotoAdapter, swipeLayout)
        } else {
            UIUtils.onRefreshOperation(arrayList.list, mPhotoList, arrayList.pageNum, pageSize, 1, mPhotoAdapter, swipeLayout)
        }
    }

    // Code 0 means success: the spinner is shown and the list reloads from page 1. Any other code
    // shows the server's message.
    override fun storeImageUploadResult(baseResult: BaseResult) {
        if (baseResult.code == 0) {
            ToastUtil.showCente("上传成功")
            swipeLayout.isRefreshing = true
            onRefresh()
        } else {
            ToastUtil.showCente(baseResult.message)
        }
    }

    // Handles the delete answer the same way as an upload: reload on code 0, otherwise show the
    // server's message.
    override fun storeImageRemoveResult(baseResult: BaseResult) {
        if (baseResult.code == 0) {
            ToastUtil.showCente("删除成功")
            swipeLayout.isRefreshing = true
            onRefresh()
        } else {
            ToastUtil.showCente(baseResult.message)
        }
    }

    override fun showLoading(s: String) {
        LoadDialog.show(activity, s)
    }

    override fun hideLoading() {
        LoadDialog.dismiss(activity)
    }

    // Stops the spinner, rolls back a failed load-more page and ends load-more. For example, if
    // loading page 3 fails, pageIndex goes back to 2, so the next load-more asks for page 3 again.
    override fun showError(code: String?, errorMsg: String?) {
        try {
            ToastUtil.showCente(errorMsg)
            swipeLayout.isRefreshing = false
            if (pageIndex > 1) {
                pageIndex--
            }
            mPhotoAdapter.loadMoreEnd()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {

        /**
         * The only shown way to supply the type and shopId arguments that initView force-reads.
         */
        fun newInstance(type:Int, shopId:String): StorePhotoFragment {
            val fragment = StorePhotoFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("shopId", shopId)
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun onUploadImage(requestCode: Int, url: String?) {
        // The last argument is "1" for images and "2" for videos, matching the item.type values
        // used in convert.
        mPresenter!!.storeImageUpload(shopId,url!!,"1","1")
    }

    override fun onUploadVedio(requestCode: Int, url: String?) {
        mPresenter!!.storeImageUpload(shopId,url!!,"1","2")
    }

    // Image results are matched on UPLOAD_IMAGE, but video results are routed on request codes 100
    // and 101. Results without RESULT_OK are ignored.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == UPLOAD_IMAGE) {
            if (resultCode == RESULT_OK) {
                nimUploadImgHelper!!.onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == 100 || requestCode == 101) {
            if (resultCode == RESULT_OK) {
                nimUploadVedioHelper!!.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    // Opens a two-item chooser: one item starts the image picker, the other starts video
    // selection, both with the same request codes as the direct paths.
    fun selectAll() {
        
        val alertDialog = CustomAlertDialog(activity)
        alertDialog.setTitle("选择添加类型")
        alertDialog.addItem("添加图片", object : CustomAlertDialog.onSeparateItemClickListener {
            override fun onClick() {

                nimUploadImgHelper!!.openImage(UPLOAD_IMAGE, false)
            }
        })
        alertDialog.addItem("添加视频", object : CustomAlertDialog.onSeparateItemClickListener {
            override fun onClick() {

                nimUploadVedioHelper!!.showVedioSelect(UPLOAD_VIDEO)
            }
        })
        alertDialog.show()
    }

}
