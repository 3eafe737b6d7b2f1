/*
 * Lets the signed-in merchant view and edit their store profile, then send it back in one save.
 * initView asks the presenter for the store by the current user id. getStoreOneBeanResult copies
 * the reply into mStoreOneBean, an editable StoreUpdateBean, and loadData fills the screen from
 * it. Text dialogs (onSetTitle), picker screens (onActivityResult) and image uploads
 * (onUploadImage) change mStoreOneBean and the matching views in place. Tags and phone numbers
 * live in mMarkList and mPhoneList instead, and are joined back into the bean only when the save
 * button calls storeEdit.
 */
package com.lormelor.hszxproject.ui.store.shop.detail

import android.Manifest
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.github.library.BaseQuickAdapter
import com.github.library.BaseViewHolder
import com.lormelor.hszxproject.R
import com.lormelor.hszxproject.data.cache.UserManager
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult
import com.lormelor.hszxproject.data.remote.ktbean.StoreOneBean
import com.lormelor.hszxproject.data.remote.ktbean.StoreUpdateBean
import com.lormelor.hszxproject.helper.EasyPermission
import com.lormelor.hszxproject.helper.imgloader.ImageLoader
import com.lormelor.hszxproject.ui.login.two.StoreShopDetailContract
import com.lormelor.hszxproject.ui.login.two.StoreShopDetailPresenterImpl
import com.lormelor.hszxproject.ui.store.dialog.EditDialogFragment
import com.lormelor.hszxproject.ui.store.dialog.ShowEndDialogFragment
import com.lormelor.hszxproject.ui.store.open.one.SelectAddressByMapActivity
import com.lormelor.hszxproject.ui.store.open.one.SelectCatoryActivity
import com.lormelor.hszxproject.ui.store.shop.point.StoreUpdatePointActivity
import com.lormelor.hszxproject.ui.widget.LoadDialog
import com.lormelor.hszxproject.utils.NimUploadImgHelper
import com.lormelor.hszxproject.utils.ToastUtil
import com.mg.mvp.base.BaseActivity

/**
 * Serves as its own presenter view, permission callback, click listener, upload listener and
 * dialog listener, so each result of the flows it starts comes back to a method of this class.
 */
class StoreShopDetailActivity : BaseActivity(), StoreShopDetailContract.StoreShopDetailView, EasyPermission.PermissionCallback, View.OnClickListener, NimUploadImgHelper.OnUploadImageListener, EditDialogFragment.OnSetTitleListener {

    /**
     * Request codes for startActivityForResult; onActivityResult tells the two picker screens
     * apart by them.
     */
    private val REQUEST_SELECT_MAP = 99
    private val REQUEST_SELECT_CATEGROY = 100

    /**
     * Type codes handed to EditDialogFragment and returned through onSetTitle, which branches on
     * them to decide which field the entered text updates.
     */
    private val UPDATE_TEXT_PHONE = 150
    private val UPDATE_TEXT_DESC = 151
    private val UPDATE_TEXT_AVER = 152
    private val UPDATE_TEXT_TAG = 153
    private val UPDATE_TEXT_SHOPNAME = 154

    /**
     * Permission request code; onPermissionGranted and onPermissionDenied compare against it to
     * tell the location request from the image ones.
     */
    private val LOC_PERMISSION = 1000
    /**
     * Created in initPresenter; initView and the save branch dereference it with !!, so it must be
     * set before them.
     */
    var mPresenter: StoreShopDetailPresenterImpl? = null
    /**
     * Each image code is used three ways: as the permission request code, as the code passed to
     * openImage, and as the code checked in onActivityResult and onUploadImage, which keeps the
     * logo and cover image flows apart from start to end.
     */
    private val IMAGE_UPLOAD_LOGO = 1202
    private val IMAGE_UPLOAD_FACE = 1203

    /**
     * Editable copy of the store, null until getStoreOneBeanResult fills it, so the ?. updates
     * made before the load returns are skipped.
     */
    var mStoreOneBean: StoreUpdateBean? = null
    /**
     * Built in initView with this activity as both host and upload listener.
     */
    var imgUploadHelper: NimUploadImgHelper? = null

    override fun initPresenter() {
        mPresenter = StoreShopDetailPresenterImpl(this)
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "编辑店铺信息"
        // Starts the load; the reply arrives in getStoreOneBeanResult, which fills the screen.
        mPresenter!!.getStoreOneBean(UserManager.getInstance().userId.toString())
        imgUploadHelper = NimUploadImgHelper(this, this)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.ll_shop_head_update).setOnClickListener(this)
        findViewById<TextView>(R.id.ll_shop_category_edit).setOnClickListener(this)
        findViewById<TextView>(R.id.ll_shop_address_edit).setOnClickListener(this)
        findViewById<TextView>(R.id.ll_shop_tsbq_add).setOnClickListener(this)
        findViewById<TextView>(R.id.ll_shop_phone_edit).setOnClickListener(this)
        findViewById<TextView>(R.id.ll_shop_desc_edit).setOnClickListener(this)
        findViewById<TextView>(R.id.ll_shop_rjxf_edit).setOnClickListener(this)
        findViewById<TextView>(R.id.ll_shop_save).setOnClickListener(this)
        findViewById<TextView>(R.id.ll_shop_title_edit).setOnClickListener(this)
        findViewById<TextView>(R.id.ll_shop_shouye_update).setOnClickListener(this)
        findViewById<TextView>(R.id.ll_shop_phone_add).setOnClickListener(this)
        findViewById<TextView>(R.id.ll_shop_rjxf_setting).setOnClickListener(this)

        // Tags scroll horizontally in one row; the phone list below gets a fresh vertical
        // LinearLayoutManager because a layout manager can be attached to only one RecyclerView.
        var mLinearLayoutManager = LinearLayoutManager(this)
        mLinearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.ll_shop_tsbq_recycle).layoutManager = mLinearLayoutManager
        mMarkAdapter.openLoadAnimation(2)
        mMarkAdapter.setEnableLoadMore(false)
        findViewById<RecyclerView>(R.id.ll_shop_tsbq_recycle).adapter = mMarkAdapter

        mLinearLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.ll_shop_phone_recycle).layoutManager = mLinearLayoutManager
        mPhoneAdapter.openLoadAnimation(2)
        mPhoneAdapter.setEnableLoadMore(false)
        findViewById<RecyclerView>(R.id.ll_shop_phone_recycle).adapter = mPhoneAdapter
    }

    /**
     * Copies each shown field of mStoreOneBean into its view and rebuilds both lists from their
     * delimited strings.
     */
    private fun loadData() {
        if (mStoreOneBean != null) {
            findViewById<TextView>(R.id.ll_shop_title_edit).text = mStoreOneBean?.shopName
            ImageLoader.glideLoader(mStoreOneBean?.logoImage, findViewById<ImageView>(R.id.ll_shop_head_img))
            ImageLoader.glideLoader(mStoreOneBean?.shopImageUrl, findViewById<ImageView>(R.id.ll_shop_shouye_img))
            findViewById<TextView>(R.id.ll_shop_category_edit).text = mStoreOneBean?.shopTypeName
            findViewById<TextView>(R.id.ll_shop_address_edit).text = mStoreOneBean?.shopAddress
            findViewById<TextView>(R.id.ll_shop_phone_edit).text = mStoreOneBean?.shopPhone
            findViewById<TextView>(R.id.ll_shop_desc_edit).text = mStoreOneBean?.shopDesc
            // rate is shown as a rounded percent, e.g. 0.125 times 100 is 12.5 and Math.round
            // gives "13%"; a null rate shows a placeholder, and the button below switches between
            // its set and modify labels on the same test.
            findViewById<TextView>(R.id.ll_shop_rjxf_edit).text = if (mStoreOneBean?.rate != null) "${Math.round(mStoreOneBean?.rate!!.times(100))}%" else "- -"
            findViewById<TextView>(R.id.ll_shop_rjxf_setting).text = if (mStoreOneBean?.rate != null) "修改" else "设置"
            // tags is one string split on "#"; dropLastWhile removes only trailing empties, so
            // "a#b#" gives [a, b] and "" gives an empty list, while "a##b" keeps its empty middle
            // item.
            mMarkList.clear()
            mStoreOneBean?.tags?.split("#")?.dropLastWhile { it.isEmpty() }?.forEach {
                mMarkList.add(it)
            }
            mMarkAdapter.notifyDataSetChanged()
            mPhoneList.clear()
            // Phones are comma-separated the same way, e.g. "123,456" gives two rows; the raw
            // joined string is also what the phone edit row shows.
            mStoreOneBean?.shopPhone?.split(",")?.dropLastWhile { it.isEmpty() }?.forEach {
                mPhoneList.add(it)
            }
            mPhoneAdapter.notifyDataSetChanged()
        } else {
            mStoreOneBean = StoreUpdateBean()
        }
    }

    /**
     * Maps the server bean to the update bean field by field; faceImage is stored as shopImageUrl,
     * which onUploadImage and the cover image view read. Fields not copied here keep their
     * StoreUpdateBean defaults.
     */
    override fun getStoreOneBeanResult(storeOneBean: StoreOneBean) {
        var storeEntity = StoreUpdateBean()
        storeEntity.id = storeOneBean.id
        storeEntity.shopName = storeOneBean.shopName
        storeEntity.shopType = storeOneBean.shopType
        storeEntity.shopTypeName = storeOneBean.shopTypeName
        storeEntity.shopAddress = storeOneBean.shopAddress
        storeEntity.logoImage = storeOneBean.logoImage
        storeEntity.shopImageUrl = storeOneBean.faceImage
        storeEntity.shopPhone = storeOneBean.shopPhone
        storeEntity.latitude = storeOneBean.latitude
        storeEntity.longitude = storeOneBean.longitude
        storeEntity.shopDesc = storeOneBean.shopDesc
        storeEntity.averageFee = storeOneBean.averageFee
        storeEntity.tags = storeOneBean.tags
        storeEntity.rate = storeOneBean.rate
        mStoreOneBean = storeEntity
        loadData()
    }

    /**
     * Code 0 means the save went through; any other code shows the server's message.
     */
    override fun storeEditResult(baseResult: BaseResult) {
        if (baseResult.code == 0) {
            ToastUtil.showCente("保存成功")
        } else {
            ToastUtil.showCente(baseResult.message)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_store_shop_detail
    }

    override fun showLoading(msg: String) {
        LoadDialog.show(this, msg)
    }

    override fun hideLoading() {
        LoadDialog.dismiss(this)
    }

    /**
     * Error code "1009" opens ShowEndDialogFragment instead of a toast; every other error shows
     * errorMsg.
     */
    override fun showError(code: String?, errorMsg: String?) {
        if (code == "1009") {
            ShowEndDialogFragment.getInstance().show(supportFragmentManager, "ShowEndDialogFragment")
        } else {
            ToastUtil.showCente(errorMsg)
        }
    }

    /**
     * Hands the system result to EasyPermission, which reports back through onPermissionGranted or
     * onPermissionDenied.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        EasyPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    override fun onPermissionGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == LOC_PERMISSION) {
            startActivityForResult(Intent(this@StoreShopDetailActivity, SelectAddressByMapActivity::class.java), REQUEST_SELECT_MAP)
        } else if (requestCode == IMAGE_UPLOAD_LOGO || requestCode == IMAGE_UPLOAD_FACE) {
            // Passing the same code on lets the later activity result and upload callback know
            // whether the logo or the cover image was picked.
            imgUploadHelper?.openImage(requestCode)
        }
    }

    override fun onPermissionDenied(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == LOC_PERMISSION) {
            ToastUtil.showCente("位置权限获取失败")
        } else {
            // Reached for any code other than the location one, so both image requests share this
            // message.
            ToastUtil.showCente("获取相机权限失败")
        }
    }

    /**
     * 点击事件
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            /**
             * 返回
             */
            R.id.iv_back -> finish()

            /**定位选择
             */
            R.id.ll_shop_address_edit -> {
                // Location permission comes first; the map picker opens only from
                // onPermissionGranted.
                EasyPermission.with(this)
                        .addRequestCode(LOC_PERMISSION)
                        .permissions(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
                        .rationale("请求位置权限")
                        .request()
            }

            /**
             * 选择店铺类型
             */
            R.id.ll_shop_category_edit -> {
                // The answer comes back in onActivityResult under REQUEST_SELECT_CATEGROY.
                startActivityForResult(Intent(this, SelectCatoryActivity::class.java), REQUEST_SELECT_CATEGROY)
            }

            /**
             * 修改描述
             */
            R.id.ll_shop_desc_edit -> {
                EditDialogFragment.getInstance(UPDATE_TEXT_DESC, 300, mStoreOneBean?.shopDesc, "请输入你要修改的简介").show(supportFragmentManager, "EditDialogFragment")
            }

            /**
             * 店铺头像
             */
            R.id.ll_shop_head_update -> {
                EasyPermission.with(this)
                        .addRequestCode(IMAGE_UPLOAD_LOGO)
                        .permissions(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA)
                        .rationale("请求权限")
                        .request()
            }

            /**
             * 添加电话
             */
            R.id.ll_shop_phone_add -> {
                // The limit of two numbers is enforced in onSetTitle when the text returns, not
                // here.
                EditDialogFragment.getInstance(UPDATE_TEXT_PHONE, 11, "", "请输入你要添加的电话号码").show(supportFragmentManager, "EditDialogFragment")
            }

            /**
             * 修改电话
             */
            R.id.ll_shop_phone_edit -> {
                // Opens the same dialog with the same type as ll_shop_phone_add, so its result
                // appends a number to mPhoneList.
                EditDialogFragment.getInstance(UPDATE_TEXT_PHONE, 11, "", "请输入你要添加的电话号码").show(supportFragmentManager, "EditDialogFragment")
            }

            /**
             * 设置积分比例
             */
            R.id.ll_shop_rjxf_setting -> {
                // Passes the shop id and current rate; started without a request code, so
                // onActivityResult receives nothing from this screen.
                val intent = Intent(this, StoreUpdatePointActivity::class.java)
                intent.putExtra("shopId",mStoreOneBean?.id)
                intent.putExtra("rate",mStoreOneBean?.rate)
                startActivity(intent)
            }

            /**
             * 保存信息
             */
            R.id.ll_shop_save -> {
                // Joins the tags with "#" and no trailing separator, e.g. [a, b, c] becomes
                // "a#b#c" and an empty list becomes "", the form loadData splits again.
                var markBuffer: StringBuffer = StringBuffer()
                if (mMarkList.size >= 0) {
                    for (i in 0 until mMarkList.size) {
                        if (i == mMarkList.size - 1) {
                            markBuffer.append(mMarkList[i])
                        } else {
                            markBuffer.append(mMarkList[i] + "#")
                        }
                    }
                }
                // Overwrites the bean's tags and phones from the lists, so removals made with the
                // row delete icons reach the bean only here.
                mStoreOneBean!!.tags = markBuffer.toString()
                var phoneBuffer: StringBuffer = StringBuffer()
                if (mPhoneList.size >= 0) {
                    for (i in 0 until mPhoneList.size) {
                        if (i == mPhoneList.size - 1) {
                            phoneBuffer.append(mPhoneList[i])
                        } else {
                            phoneBuffer.append(mPhoneList[i] + ",")
                        }
                    }
                }
                mStoreOneBean!!.shopPhone = phoneBuffer.toString()
                // Sends the whole bean; the reply arrives in storeEditResult.
                mPresenter!!.storeEdit(mStoreOneBean!!)
            }

            /**
             * 首页图片
             */
            R.id.ll_shop_shouye_update -> {
                EasyPermission.with(this)
                        .addRequestCode(IMAGE_UPLOAD_FACE)
                        .permissions(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA)
                        .rationale("请求权限")
                        .request()
            }

            /**
             * 店铺名字
             */
            R.id.ll_shop_title_edit -> {
                EditDialogFragment.getInstance(UPDATE_TEXT_SHOPNAME, 20, mStoreOneBean?.shopName, "请输入你要修改的店铺名字").show(supportFragmentManager, "EditDialogFragment")
            }

            /**
             * 添加特殊标签
             */
            R.id.ll_shop_tsbq_add -> {
                // Checked here as well as in onSetTitle, so the dialog is not opened at all once
                // three tags exist.
                if (mMarkList.size >= 3) {
                    ToastUtil.showCente("最多只能添加三个标签")
                    return
                }
                EditDialogFragment.getInstance(UPDATE_TEXT_TAG, 8, "", "请输入你要添加的标签").show(supportFragmentManager, "EditDialogFragment")
            }

        }
    }

    /**
     * Declared before mMarkAdapter because Kotlin runs property initializers in order, so the list
     * already exists when the adapter is built from it. loadData, onSetTitle and the delete icon
     * change this list and then notify the adapter.
     */
    var mMarkList: ArrayList<String> = ArrayList()
    var mMarkAdapter = MarkAdapter(R.layout.item_shop_detail_mark_layout, mMarkList)

    /**
     * Binds one tag per row and wires its delete icon to remove that tag.
     */
    inner class MarkAdapter(layoutResId: Int, data: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, item: String) {
            try {
                helper.setText(R.id.item_catogery_title, item)
                helper.setOnClickListener(R.id.item_catogery_image, View.OnClickListener {
                    // adapterPosition is read when the icon is tapped, not when the row is bound,
                    // so the item removed is the one shown at that place even after earlier
                    // deletions moved the rows.
                    mMarkList.removeAt(helper.adapterPosition)
                    mMarkAdapter.notifyDataSetChanged()
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Holds at most two numbers added through onSetTitle, joined with "," on save; declared before
     * mPhoneAdapter for the same initialization-order reason as mMarkList.
     */
    var mPhoneList: ArrayList<String> = ArrayList()
    var mPhoneAdapter = PhoneAdapter(R.layout.item_shop_detail_phone_layout, mPhoneList)

    inner class PhoneAdapter(layoutResId: Int, data: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, item: String) {
            try {
                helper.setText(R.id.item_catogery_title, item)
                helper.setOnClickListener(R.id.item_catogery_image, View.OnClickListener {
                    mPhoneList.removeAt(helper.adapterPosition)
                    mPhoneAdapter.notifyDataSetChanged()
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }


    /**
     * 图片上传
     */
    override fun onUploadImage(requestCode: Int, url: String?) {
        // The request code given to openImage tells which image the url belongs to. The url is
        // stored on the bean so the next save sends it, and the view is then reloaded from the
        // bean.
        if (requestCode == IMAGE_UPLOAD_LOGO) {
            if (mStoreOneBean != null) {
                mStoreOneBean!!.logoImage = url!!
            }
            ImageLoader.glideLoader(mStoreOneBean?.logoImage, findViewById<ImageView>(R.id.ll_shop_head_img))
        } else if (requestCode == IMAGE_UPLOAD_FACE) {
            if (mStoreOneBean != null) {
                mStoreOneBean!!.shopImageUrl = url!!
            }
            ImageLoader.glideLoader(mStoreOneBean?.shopImageUrl, findViewById<ImageView>(R.id.ll_shop_shouye_img))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For each picker, a cancel leaves the bean as it was and only shows a toast.
        if (requestCode == REQUEST_SELECT_MAP) {
            if (resultCode == RESULT_OK) {
                val address: String = data!!.getStringExtra("address")
                // Coordinates default to 0.0 when the extra is missing and are stored on the bean
                // as strings, e.g. "0.0".
                val latitude = data.getDoubleExtra("latitude", 0.0)
                val longitude = data.getDoubleExtra("longitude", 0.0)
                findViewById<TextView>(R.id.ll_shop_address_edit).text = address
                mStoreOneBean?.shopAddress = address
                mStoreOneBean?.latitude = latitude.toString()
                mStoreOneBean?.longitude = longitude.toString()
            } else {
                ToastUtil.showCente("未选择地址")
            }
        } else if (requestCode == REQUEST_SELECT_CATEGROY) {
            if (resultCode == RESULT_OK) {
                val title: String = data!!.getStringExtra("title")
                val code: String = data.getStringExtra("code")
                findViewById<TextView>(R.id.ll_shop_category_edit).text = title
                mStoreOneBean?.shopType = code
                mStoreOneBean?.shopTypeName = title
            } else {
                ToastUtil.showCente("未选择店铺类型")
            }
        } else if (requestCode == IMAGE_UPLOAD_LOGO) {
            if (resultCode == RESULT_OK) {
                // Only successful picks are passed to the upload helper; onUploadImage, registered
                // as the helper's listener in initView, branches on the same codes.
                imgUploadHelper?.onActivityResult(requestCode, resultCode, data)
            }
        } else if (requestCode == IMAGE_UPLOAD_FACE) {
            if (resultCode == RESULT_OK) {
                imgUploadHelper?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * 编辑文本事件
     */
    override fun onSetTitle(type: Int, content: String?) {
        // Receives the type code given when the dialog was opened. Phone and tag entries append to
        // their lists, capped at two and three items; the other types overwrite one bean field and
        // its view.
        if (type == UPDATE_TEXT_PHONE) {
            if (mPhoneList.size >= 2) {
                ToastUtil.showCente("最多只能添加二个电话号码")
                return
            }
            mPhoneList.add(content.toString())
            mPhoneAdapter.notifyDataSetChanged()
        } else if (type == UPDATE_TEXT_DESC) {
            mStoreOneBean?.shopDesc = content.toString()
            findViewById<TextView>(R.id.ll_shop_desc_edit).text = mStoreOneBean?.shopDesc
        } else if (type == UPDATE_TEXT_AVER) {
            mStoreOneBean?.averageFee = content.toString()
            findViewById<TextView>(R.id.ll_shop_rjxf_edit).text = mStoreOneBean?.averageFee
        } else if (type == UPDATE_TEXT_TAG) {
            if (mMarkList.size >= 3) {
                ToastUtil.showCente("最多只能添加三个标签")
                return
            }
            mMarkList.add(content.toString())
            mMarkAdapter.notifyDataSetChanged()
        } else if (type == UPDATE_TEXT_SHOPNAME) {
            mStoreOneBean?.shopName = content.toString()
            findViewById<TextView>(R.id.ll_shop_title_edit).text = mStoreOneBean?.shopName
        }
    }

}
