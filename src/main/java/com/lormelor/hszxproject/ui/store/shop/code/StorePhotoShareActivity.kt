/*
 * Shows a share screen for a shop. It reads a ShareShopLinkBean from the launching intent, asks
 * StorePhotoSharePresenterImpl for a list of image URLs, and displays the first one in the image
 * view. A click either shares the shop link, using the bean's name, image and qrUrl, or shares the
 * loaded image; the image share's callback downloads it to a timestamped PNG on a background
 * thread. shareShopLinkBean and imageShare are the state these paths share. initPresenter must run
 * before initView, because initView calls the presenter through !!.
 */
package com.lormelor.hszxproject.ui.store.shop.code

import android.content.Intent
import android.net.Uri
import android.view.View

import com.lormelor.hszxproject.R
import com.lormelor.hszxproject.data.remote.api.OkHttpUtils
import com.lormelor.hszxproject.data.remote.app.Const
import com.lormelor.hszxproject.data.remote.bean.request.ShareShopLinkBean
import com.lormelor.hszxproject.helper.imgloader.ImageLoader
import com.lormelor.hszxproject.helper.share.ShareUtils
import com.lormelor.hszxproject.ui.login.two.StorePhotoShareContract
import com.lormelor.hszxproject.ui.login.two.StorePhotoSharePresenterImpl
import com.lormelor.hszxproject.ui.widget.LoadDialog
import com.lormelor.hszxproject.utils.ToastUtil
import com.lormelor.hszxproject.utils.UIUtils
import com.mg.mvp.base.BaseActivity
import com.mg.mvp.baserx.RxObserver

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_shop_photo_share.*

import java.io.File
import java.util.ArrayList

class StorePhotoShareActivity: BaseActivity(), View.OnClickListener,StorePhotoShareContract.StorePhotoShareView {
    /**
     * First URL from the presenter's result. It stays null until shareShopLinkResult runs, and the
     * save callback in onClick dereferences it with !!.
     */
    var imageShare: String? = null
    var mPresenter:StorePhotoSharePresenterImpl? = null

    /**
     * Set in initView from the intent extra. Every share branch in onClick dereferences it, so the
     * extra must be present.
     */
    var shareShopLinkBean: ShareShopLinkBean? = null

    override fun initPresenter() {
        mPresenter = StorePhotoSharePresenterImpl(this)
    }

    override fun getLayoutId(): Int {
        return  R.layout.activity_shop_photo_share
    }

    override fun initView() {
         shareShopLinkBean = intent.getSerializableExtra("shareShopLinkBean") as ShareShopLinkBean?

        iv_back.setOnClickListener(this)
        tv_right.setOnClickListener(this)
        shop_photo_share_link.setOnClickListener(this)
        shop_photo_share_img.setOnClickListener(this)

        // The request starts as soon as the view is built. Success comes back through
        // shareShopLinkResult and failure through showError.
        mPresenter!!.shareShopLink(shareShopLinkBean!!)
    }

    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.iv_back -> finish()
            R.id.shop_photo_share_link -> ShareUtils.showSharePhotoLink(this,shareShopLinkBean!!.shopName,"快来我的店铺看看吧!!",shareShopLinkBean!!.shopImg,shareShopLinkBean!!.qrUrl)
            // The click listener handed to showSharePhoto performs the save. The file name is
            // "hszx_" plus the current time as a 14-digit yyyyMMddHHmmss stamp plus ".png", so
            // saves made in different seconds don't share a name.
            R.id.shop_photo_share_img -> ShareUtils.showSharePhoto(this,shareShopLinkBean!!.shopName,"",imageShare,"", View.OnClickListener {
                saveImageToPath(imageShare!!,"hszx_" + UIUtils.dateToStr(System.currentTimeMillis(),"yyyyMMddHHmmss") + ".png")
        })
        }
    }

    override fun shareShopLinkResult(string: ArrayList<String>) {
         // Only the first URL is used, and an empty list makes get(0) throw.
         imageShare = string.get(0)
        ImageLoader.glideLoader(imageShare,image)
    }

    override fun showLoading(s: String) {
        LoadDialog.show(this, s)
    }

    override fun hideLoading() {
        LoadDialog.dismiss(this)
    }

    override fun showError(code: String?, errorMsg: String?) {
        ToastUtil.showCente(errorMsg)
        // When the request fails, imageShare stays null and there is no image to share, so the
        // image-share entry is hidden.
        shop_photo_share_img.visibility = View.GONE
    }

    /**
     * Shows a dialog, then calls OkHttpUtils.downloadImage and dismisses the dialog on both the
     * result path and the error path. A result of 1 counts as success.
     */
    private fun saveImageToPath(url: String, fileName: String) {
        LoadDialog.show(this, "正在保存图片")
        // The download runs on the io scheduler; the observer touches the dialog and toasts, so it
        // runs on the main thread.
        Observable.create(ObservableOnSubscribe<Int> { emitter ->
            val result = OkHttpUtils.getInstance().downloadImage(url, fileName)
            emitter.onNext(result)
            emitter.onComplete()
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : RxObserver<Int>() {
                    override fun _onError(code: String, message: String) {
                        LoadDialog.dismiss(this@StorePhotoShareActivity)
                        ToastUtil.showCente(message)
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(result: Int) {
                        LoadDialog.dismiss(this@StorePhotoShareActivity)
                        // Any result other than 1, including 0, takes the failure branch.
                        if (result == 1) {
                            ToastUtil.showCente("图片保存成功,目录:${Const.getExtraDataDir()}/$fileName")
                            // The file is looked up at the same directory-plus-name path that the
                            // toast reports.
                            val file = File(Const.getExtraDataDir() + "/" + fileName)
                            // Let the media scanner pick up the saved image
                            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                            intent.data = Uri.fromFile(file)
                            sendBroadcast(intent)
                        } else {
                            ToastUtil.showCente("图标保存失败")
                        }
                    }

                    override fun onComplete() {
                    }
                })
    }
}
