/*
 * Shows a swipeable pager of photos from the photoList extra, opening on the photo whose id
 * matches the id extra. One StoreQueryPhotoFragment is built per photo, and the title shows the
 * 1-based position over the total, updated on each page change.
 */
package com.lormelor.hszxproject.ui.store.shop.photo

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager

import com.lormelor.hszxproject.R
import com.lormelor.hszxproject.data.remote.ktbean.StorePhotoBean
import com.mg.mvp.base.BaseActivity
import kotlinx.android.synthetic.main.activity_store_query_photo.*

/**
 * 图片查看
 */
class StoreQueryPhotoActivity : BaseActivity() {

    var photoList: ArrayList<StorePhotoBean>? = null
    var id: String? = null
    var selectIndex = 0
    var fragments: ArrayList<Fragment>? = ArrayList<Fragment>()
    var mAdapter: FragmentPagerAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_store_query_photo
    }

    override fun initPresenter() {

    }

    override fun initView() {
        photoList = intent.getSerializableExtra("photoList") as ArrayList<StorePhotoBean>?
        id = intent.getStringExtra("id")
        // i ends as the index of the last photo whose id equals id, or stays 0 with no match. For
        // example, ids a, b, c with id b give i = 1 and the title 2/3.
        var i = 0
        val size = photoList!!.size
        for (ii in 0 until size) {
            fragments!!.add(StoreQueryPhotoFragment.newInstance(photoList!!.get(ii)))
            if (photoList!!.get(ii).id == id) {
                i = ii
            }
        }
        tv_title.text = "${(i + 1)}" + "/" + photoList!!.size

        // The adapter serves the prebuilt fragments list, so its count and order follow photoList.
        mAdapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                return fragments!!.size
            }

            override fun getItem(arg0: Int): Fragment {
                return fragments!!.get(arg0)
            }
        }
        viewpager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(arg0: Int) {
            }

            override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {
            }

            override fun onPageSelected(position: Int) {
                tv_title.text = "${(position + 1)}" + "/" + photoList!!.size
            }

        })
        // The adapter is set before currentItem because ViewPager ignores a current item change
        // while it has no adapter.
        viewpager.adapter = mAdapter
        viewpager.currentItem = i

        iv_back.setOnClickListener {
            finish()
        }
    }
}
