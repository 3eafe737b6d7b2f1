/*
 * Displays one photo in the viewer pager: newInstance stores its StorePhotoBean in the fragment
 * arguments, and initView reads it back and loads its url into img1.
 */
package com.lormelor.hszxproject.ui.store.shop.photo

import android.os.Bundle

import com.lormelor.hszxproject.R
import com.lormelor.hszxproject.data.remote.ktbean.StorePhotoBean
import com.lormelor.hszxproject.helper.imgloader.ImageLoader
import com.mg.mvp.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_store_query_photo.*

/**
 * 图片查看
 */
class StoreQueryPhotoFragment : BaseFragment() {
    companion object {
        fun newInstance(storePhotoBean: StorePhotoBean): StoreQueryPhotoFragment {
            val fragment = StoreQueryPhotoFragment()
            val args = Bundle()
            // Keeping the bean in arguments rather than a field lets it survive the system
            // recreating the fragment.
            args.putSerializable("storePhotoBean", storePhotoBean)
            fragment.arguments = args
            return fragment
        }
    }

    private var storePhotoBean: StorePhotoBean? = null

    override fun getLayoutResource(): Int {
        return R.layout.fragment_store_query_photo
    }

    override fun initPresenter() {

    }

    override fun initView() {
        val arguments = arguments
        // Both image-resource arguments to glideLoader get the same mipmap, and enable() is called
        // on img1 once the load is requested.
        storePhotoBean = arguments!!.getSerializable("storePhotoBean") as StorePhotoBean?
        ImageLoader.glideLoader(
                storePhotoBean!!.url, R.mipmap.wode_morentouxiang, R.mipmap.wode_morentouxiang, img1
        )
        img1.enable()
    }

}
