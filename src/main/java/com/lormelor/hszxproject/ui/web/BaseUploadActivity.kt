/*
 * An abstract base activity lets a subclass offer a dialog for adding a store image or video. The
 * picked result is routed to the matching upload helper, and the URL the helper returns is
 * registered with the store through the presenter. The flow runs from selectAll to the helper's
 * picker, then onActivityResult, then onUploadImage or onUploadVedio, then storeImageUpload, then
 * a result callback, and finally uploadSuccess or a toast. initPresenter and initView must both
 * have run before this flow starts, because the presenter and helpers are used with !!.
 */
package com.lormelor.hszxproject.ui.web

import android.app.Activity
import android.content.Intent

import com.lormelor.hszxproject.data.cache.UserManager
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult
import com.lormelor.hszxproject.data.remote.ktbean.StorePhotoListBean
import com.lormelor.hszxproject.ui.login.two.StorePhotoContract
import com.lormelor.hszxproject.ui.login.two.StorePhotoPresenterImpl
import com.lormelor.hszxproject.ui.widget.LoadDialog
import com.lormelor.hszxproject.utils.NimUploadImgHelper
import com.lormelor.hszxproject.utils.NumUploadVedioHelper
import com.lormelor.hszxproject.utils.ToastUtil
import com.mg.mvp.base.BaseActivity
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog

abstract class BaseUploadActivity : BaseActivity() , NimUploadImgHelper.OnUploadImageListener
    , NumUploadVedioHelper.OnUploadVedioListener ,StorePhotoContract.StorePhotoView{

    // Created in initPresenter; both upload callbacks dereference it with !!.
    var mPresenter: StorePhotoPresenterImpl? = null
    var shopId: String = ""//门店id

    // Both helpers are built in initView and receive this activity as their listener, which is how
    // their URLs come back to onUploadImage and onUploadVedio.
    var nimUploadImgHelper: NimUploadImgHelper? = null
    var nimUploadVedioHelper: NumUploadVedioHelper? = null
    // The image picker is opened with this code, and onActivityResult matches it to send the
    // result back to the image helper.
    private val UPLOAD_IMAGE = 1000
    private val UPLOAD_VIDEO = 1001


    override fun initPresenter() {
        mPresenter = StorePhotoPresenterImpl(this)
    }

    override fun initView() {
        // shopId is filled from the logged-in user here; until initView runs, and for a guest who
        // has no user, it stays empty, and uploads send it as the store id.
        shopId = UserManager.getInstance().getmUserInfoBean()?.shopId?.toString() ?: ""
        this.nimUploadVedioHelper = NumUploadVedioHelper(this, this)
        this.nimUploadImgHelper=NimUploadImgHelper(this, this)

    }

    // A code of 0 is success and hands the text to the subclass; any other code shows the server's
    // message instead.
    override fun storeImageUploadResult(baseResult: BaseResult) {
        if (baseResult.code == 0) {
            uploadSuccess("上传图片成功")
        } else {
            ToastUtil.showCente(baseResult.message)
        }
    }



    override fun getListImagesResult(arrayList: StorePhotoListBean) {
    }

    override fun storeImageRemoveResult(baseResult: BaseResult) {
        if (baseResult.code== 0) {
            uploadSuccess("上传视频成功")
        } else {
            ToastUtil.showCente(baseResult.message)
        }
    }

    /**上传成功*/
   abstract fun uploadSuccess(text:String)


    override fun showLoading(s: String) {
        LoadDialog.show(this,s)
    }

    override fun hideLoading() {
        LoadDialog.dismiss(this)
    }

    // The toast is wrapped so that a failure while showing an error is only logged.
    override fun showError(code: String?, errorMsg: String?) {
        try {
            ToastUtil.showCente(errorMsg)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // The last argument is "1" here and "2" in onUploadVedio, which is the only difference between
    // the two calls.
    override fun onUploadImage(requestCode: Int, url: String?) {
        //number 直接写死
        mPresenter!!.storeImageUpload(shopId, url!!, "1", "1")
    }

    override fun onUploadVedio(requestCode: Int, url: String?) {
        /**number 直接写死*/
        mPresenter!!.storeImageUpload(shopId, url!!, "1", "2")
    }

    /*选择图片/视频后的回调*/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result reaches a helper only when resultCode is RESULT_OK, so a cancelled pick never
        // reaches either helper.
        if (requestCode == UPLOAD_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                this.nimUploadImgHelper!!.onActivityResult(requestCode, resultCode, data)
            }
        } else if ((requestCode == 100 || requestCode == 101) && resultCode == Activity.RESULT_OK) {
            this.nimUploadVedioHelper!!.onActivityResult(requestCode, resultCode, data)
        }
    }


    /*上传图片或视频的选择框*/
    fun selectAll() {
        // Each item's lambda runs only when tapped, opening the image or video picker with its
        // request code.
        val dialog = CustomAlertDialog(this)
        dialog.setTitle("选择添加类型")
        dialog.addItem("添加图片") { nimUploadImgHelper!!.openImage(UPLOAD_IMAGE,false) }
        dialog.addItem("添加视频") { nimUploadVedioHelper!!.showVedioSelect(UPLOAD_VIDEO) }
        dialog.show()
    }


}
