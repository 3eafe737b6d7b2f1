/*
 * Drives one page of a multi-page store-opening flow: it shows, edits and submits the business
 * licence data kept in the static StoreOpenActivity.mStoreOneBean, which other pages can also
 * read. On start, initView fills the form from that bean if it exists, or asks the presenter to
 * fetch it; getStoreOneBeanResult then stores the bean and calls loadData. Tapping either image
 * slot requests permissions through EasyPermission, then opens the picker through imgUploadHelper.
 * The picker result comes back through onActivityResult, and onUploadImage writes the uploaded URL
 * into the bean. The submit button checks the fields, copies them into the bean, adds the login
 * name and calls storeApply; a success result with code 0 asks the host activity to switch pages.
 */
package com.lormelor.hszxproject.ui.store.open.two

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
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
import com.lormelor.hszxproject.utils.SelectTimeUtils
import com.lormelor.hszxproject.utils.StringUtils
import com.lormelor.hszxproject.utils.ToastUtil
import com.mg.mvp.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_store_open_two.*

/**
 * 资质审核页面
 */
class StoreOpenTwoFragment : BaseFragment(),
    View.OnClickListener, EasyPermission.PermissionCallback,
    StoreOpenOneContract.StoreOpenOneView, NimUploadImgHelper.OnUploadImageListener,
    SelectTimeUtils.OnSelectTimeListener {
    //营业执照照片上传
    private val IMAGE_UPLOAD_YY = 1205
    // Second request code. Each code follows its image slot through the permission request, the
    // picker result and the upload callback, so the two values must stay different.
    private val IMAGE_UPLOAD_TS = 1206
    // Created at the end of initView; the null-safe calls in onActivityResult and
    // onPermissionGranted do nothing until then.
    var imgUploadHelper: NimUploadImgHelper?=null
    // initView dereferences this with !!, so initPresenter must have run before initView.
    var mPresenter: StoreOpenOnePresenterImpl? = null
    // Set in onAttach only when the host context implements OnChangePageListener; otherwise the
    // page change after a successful submit is skipped.
    var listener: OnChangePageListener? = null
    override fun initPresenter() {
        mPresenter = StoreOpenOnePresenterImpl(this)
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_store_open_two
    }

    override fun initView() {
        et_userName_time.setOnClickListener(this)
        ll_username_time_select.setOnClickListener(this)
        register_btn.setOnClickListener(this)
        ll_username_yy_add_image.setOnClickListener(this)
        ll_username_yy_add_ll.setOnClickListener(this)
        ll_username_ts_add_image.setOnClickListener(this)
        ll_username_ts_add_ll.setOnClickListener(this)
        // The bean lives on StoreOpenActivity, so a bean loaded earlier is reused. Otherwise it is
        // fetched, and the result arrives in getStoreOneBeanResult, which calls loadData.
        if (StoreOpenActivity.mStoreOneBean != null) {
            loadData()
        } else {
            //获取资质审核信息
            mPresenter!!.getStoreOneBean(UserManager.getInstance().userId.toString())
        }
        imgUploadHelper = NimUploadImgHelper(activity, this)
    }

    private fun loadData() {
        // Each image slot shows either the loaded picture or its add placeholder, never both.
        if(StoreOpenActivity.mStoreOneBean!=null){
            if (StringUtils.isEmpty(StoreOpenActivity.mStoreOneBean?.businessLicenseImage)) {
                ll_username_yy_add_image.visibility = View.GONE
                ll_username_yy_add_ll.visibility = View.VISIBLE
            } else {
                ll_username_yy_add_image.visibility = View.VISIBLE
                ll_username_yy_add_ll.visibility = View.GONE
                ImageLoader.glideLoader(
                    StoreOpenActivity.mStoreOneBean?.businessLicenseImage,
                    ll_username_yy_add_image
                )
            }
            et_userName_shty.setText(StoreOpenActivity.mStoreOneBean?.businessLicenseNumber)
            et_userName_name.setText(StoreOpenActivity.mStoreOneBean?.businessName)
            et_userName_time.setText(StoreOpenActivity.mStoreOneBean?.licenseTime)
            if (StringUtils.isEmpty(StoreOpenActivity.mStoreOneBean?.specialImage)) {
                ll_username_ts_add_image.visibility = View.GONE
                ll_username_ts_add_ll.visibility = View.VISIBLE
            } else {
                ll_username_ts_add_image.visibility = View.VISIBLE
                ll_username_ts_add_ll.visibility = View.GONE
                ImageLoader.glideLoader(
                    StoreOpenActivity.mStoreOneBean?.specialImage,
                    ll_username_ts_add_image
                )
            }
        }else{
            // Creates an empty bean so that later writes through ?. in onClick, onUploadImage and
            // onSelectTime are not dropped.
            StoreOpenActivity.mStoreOneBean = StoreOneBean()
        }
    }
    // Highlights rows 1 to 5 that have a reason entry with pageNum 2; other row numbers and other
    // pages are ignored. reasons!! throws if resonListBean exists but its reasons list is null.
    fun loadColor(){
        if(StoreOpenActivity.resonListBean!=null){
            for (bean in StoreOpenActivity.resonListBean!!.reasons!!) {
                if (bean.pageNum == 2) {
                    when (bean.rows) {
                        1 -> store_open_ll_1.setBackgroundColor(resources.getColor(R.color.color_fff7f7))
                        2 -> store_open_ll_2.setBackgroundColor(resources.getColor(R.color.color_fff7f7))
                        3 -> store_open_ll_3.setBackgroundColor(resources.getColor(R.color.color_fff7f7))
                        4 -> store_open_ll_4.setBackgroundColor(resources.getColor(R.color.color_fff7f7))
                        5 -> store_open_ll_5.setBackgroundColor(resources.getColor(R.color.color_fff7f7))
                        else -> {
                        }
                    }
                }
            }
        }

    }

    override fun onClick(v: View?) {
        // v!! throws on a null view; ids not listed here fall through and do nothing.
        when (v!!.id) {
            R.id.ll_username_time_select,
            R.id.et_userName_time -> {
                // The picked date comes back in onSelectTime.
                SelectTimeUtils.showSelectTime(activity, this)
            }
            // Both views of the first slot start the same permission flow under IMAGE_UPLOAD_YY.
            R.id.ll_username_yy_add_ll,
            R.id.ll_username_yy_add_image -> {
                //进行相机权限的申请
                EasyPermission
                    .with(this)
                    //添加请求code
                    .addRequestCode(IMAGE_UPLOAD_YY)
                    .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                    .rationale("请求权限")
                    //发起请求
                    .request()
            }
            // Same flow as above, but IMAGE_UPLOAD_TS routes the result to the second image slot.
            R.id.ll_username_ts_add_ll,
            R.id.ll_username_ts_add_image -> {
                //进行相机权限的申请
                EasyPermission
                    .with(this)
                    //添加请求code
                    .addRequestCode(IMAGE_UPLOAD_TS)
                    .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                    .rationale("请求权限")
                    //发起请求
                    .request()
            }
            R.id.register_btn -> {
                // Checks run in this order, and the first failure shows a toast and stops. The
                // licence image must already be set by onUploadImage. The second image is not
                // checked, so submitting without it is allowed.
                if (StringUtils.isEmpty(StoreOpenActivity.mStoreOneBean?.businessLicenseImage)) {
                    ToastUtil.showCente("营业执照不能为空")
                    return
                }
                if (StringUtils.isEmpty(et_userName_shty.text.toString())) {
                    ToastUtil.showCente("社会统一信用码不能为空")
                    return
                } else {
                    // Stored uppercased; for example, a typed "91abc" becomes "91ABC" in the bean.
                    StoreOpenActivity.mStoreOneBean?.businessLicenseNumber =
                        et_userName_shty.text.toString().toUpperCase()
                }
                if (StringUtils.isEmpty(et_userName_name.text.toString())) {
                    ToastUtil.showCente("公司名称不能为空")
                    return
                } else {
                    StoreOpenActivity.mStoreOneBean?.businessName =
                        et_userName_name.text.toString()
                }
                // Only checks that the field is not empty. The bean's licenseTime is written in
                // onSelectTime, not here.
                if (StringUtils.isEmpty(et_userName_time.text.toString())) {
                    ToastUtil.showCente("执照有效时间不能为空")
                    return
                }
                // Submission needs a login name from UserManager; without the user info or its
                // loginName, nothing is sent.
                if (UserManager.getInstance().getmUserInfoBean() != null && UserManager.getInstance().getmUserInfoBean().loginName != null) {
                    StoreOpenActivity.mStoreOneBean!!.loginName =
                        UserManager.getInstance().getmUserInfoBean().loginName
                } else {
                    ToastUtil.showCente("登录名获取失败")
                    return
                }
                // The bean is non-null here because both the fetch path and showError create it.
                // The reply comes back in storeApplyResult.
                mPresenter!!.storeApply(StoreOpenActivity.mStoreOneBean!!)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results for the two upload codes reach the helper, so a cancelled pick is
        // ignored.
        if ((requestCode == IMAGE_UPLOAD_YY || requestCode == IMAGE_UPLOAD_TS) && resultCode == Activity.RESULT_OK) {
            imgUploadHelper?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // EasyPermission then calls onPermissionGranted or onPermissionDenied with the same
        // request code.
        EasyPermission.onRequestPermissionsResult(
            this,
            requestCode,
            permissions,
            grantResults
        )
    }

    override fun onPermissionGranted(requestCode: Int, perms: MutableList<String>?) {
        //成功打开相机
        if (requestCode == IMAGE_UPLOAD_YY||requestCode == IMAGE_UPLOAD_TS) {
            // The request code is passed through so that onUploadImage knows which slot the URL
            // belongs to.
            imgUploadHelper?.openImage(requestCode)
        }
    }

    override fun onPermissionDenied(requestCode: Int, perms: MutableList<String>?) {
        // Any denial, for either slot, shows the same message.
        ToastUtil.showCente("获取相机权限失败")
    }

    override fun getStoreOneBeanResult(it: StoreOneBean) {
        StoreOpenActivity.mStoreOneBean = it
        loadData()
    }

    override fun storeApplyResult(it: BaseResult) {
        // Any other code does nothing here, so the page stays as it is.
        if(it.code==0){
            ToastUtil.showCente("提交成功等待审核结果")
            listener?.onChange(2)
        }
    }

    override fun showLoading(msg: String) {
        LoadDialog.show(activity,msg)
    }

    override fun hideLoading() {
        LoadDialog.dismiss(activity)
    }

    override fun showError(errorCode: String?, msg: String?) {
        ToastUtil.showCente(msg)
        // After a failed fetch, this creates an empty bean so that the form can still be filled
        // and submitted.
        if (StoreOpenActivity.mStoreOneBean == null) {
            StoreOpenActivity.mStoreOneBean = StoreOneBean()
        }
    }

    override fun onUploadImage(requestCode: Int, url: String?) {
        if(requestCode==IMAGE_UPLOAD_YY){
            // url!! throws if the helper reports a null URL. The image view is updated only after
            // the bean holds the URL.
            StoreOpenActivity.mStoreOneBean?.businessLicenseImage=url!!
            ll_username_yy_add_image.visibility = View.VISIBLE
            ll_username_yy_add_ll.visibility = View.GONE
            ImageLoader.glideLoader(
                StoreOpenActivity.mStoreOneBean?.businessLicenseImage,
                ll_username_yy_add_image
            )
        }else if(requestCode==IMAGE_UPLOAD_TS){
            StoreOpenActivity.mStoreOneBean?.specialImage=url!!
            ll_username_ts_add_image.visibility = View.VISIBLE
            ll_username_ts_add_ll.visibility = View.GONE
            ImageLoader.glideLoader(
                StoreOpenActivity.mStoreOneBean?.specialImage,
                ll_username_ts_add_image
            )
        }
    }

    // The bean keeps the picked string exactly as shown in the field.
    override fun onSelectTime(time: String) {
        et_userName_time.setText(time)
        val s = "$time 00:00:00"
        StoreOpenActivity.mStoreOneBean?.licenseTime= time
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Only a host that implements OnChangePageListener can receive the page change.
        if(context is OnChangePageListener){
            listener = context as OnChangePageListener
        }
    }
    override fun onDetach() {
        super.onDetach()
        // Dropping the reference means a late storeApplyResult after detach does not reach the old
        // activity.
        if(listener!=null){
            listener = null
        }
    }

}
