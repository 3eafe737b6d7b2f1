/*
 * Hosts three StorePhotoFragment pages for one shop, picked by a radio group, and runs a shared
 * edit mode for deleting photos. inPutBool holds the edit-mode state: the right header text either
 * enters edit mode or, when already in it, asks the visible page to delete. The back icon either
 * leaves edit mode or finishes. Switching pages leaves edit mode first and clears the old page's
 * checks. selectIndex tracks the visible page, so deletes and forwarded activity results reach it.
 */
package com.lormelor.hszxproject.ui.store.shop.photo

import android.content.Intent

import com.lormelor.hszxproject.R
import com.mg.mvp.base.BaseActivity
import kotlinx.android.synthetic.main.activity_store_photo.*

class StorePhotoActivity : BaseActivity() {

    companion object {
        /**
         * Kept in the companion object, so the edit-mode flag is one value for the class, not one
         * per activity instance; every reader unwraps it with !!.
         */
        var inPutBool: Boolean? = false
    }

    var shopId = ""
    var fragments: ArrayList<StorePhotoFragment>? = null
    // Index into fragments of the page now shown; it starts at 0 to match the switchFragment(0)
    // call in initView.
    var selectIndex = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_store_photo
    }

    override fun initPresenter() {

    }

    override fun initView() {
        shopId = intent.getStringExtra("shopId")
        tv_title.text = "店铺图册"
        initListener()
        // addFragment must run before switchFragment, which reads fragments with !!.
        addFragment()
        switchFragment(0)
    }

    fun initListener() {
        // Radio ids map to page indexes 0, 1 and 2, the order in which addFragment creates the
        // pages.
        rl_tj.setOnCheckedChangeListener { _, i ->
            when (i) {
                com.lormelor.partner.R.id.rb_tj_sh -> {
                    switchFragment(0)
                }
                com.lormelor.partner.R.id.rb_tj_dp -> {
                    switchFragment(1)
                }

                com.lormelor.partner.R.id.rb_tj_ddsh -> {
                    switchFragment(2)
                }
            }
        }

        iv_back.setOnClickListener {
            // In edit mode, back restores the normal header icon, text and black color instead of
            // closing.
            if (inPutBool!!) {
                inPutBool = false
                iv_back.setImageResource(R.mipmap.fanhui_heise)
                tv_right.text = "编辑"
                tv_right.setTextColor(resources.getColor(R.color._000000))
            } else {
                finish()
            }
        }

        tv_right.setOnClickListener {
            if (inPutBool!!) {
                fragments!!.get(selectIndex).deleteImage()
            } else {
                inPutBool = true
                iv_back.setImageResource(R.mipmap.run_gift_show_cancel)
                tv_right.text = "删除"
                tv_right.setTextColor(resources.getColor(R.color._ff0000))
            }
        }
    }


    fun addFragment() {
        fragments = ArrayList()
        // The first newInstance argument is the page index 0 to 2, and all three pages share
        // shopId.
        fragments!!.add(StorePhotoFragment.newInstance(0, shopId))
        fragments!!.add(StorePhotoFragment.newInstance(1, shopId))
        fragments!!.add(StorePhotoFragment.newInstance(2, shopId))
    }

    fun switchFragment(position: Int) {
        // Checks are cleared on the page being left, because selectIndex still points at it until
        // it is reassigned below.
        if (inPutBool!!) {
            fragments!!.get(selectIndex).clearCheck()
            inPutBool = false
            iv_back.setImageResource(R.mipmap.fanhui_heise)
            tv_right.text = "编辑"
            tv_right.setTextColor(resources.getColor(R.color._000000))
        }
        selectIndex = position
        val transaction = supportFragmentManager.beginTransaction()
        val size = fragments!!.size
        for (i in 0 until size) { // 显示选中的fragment，隐藏其余已添加的fragment
            if (i == position) {
                // A page is added to store_framgent, tagged with its index, only the first time it
                // is chosen. After that it is only shown or hidden, so the fragment is reused, not
                // rebuilt, on each switch.
                if (fragments!!.get(i).isAdded) {
                    transaction.show(fragments!!.get(i))
                } else {
                    transaction.add(R.id.store_framgent, fragments!!.get(i), position.toString())
                }
            } else {
                if (fragments!!.get(i).isAdded) {
                    transaction.hide(fragments!!.get(i))
                }
            }
        }

        transaction.commitAllowingStateLoss()
        // Executing pending transactions at once makes the add, show and hide take effect before
        // this method returns.
        supportFragmentManager.executePendingTransactions()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        fragments!!.get(selectIndex).onActivityResult(requestCode, resultCode, data)
    }
}
