/*
 * Runs the first page of a multi-page store-opening form, and keeps all of its form data in the
 * static StoreOpenActivity.mStoreOneBean instead of in the fragment. initView fills the fields
 * from that bean if it exists; otherwise it asks the presenter for the current user's bean, and
 * getStoreOneBeanResult fills them when the bean arrives. Taps on the address field and the five
 * photo slots go through EasyPermission first. A granted request opens the map picker or the image
 * helper, while the category picker opens at once. The results come back through onActivityResult
 * or onUploadImage, which write them into the bean and update the views. The next-step button
 * checks the inputs in a fixed order, copies the typed text into the bean and asks the attached
 * OnChangePageListener to show page 1.
 */
package com.lormelor.hszxproject.ui.store.open.one

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.lormelor.hszxproject.R
import com.lormelor.hszxproject.data.cache.UserManager
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult
import com.lormelor.hszxproject.data.remote.ktbean.StoreOneBean
import com.lormelor.hszxproject.helper.EasyPermission
import com.lormelor.hszxproject.helper.imgloader.ImageLoader
import com.lormelor.hszxproject.ui.login.two.StoreOpenOneContract
import com.lormelor.hszxproject.ui.login.two.StoreOpenOnePresenterImpl
import com.lormelor.hszxproject.ui.store.open.OnChangePageListener
import com.lormelor.hszxproject.ui.store.open.StoreOpenActivity
import com.lormelor.hszxproject.ui.widget.LoadDialog
import com.lormelor.hszxproject.utils.NimUploadImgHelper
import com.lormelor.hszxproject.utils.StringUtils
import com.lormelor.hszxproject.utils.ToastUtil
import com.mg.mvp.base.BaseFragment
import com.zhy.autolayout.AutoLinearLayout
import com.zhy.autolayout.AutoRelativeLayout

/**
 * Acts as the view for the presenter, the permission callback and the image upload listener all at
 * once, so every async result for this page ends up in one of its override methods.
 */
class StoreOpenOneFragment : BaseFragment(), View.OnClickListener, EasyPermission.PermissionCallback, StoreOpenOneContract.StoreOpenOneView, NimUploadImgHelper.OnUploadImageListener {


    /**
     * Created in initPresenter; initView calls it with !!, so initPresenter has to run before
     * initView.
     */
    var mPresenter: StoreOpenOnePresenterImpl? = null
    /**
     * Holds the code of the last category picked in the picker; onActivityResult writes the same
     * value to the bean's shopType.
     */
    var shopCode = ""
    /**
     * Request codes for the two picker screens, matched in onActivityResult; all codes in this
     * block must differ, because one when/if chain tells them apart.
     */
    private val REQUEST_SELECT_MAP = 99
    private val REQUEST_SELECT_CATEGROY = 100
    /**
     * Each of these codes is both a permission request code and, for the photo codes, the code
     * passed to openImage and matched again in onActivityResult and onUploadImage.
     */
    private val LOC_PERMISSION = 1000
    private val IMAGE_UPLOAD_MEN = 1200
    private val IMAGE_UPLOAD_NEI = 1201
    private val IMAGE_UPLOAD_LOGO = 1202
    private val IMAGE_UPLOAD_ZHENG = 1203
    private val IMAGE_UPLOAD_FAN = 1204


    /**
     * Both start at 0.0, and the map result also falls back to 0.0 when its extra is missing; they
     * reach the bean only as strings.
     */
    var latitude: Double = 0.toDouble()
    var longitude: Double = 0.toDouble()
    //图片上传
    var imgUploadHelper: NimUploadImgHelper? = null
    /**
     * Set in onAttach only when the host implements OnChangePageListener and cleared in onDetach;
     * while it is null the next-step button checks the input but does not change the page.
     */
    var listener: OnChangePageListener? = null


    override fun getLayoutResource(): Int {
        return R.layout.fragment_store_open_one
    }

    override fun initPresenter() {
        mPresenter = StoreOpenOnePresenterImpl(this)
    }

    /**
     * Each photo slot has two views, an empty placeholder layout and the image itself, and both
     * get the same click handler so the user can tap either one to pick again.
     */
    override fun initView() {
        findViewById<TextView>(R.id.et_pwd).setOnClickListener(this)
        findViewById<TextView>(R.id.et_code).setOnClickListener(this)
        findViewById<AutoLinearLayout>(R.id.ll_username_men_photo_add_ll).setOnClickListener(this)
        findViewById<ImageView>(R.id.ll_username_men_photo_add_image).setOnClickListener(this)
        findViewById<AutoLinearLayout>(R.id.ll_username_nei_photo_add_ll).setOnClickListener(this)
        findViewById<ImageView>(R.id.ll_username_nei_photo_add_image).setOnClickListener(this)
        findViewById<AutoLinearLayout>(R.id.ll_username_logo_add_ll).setOnClickListener(this)
        findViewById<ImageView>(R.id.ll_username_logo_add_image).setOnClickListener(this)
        findViewById<AutoLinearLayout>(R.id.ll_username_sf_add_ll).setOnClickListener(this)
        findViewById<ImageView>(R.id.ll_username_sf_add_image).setOnClickListener(this)
        findViewById<AutoLinearLayout>(R.id.ll_username_sf_other_add_ll).setOnClickListener(this)
        findViewById<ImageView>(R.id.ll_username_sf_other_add_image).setOnClickListener(this)
        findViewById<TextView>(R.id.register_btn).setOnClickListener(this)

        // A bean that already exists (from an earlier visit to this page) is shown at once;
        // otherwise the fetch result fills the page in getStoreOneBeanResult, and a failed fetch
        // leaves an empty bean through showError.
        if (StoreOpenActivity.mStoreOneBean != null) {
            loadData()
        } else {
            mPresenter!!.getStoreOneBean(UserManager.getInstance().userId.toString())
        }
        // The helper gets this fragment as its upload listener, which is why finished uploads
        // arrive in onUploadImage.
        imgUploadHelper = NimUploadImgHelper(activity as Activity, this)
    }

    /**
     * Sends each tap to its action by view id; ids not listed fall through to the empty else
     * branch.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            // Asks for the location permissions first; the map picker opens only from
            // onPermissionGranted under LOC_PERMISSION.
            R.id.et_pwd//选择地址
            -> EasyPermission.with(this)
                    .addRequestCode(LOC_PERMISSION)
                    .permissions(
                            android.Manifest.permission.ACCESS_FINE_LOCATION,
                            android.Manifest.permission.ACCESS_COARSE_LOCATION,
                            android.Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
                    .rationale("请求位置权限")
                    .request()
            // Opens the category picker right away, with no permission step; its result is matched
            // by REQUEST_SELECT_CATEGROY in onActivityResult.
            R.id.et_code//选择类型
            -> activity!!.startActivityForResult(Intent(activity, SelectCatoryActivity::class.java), REQUEST_SELECT_CATEGROY)
            // Each photo slot asks for the storage and camera permissions under its own code, so
            // onPermissionGranted and the later upload know which slot to fill.
            R.id.ll_username_men_photo_add_ll, R.id.ll_username_men_photo_add_image//门脸照
            -> EasyPermission.with(this).addRequestCode(IMAGE_UPLOAD_MEN)
                    .permissions(
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.CAMERA)
                    .rationale("请求权限")
                    .request()
            R.id.ll_username_nei_photo_add_ll, R.id.ll_username_nei_photo_add_image//店内照
            -> EasyPermission.with(this).addRequestCode(IMAGE_UPLOAD_NEI)
                    .permissions(
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.CAMERA)
                    .rationale("请求权限")
                    .request()
            R.id.ll_username_logo_add_ll, R.id.ll_username_logo_add_image//门店logo
            -> EasyPermission.with(this).addRequestCode(IMAGE_UPLOAD_LOGO)
                    .permissions(
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.CAMERA)
                    .rationale("请求权限")
                    .request()
            R.id.ll_username_sf_add_ll, R.id.ll_username_sf_add_image// 身份证正面
            -> EasyPermission.with(this).addRequestCode(IMAGE_UPLOAD_ZHENG)
                    .permissions(
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.CAMERA)
                    .rationale("请求权限")
                    .request()
            R.id.ll_username_sf_other_add_ll, R.id.ll_username_sf_other_add_image// 身份证反
            -> EasyPermission.with(this).addRequestCode(IMAGE_UPLOAD_FAN)
                    .permissions(
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.CAMERA)
                    .rationale("请求权限")
                    .request()
            // Checks run in order: shop name, category text, address text, the face, inner and
            // logo image URLs, owner name, phone not empty, then phone length. The first failure
            // shows a toast and returns before onChange. The two ID card images are not checked
            // here.
            R.id.register_btn//下一步
            -> {
                val et_user = findViewById<EditText>(R.id.et_userName)
                if (StringUtils.isEmpty(et_user.text.toString())) {
                    ToastUtil.showCente("门店名称不能为空")
                    return
                }
                // The name is copied into the bean as soon as its check passes, so it stays saved
                // even if a later check fails; the owner name and phone are handled the same way
                // below.
                if (StoreOpenActivity.mStoreOneBean != null) {
                    val et_user = findViewById<EditText>(R.id.et_userName)
                    StoreOpenActivity.mStoreOneBean!!.shopName = et_user.text.toString()
                }

                val et_code = findViewById<TextView>(R.id.et_code)
                if (StringUtils.isEmpty(et_code.text.toString())) {
                    ToastUtil.showCente("门店类型不能为空")
                    return
                }

                val et_pwd = findViewById<TextView>(R.id.et_pwd)
                if (StringUtils.isEmpty(et_pwd.text.toString())) {
                    ToastUtil.showCente("门店地址不能为空")
                    return
                }

                // The photo checks read the bean, not the views, because uploaded URLs are stored
                // there by onUploadImage.
                if (StringUtils.isEmpty(StoreOpenActivity.mStoreOneBean?.faceImage)) {
                    ToastUtil.showCente("门脸照片不能为空")
                    return
                }

                if (StringUtils.isEmpty(StoreOpenActivity.mStoreOneBean?.innerImage)) {
                    ToastUtil.showCente("店内照片不能为空")
                    return
                }

                if (StringUtils.isEmpty(StoreOpenActivity.mStoreOneBean?.logoImage)) {
                    ToastUtil.showCente("门店logo不能为空")
                    return
                }
                val et_user_fr = findViewById<EditText>(R.id.et_userName_fr)
                if (StringUtils.isEmpty(et_user_fr.text.toString())) {
                    ToastUtil.showCente("店铺法人姓名不能为空")
                    return
                }
                if (StoreOpenActivity.mStoreOneBean != null) {
                    val et_user_fr = findViewById<EditText>(R.id.et_userName_fr)
                    StoreOpenActivity.mStoreOneBean!!.ownerName = et_user_fr.text.toString()
                }

                val et_user_phone = findViewById<EditText>(R.id.et_userName_phone)
                if (StringUtils.isEmpty(et_user_phone.text.toString())) {
                    ToastUtil.showCente("店铺法人电话不能为空")
                    return
                }
                val et_user_phone_lenth = findViewById<EditText>(R.id.et_userName_phone)
                // Only the character count is tested: a 10-character entry is rejected and an
                // 11-character one passes.
                if (et_user_phone_lenth.text.toString().length != 11) {
                    ToastUtil.showCente("店铺法人电话长度不对,请重新输入!")
                    return
                }

                if (StoreOpenActivity.mStoreOneBean != null) {
                    val et_user_phone = findViewById<EditText>(R.id.et_userName_phone)
                    StoreOpenActivity.mStoreOneBean!!.shopPhone = et_user_phone.text.toString()
                }

                // Reached only after every check above has passed; it asks the host to switch to
                // page 1.
                listener?.onChange(1)

            }
            else -> {
            }
        }
    }

    /**
     * Copies the shared bean into the views: text fields directly, and each of the five images
     * through the same pattern of placeholder versus image. With no bean, it instead creates an
     * empty one so that the != null guards in the other methods let later writes through.
     */
    private fun loadData() {
        if (StoreOpenActivity.mStoreOneBean != null) {
            val et_user = findViewById<EditText>(R.id.et_userName)
            et_user.setText(StoreOpenActivity.mStoreOneBean?.shopName)
            val et_code = findViewById<TextView>(R.id.et_code)
            et_code.setText(StoreOpenActivity.mStoreOneBean?.shopTypeName)

            val et_pwd = findViewById<TextView>(R.id.et_pwd)
            et_pwd.setText(StoreOpenActivity.mStoreOneBean?.shopAddress)

            // An empty URL shows the placeholder layout and hides the image; a non-empty one does
            // the reverse and loads the URL through ImageLoader.
            if (StringUtils.isEmpty(StoreOpenActivity.mStoreOneBean?.faceImage)) {
                val ll_username_men_photo_add_image = findViewById<ImageView>(R.id.ll_username_men_photo_add_image)
                ll_username_men_photo_add_image.setVisibility(View.GONE)
                val ll_username_men_photo_add_ll = findViewById<AutoLinearLayout>(R.id.ll_username_men_photo_add_ll)
                ll_username_men_photo_add_ll.setVisibility(View.VISIBLE)

            } else {
                val ll_username_men_photo_add_image = findViewById<ImageView>(R.id.ll_username_men_photo_add_image)
                ll_username_men_photo_add_image.setVisibility(View.VISIBLE)
                val ll_username_men_photo_add_ll = findViewById<AutoLinearLayout>(R.id.ll_username_men_photo_add_ll)
                ll_username_men_photo_add_ll.setVisibility(View.GONE)

                ImageLoader.glideLoader(StoreOpenActivity.mStoreOneBean?.faceImage, findViewById<ImageView>(R.id.ll_username_men_photo_add_image))
            }

            if (StringUtils.isEmpty(StoreOpenActivity.mStoreOneBean?.innerImage)) {
                val ll_username_nei_photo_add_image = findViewById<ImageView>(R.id.ll_username_nei_photo_add_image)
                ll_username_nei_photo_add_image.setVisibility(View.GONE)
                val ll_username_nei_photo_add_ll = findViewById<AutoLinearLayout>(R.id.ll_username_nei_photo_add_ll)
                ll_username_nei_photo_add_ll.setVisibility(View.VISIBLE)

            } else {
                val ll_username_nei_photo_add_image = findViewById<ImageView>(R.id.ll_username_nei_photo_add_image)
                ll_username_nei_photo_add_image.setVisibility(View.VISIBLE)
                val ll_username_nei_photo_add_ll = findViewById<AutoLinearLayout>(R.id.ll_username_nei_photo_add_ll)
                ll_username_nei_photo_add_ll.setVisibility(View.GONE)

                ImageLoader.glideLoader(StoreOpenActivity.mStoreOneBean?.innerImage, findViewById<ImageView>(R.id.ll_username_nei_photo_add_image))
            }

            if (StringUtils.isEmpty(StoreOpenActivity.mStoreOneBean?.logoImage)) {
                val ll_username_logo_add_image = findViewById<ImageView>(R.id.ll_username_logo_add_image)
                ll_username_logo_add_image.setVisibility(View.GONE)
                val ll_username_logo_add_ll = findViewById<AutoLinearLayout>(R.id.ll_username_logo_add_ll)
                ll_username_logo_add_ll.setVisibility(View.VISIBLE)

            } else {
                val ll_username_logo_add_image = findViewById<ImageView>(R.id.ll_username_logo_add_image)
                ll_username_logo_add_image.setVisibility(View.VISIBLE)
                val ll_username_logo_add_ll = findViewById<AutoLinearLayout>(R.id.ll_username_logo_add_ll)
                ll_username_logo_add_ll.setVisibility(View.GONE)

                ImageLoader.glideLoader(StoreOpenActivity.mStoreOneBean?.logoImage, findViewById<ImageView>(R.id.ll_username_logo_add_image))
            }

            // The owner name and phone are set from the bean without an empty check, like the text
            // fields above.
            val et_user_fr = findViewById<EditText>(R.id.et_userName_fr)
            et_user_fr.setText(StoreOpenActivity.mStoreOneBean?.ownerName)

            val et_user_phone = findViewById<EditText>(R.id.et_userName_phone)
            et_user_phone.setText(StoreOpenActivity.mStoreOneBean?.shopPhone)


            // The ID card slots follow the same pattern as the shop photos, even though the
            // next-step checks do not require them.
            if (StringUtils.isEmpty(StoreOpenActivity.mStoreOneBean?.idCardFrontEndImage)) {
                val ll_username_sf_add_image = findViewById<ImageView>(R.id.ll_username_sf_add_image)
                ll_username_sf_add_image.setVisibility(View.GONE)
                val ll_username_sf_add_ll = findViewById<AutoLinearLayout>(R.id.ll_username_sf_add_ll)
                ll_username_sf_add_ll.setVisibility(View.VISIBLE)

            } else {
                val ll_username_sf_add_image = findViewById<ImageView>(R.id.ll_username_sf_add_image)
                ll_username_sf_add_image.setVisibility(View.VISIBLE)
                val ll_username_sf_add_ll = findViewById<AutoLinearLayout>(R.id.ll_username_sf_add_ll)
                ll_username_sf_add_ll.setVisibility(View.GONE)

                ImageLoader.glideLoader(StoreOpenActivity.mStoreOneBean?.idCardFrontEndImage, findViewById<ImageView>(R.id.ll_username_sf_add_image))
            }

            if (StringUtils.isEmpty(StoreOpenActivity.mStoreOneBean?.idCardBackgroudImage)) {
                val ll_username_sf_other_add_image = findViewById<ImageView>(R.id.ll_username_sf_other_add_image)
                ll_username_sf_other_add_image.setVisibility(View.GONE)
                val ll_username_sf_other_add_ll = findViewById<AutoLinearLayout>(R.id.ll_username_sf_other_add_ll)
                ll_username_sf_other_add_ll.setVisibility(View.VISIBLE)

            } else {
                val ll_username_sf_other_add_image = findViewById<ImageView>(R.id.ll_username_sf_other_add_image)
                ll_username_sf_other_add_image.setVisibility(View.VISIBLE)
                val ll_username_sf_other_add_ll = findViewById<AutoLinearLayout>(R.id.ll_username_sf_other_add_ll)
                ll_username_sf_other_add_ll.setVisibility(View.GONE)

                ImageLoader.glideLoader(StoreOpenActivity.mStoreOneBean?.idCardBackgroudImage, findViewById<ImageView>(R.id.ll_username_sf_other_add_image))
            }

        } else {
            StoreOpenActivity.mStoreOneBean = StoreOneBean()
        }
    }

    /**
     * Tints rows for entries in StoreOpenActivity.resonListBean that belong to this page. Only
     * entries with pageNum 1 count; rows 1 to 10 map to store_open_ll_1 to store_open_ll_10 and
     * get color_fff7f7. For example, pageNum 1 with rows 3 tints store_open_ll_3, while pageNum 2
     * or rows 11 changes nothing. Rows already tinted are never reset here.
     */
    fun loadColor() {
        if (StoreOpenActivity.resonListBean != null) {
            for (bean in StoreOpenActivity.resonListBean?.reasons!!) {
                if (bean.pageNum == 1) {
                    if (bean.rows == 1) {
                        findViewById<AutoRelativeLayout>(R.id.store_open_ll_1).setBackgroundColor(resources.getColor(R.color.color_fff7f7))
                    } else if (bean.rows == 2) {
                        findViewById<AutoRelativeLayout>(R.id.store_open_ll_2).setBackgroundColor(resources.getColor(R.color.color_fff7f7))
                    } else if (bean.rows == 3) {
                        findViewById<AutoRelativeLayout>(R.id.store_open_ll_3).setBackgroundColor(resources.getColor(R.color.color_fff7f7))
                    } else if (bean.rows == 4) {
                        findViewById<AutoRelativeLayout>(R.id.store_open_ll_4).setBackgroundColor(resources.getColor(R.color.color_fff7f7))
                    } else if (bean.rows == 5) {
                        findViewById<AutoRelativeLayout>(R.id.store_open_ll_5).setBackgroundColor(resources.getColor(R.color.color_fff7f7))
                    } else if (bean.rows == 6) {
                        findViewById<AutoRelativeLayout>(R.id.store_open_ll_6).setBackgroundColor(resources.getColor(R.color.color_fff7f7))
                    } else if (bean.rows == 7) {
                        findViewById<AutoRelativeLayout>(R.id.store_open_ll_7).setBackgroundColor(resources.getColor(R.color.color_fff7f7))
                    } else if (bean.rows == 8) {
                        findViewById<AutoRelativeLayout>(R.id.store_open_ll_8).setBackgroundColor(resources.getColor(R.color.color_fff7f7))
                    } else if (bean.rows == 9) {
                        findViewById<AutoRelativeLayout>(R.id.store_open_ll_9).setBackgroundColor(resources.getColor(R.color.color_fff7f7))
                    } else if (bean.rows == 10) {
                        findViewById<AutoRelativeLayout>(R.id.store_open_ll_10).setBackgroundColor(resources.getColor(R.color.color_fff7f7))
                    }
                }
            }
        }
    }


    /**
     * Branches on the request code: map picker, category picker, or one of the five photo codes,
     * which go to the upload helper.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A map result carries the address text, the coordinates and the province, city and area
        // names; all of them are written into the bean, with the coordinates turned into strings
        // (31.23 becomes "31.23").
        if (requestCode == REQUEST_SELECT_MAP) {//地图选择地址
            if (resultCode == Activity.RESULT_OK) {
                val address: String = data!!.getStringExtra("address")
                latitude = data.getDoubleExtra("latitude", 0.0)
                longitude = data.getDoubleExtra("longitude", 0.0)
                // The address goes into the et_pwd view, which is the same field the next-step
                // button checks for the address.
                val et_pwd = findViewById<TextView>(R.id.et_pwd)
                et_pwd.setText(address)

                val provinceName = data.getStringExtra("provinceName")
                val city = data.getStringExtra("city")
                val areaName = data.getStringExtra("areaName")

                if (StoreOpenActivity.mStoreOneBean != null) {
                    StoreOpenActivity.mStoreOneBean!!.shopAddress = address
                }
                if (StoreOpenActivity.mStoreOneBean != null) {
                    StoreOpenActivity.mStoreOneBean!!.latitude = latitude.toString()
                }
                if (StoreOpenActivity.mStoreOneBean != null) {
                    StoreOpenActivity.mStoreOneBean!!.longitude = longitude.toString()
                }
                if (StoreOpenActivity.mStoreOneBean != null) {
                    StoreOpenActivity.mStoreOneBean!!.provinceName = provinceName!!
                }
                if (StoreOpenActivity.mStoreOneBean != null) {
                    StoreOpenActivity.mStoreOneBean!!.cityName = city!!
                }
                if (StoreOpenActivity.mStoreOneBean != null) {
                    StoreOpenActivity.mStoreOneBean!!.areaName = areaName!!
                }
            } else {
                ToastUtil.showCente("未选择地址")
            }
        } else if (requestCode == REQUEST_SELECT_CATEGROY) {
            // The title is only shown and kept as shopTypeName, while the code goes to both
            // shopCode and the bean's shopType.
            if (resultCode == Activity.RESULT_OK) {
                val title: String = data!!.getStringExtra("title")
                val code: String = data.getStringExtra("code")

                shopCode = code
                val et_code = findViewById<TextView>(R.id.et_code)
                et_code.setText(title)
                if (StoreOpenActivity.mStoreOneBean != null) {
                    StoreOpenActivity.mStoreOneBean!!.shopType = code
                }
                if (StoreOpenActivity.mStoreOneBean != null) {
                    StoreOpenActivity.mStoreOneBean!!.shopTypeName = title
                }

            } else {
                ToastUtil.showCente("未选择店铺类型")
            }
        } else if (requestCode == IMAGE_UPLOAD_MEN || requestCode == IMAGE_UPLOAD_NEI || requestCode == IMAGE_UPLOAD_LOGO || requestCode == IMAGE_UPLOAD_ZHENG || requestCode == IMAGE_UPLOAD_FAN) {
            if (resultCode == Activity.RESULT_OK)
                imgUploadHelper?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Passes the system result to EasyPermission, which this fragment relies on to call
     * onPermissionGranted or onPermissionDenied with the same request code.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        //必须要调用
        EasyPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * The code that was requested decides the next step: location opens the map picker, and the
     * photo codes open the image helper under that same code.
     */
    override fun onPermissionGranted(requestCode: Int, perms: MutableList<String>) {
        when (requestCode) {
            LOC_PERMISSION -> activity!!.startActivityForResult(Intent(activity, SelectAddressByMapActivity::class.java), REQUEST_SELECT_MAP)
            // The face, inner and both ID card slots pass 480 and 640 to openImage, while the logo
            // slot below calls it without them.
            IMAGE_UPLOAD_MEN, IMAGE_UPLOAD_NEI, IMAGE_UPLOAD_ZHENG, IMAGE_UPLOAD_FAN -> imgUploadHelper?.openImage(requestCode,480,640)
            IMAGE_UPLOAD_LOGO -> imgUploadHelper?.openImage(requestCode)
        }
    }

    /**
     * Location gets its own message; a denial under any other code shows the camera failure
     * message.
     */
    override fun onPermissionDenied(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == LOC_PERMISSION) {
            ToastUtil.showCente("位置权限获取失败")
        } else {
            ToastUtil.showCente("获取相机权限失败")
        }
    }

    override fun storeApplyResult(baseResult: BaseResult) {

    }

    /**
     * The fetched bean is stored in the shared static field before loadData runs, because loadData
     * reads only that field.
     */
    override fun getStoreOneBeanResult(storeOneBean: StoreOneBean) {
        StoreOpenActivity.mStoreOneBean = storeOneBean
        loadData()
    }

    /**
     * The loading dialog is tied to the host activity, so show and dismiss must get the same
     * context.
     */
    override fun showLoading(s: String) {
        LoadDialog.show(activity as Context?, s)
    }

    override fun hideLoading() {
        LoadDialog.dismiss(activity as Context?)
    }

    /**
     * On a failed request with no bean yet, this creates an empty one so later writes and the
     * next-step checks have a bean to use; the error code and message are not used.
     */
    override fun showError(code: String?, errorMsg: String?) {
        if (StoreOpenActivity.mStoreOneBean == null) {
            StoreOpenActivity.mStoreOneBean = StoreOneBean()
        }
    }

    /**
     * Stores the uploaded URL in the bean field for that code: MEN is faceImage, NEI innerImage,
     * LOGO logoImage, ZHENG idCardFrontEndImage and FAN idCardBackgroudImage. It then shows that
     * slot's image, hides the placeholder and loads the URL back from the bean. Any other code is
     * ignored.
     */
    override fun onUploadImage(requestCode: Int, url: String?) {
        if (requestCode == IMAGE_UPLOAD_MEN) {
            if (StoreOpenActivity.mStoreOneBean != null) {
                StoreOpenActivity.mStoreOneBean!!.faceImage = url!!
            }
            val ll_username_men_photo_add_image = findViewById<ImageView>(R.id.ll_username_men_photo_add_image)
            ll_username_men_photo_add_image.setVisibility(View.VISIBLE)
            val ll_username_men_photo_add_ll = findViewById<AutoLinearLayout>(R.id.ll_username_men_photo_add_ll)
            ll_username_men_photo_add_ll.setVisibility(View.GONE)

            ImageLoader.glideLoader(StoreOpenActivity.mStoreOneBean?.faceImage, findViewById<ImageView>(R.id.ll_username_men_photo_add_image))
        } else if (requestCode == IMAGE_UPLOAD_NEI) {
            if (StoreOpenActivity.mStoreOneBean != null) {
                StoreOpenActivity.mStoreOneBean!!.innerImage = url!!
            }
            val ll_username_nei_photo_add_image = findViewById<ImageView>(R.id.ll_username_nei_photo_add_image)
            ll_username_nei_photo_add_image.setVisibility(View.VISIBLE)
            val ll_username_nei_photo_add_ll = findViewById<AutoLinearLayout>(R.id.ll_username_nei_photo_add_ll)
            ll_username_nei_photo_add_ll.setVisibility(View.GONE)

            ImageLoader.glideLoader(StoreOpenActivity.mStoreOneBean?.innerImage, findViewById<ImageView>(R.id.ll_username_nei_photo_add_image))
        } else if (requestCode == IMAGE_UPLOAD_LOGO) {
            if (StoreOpenActivity.mStoreOneBean != null) {
                StoreOpenActivity.mStoreOneBean!!.logoImage = url!!
            }
            val ll_username_logo_add_image = findViewById<ImageView>(R.id.ll_username_logo_add_image)
            ll_username_logo_add_image.setVisibility(View.VISIBLE)
            val ll_username_logo_add_ll = findViewById<AutoLinearLayout>(R.id.ll_username_logo_add_ll)
            ll_username_logo_add_ll.setVisibility(View.GONE)

            ImageLoader.glideLoader(StoreOpenActivity.mStoreOneBean?.logoImage, findViewById<ImageView>(R.id.ll_username_logo_add_image))
        } else if (requestCode == IMAGE_UPLOAD_ZHENG) {
            if (StoreOpenActivity.mStoreOneBean != null) {
                StoreOpenActivity.mStoreOneBean!!.idCardFrontEndImage = url!!
            }
            val ll_username_sf_add_image = findViewById<ImageView>(R.id.ll_username_sf_add_image)
            ll_username_sf_add_image.setVisibility(View.VISIBLE)
            val ll_username_sf_add_ll = findViewById<AutoLinearLayout>(R.id.ll_username_sf_add_ll)
            ll_username_sf_add_ll.setVisibility(View.GONE)

            ImageLoader.glideLoader(StoreOpenActivity.mStoreOneBean?.idCardFrontEndImage, findViewById<ImageView>(R.id.ll_username_sf_add_image))
        } else if (requestCode == IMAGE_UPLOAD_FAN) {
            if (StoreOpenActivity.mStoreOneBean != null) {
                StoreOpenActivity.mStoreOneBean!!.idCardBackgroudImage = url!!
            }
            val ll_username_sf_other_add_image = findViewById<ImageView>(R.id.ll_username_sf_other_add_image)
            ll_username_sf_other_add_image.setVisibility(View.VISIBLE)
            val ll_username_sf_other_add_ll = findViewById<AutoLinearLayout>(R.id.ll_username_sf_other_add_ll)
            ll_username_sf_other_add_ll.setVisibility(View.GONE)

            ImageLoader.glideLoader(StoreOpenActivity.mStoreOneBean?.idCardBackgroudImage, findViewById<ImageView>(R.id.ll_username_sf_other_add_image))
        }

    }

    /**
     * Takes the host as the page-change listener only if it implements OnChangePageListener;
     * otherwise the listener stays null.
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is OnChangePageListener) {
            listener = context
        }
    }

    /**
     * Drops the reference to the host when the fragment detaches, so onClick cannot reach a
     * detached activity through it.
     */
    override fun onDetach() {
        super.onDetach()
        if (listener != null) {
            listener = null
        }
    }
}
