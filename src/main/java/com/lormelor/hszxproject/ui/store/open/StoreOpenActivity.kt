/*
 * Hosts three store-opening pages as fragments in one container and switches between them through
 * a radio group. The group's listener calls switchFragment, which shows the chosen page and hides
 * the others. Pages call onChange to move on: it checks a button, which goes through that
 * listener, and then calls the page's loadColor. The companion object holds state shared with the
 * pages and is reset on destroy.
 */
package com.lormelor.hszxproject.ui.store.open

import android.content.Intent
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.lormelor.hszxproject.MyApplication
import com.lormelor.hszxproject.R
import com.lormelor.hszxproject.data.remote.ktbean.ResonAduitListBean
import com.lormelor.hszxproject.data.remote.ktbean.StoreOneBean
import com.lormelor.hszxproject.ui.store.open.one.StoreOpenOneFragment
import com.lormelor.hszxproject.ui.store.open.three.StoreOpenThreeFragment
import com.lormelor.hszxproject.ui.store.open.two.StoreOpenTwoFragment
import com.mg.mvp.base.BaseActivity
import com.mg.mvp.base.BaseFragment

class StoreOpenActivity : BaseActivity(),OnChangePageListener {
    var fragments: ArrayList<BaseFragment>? = null
    /**
     * Index into fragments of the visible page; onActivityResult forwards results to this page.
     */
    var selectIndex = 0

    var storeOneFragment: StoreOpenOneFragment? = null
    var storeTwoFragment: StoreOpenTwoFragment? = null
    var storeThreeFragment: StoreOpenThreeFragment? = null
    /**
     * Read from the launch intent, defaulting to 0, and passed to the third page.
     */
    var shopkeeper : Int = 0


    override fun initView() {
       shopkeeper = intent.getIntExtra("shopkeeper",0)
        // Listener and page list come before the first switch, because switchFragment dereferences
        // fragments and checking a button below must reach the listener.
        initListener()
        addFragment()
        switchFragment(selectIndex)
        // shopkeeper states 2 and 5 open directly on the third page
        if (shopkeeper == 2 || shopkeeper == 5) {
            isRefrsh = true
            // Checking this button fires the radio group listener, which switches to page index 2.
            findViewById<RadioButton>(R.id.rb_tj_ddsh).isChecked = true
        }


    }

    fun initListener() {
        findViewById<RadioGroup>(R.id.rl_tj).setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.rb_tj_ddsh -> switchFragment(2)
                R.id.rb_tj_dp -> switchFragment(1)
                R.id.rb_tj_sh -> switchFragment(0)
                else -> {
                }
            }
        }

        findViewById<TextView>(R.id.loginRegisterTxt).setOnClickListener {
            MyApplication.getInstance().logOut()
            finish()
        }
    }

    fun addFragment() {
        fragments = ArrayList()
        storeOneFragment = StoreOpenOneFragment()
        fragments?.add(storeOneFragment!!)
        storeTwoFragment = StoreOpenTwoFragment()
        fragments?.add(storeTwoFragment!!)
        storeThreeFragment = StoreOpenThreeFragment.newInstance(shopkeeper)
        fragments?.add(storeThreeFragment!!)
    }

    override fun initPresenter() {}
    override fun getLayoutId(): Int {
        return R.layout.activity_store_open
    }

    /**
     * 切换
     */
    fun switchFragment(position: Int) {

        selectIndex = position
        // On pages 0 and 1 only their two buttons respond to taps; on page 2 only the third button
        // does.
        if (selectIndex == 0 || selectIndex == 1) {
            findViewById<RadioButton>(R.id.rb_tj_sh).isClickable = true

            findViewById<RadioButton>(R.id.rb_tj_dp).isClickable = true
            findViewById<RadioButton>(R.id.rb_tj_ddsh).isClickable = false
        } else {
            findViewById<RadioButton>(R.id.rb_tj_sh).isClickable = false

            findViewById<RadioButton>(R.id.rb_tj_dp).isClickable = false
            findViewById<RadioButton>(R.id.rb_tj_ddsh).isClickable = true
        }
        val transaction = supportFragmentManager.beginTransaction()
        val size = fragments?.size
        // The chosen page is shown if already added and otherwise added; every other added page is
        // hidden.
        for (i in 0 until size!!) {
            if (i == position) {
                if (fragments?.get(i)?.isAdded!!) {
                    transaction.show(fragments!![i])
                } else {
                    // The tag is the page index as text, for example "2" for the third page.
                    transaction.add(R.id.login_framgent, fragments!![i], position.toString())
                }
            } else {
                if (fragments?.get(i)?.isAdded!!) {
                    transaction.hide(fragments!![i])
                }
            }
        }
        transaction.commitAllowingStateLoss()
        // Runs the commit at once, so the chosen page is added and shown before onChange calls its
        // loadColor.
        supportFragmentManager.executePendingTransactions()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        fragments!![selectIndex].onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Companion fields outlive the activity, so they are reset here for the next launch.
        mStoreOneBean = null
        resonListBean = null
        isRefrsh = false
    }

    override fun onChange(position: Int) {
        when (position) {
            0 -> {
                findViewById<RadioButton>(R.id.rb_tj_sh).isChecked = true
                storeOneFragment!!.loadColor()
            }
            1 -> {
                findViewById<RadioButton>(R.id.rb_tj_dp).isChecked = true
                storeTwoFragment!!.loadColor()
            }
            2 -> {
                // Clears the flag that initView may set when the third page is reached this way.
                isRefrsh = false
                findViewById<RadioButton>(R.id.rb_tj_ddsh).isChecked = true
                storeThreeFragment!!.loadColor()
            }
        }
    }

    companion object {
        var mStoreOneBean: StoreOneBean? = null
        var resonListBean: ResonAduitListBean? = null
        var isRefrsh = false
    }
}
