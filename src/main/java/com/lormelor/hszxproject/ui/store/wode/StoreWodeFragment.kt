/*
 * Shows a partner's home screen with name, partner type, avatar and balance, plus profit and team
 * figures and links to related screens. initView wires the clicks and pull-to-refresh, then calls
 * loadNetData. loadNetData fires three presenter requests whose answers come back through
 * getAgentUser, getMyProfitDataResult and getMyTeamDataResult. The user answer is stored in the
 * UserManager singleton, and loadData paints from that cached bean. onResume repaints from the
 * same cache when UserManager's refresh flags are set, and the presenter's loading callbacks drive
 * the swipe refresh spinner.
 */
package com.lormelor.hszxproject.ui.store.wode

import android.content.Intent
import android.graphics.Color
import android.support.v4.widget.SwipeRefreshLayout
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lormelor.hszxproject.R
import com.lormelor.hszxproject.data.cache.UserManager
import com.lormelor.hszxproject.data.remote.bean.response.MyProfitBean
import com.lormelor.hszxproject.data.remote.bean.response.UserInfoBean
import com.lormelor.hszxproject.helper.imgloader.ImageLoader
import com.lormelor.hszxproject.ui.login.KefuDialogFragment
import com.lormelor.hszxproject.ui.login.two.StoreWodeContract
import com.lormelor.hszxproject.ui.login.two.StoreWodePresenterImpl
import com.lormelor.hszxproject.ui.main.partnter.card.MyCardActivity
import com.lormelor.hszxproject.ui.main.partnter.staticstics.StaticsticsActivity
import com.lormelor.hszxproject.ui.main.partnter.tiqu.TiQuActivity
import com.lormelor.hszxproject.ui.main.wode.host.CheckHostStatus
import com.lormelor.hszxproject.ui.main.wode.setting.SettingActivity
import com.lormelor.hszxproject.ui.main.wode.userinfo.UserInfoActivity
import com.lormelor.hszxproject.ui.main.wode.userinfo.code.MyCodeActivity
import com.lormelor.hszxproject.utils.StringUtils
import com.lormelor.hszxproject.utils.ToastUtil
import com.mg.mvp.base.BaseFragment
import com.zhy.autolayout.AutoLinearLayout

class StoreWodeFragment : BaseFragment(), View.OnClickListener,
    StoreWodeContract.StoreWodeView {

    /**
     * Set in initPresenter; loadNetData dereferences it with !!, so it must be assigned before
     * initView runs.
     */
    var mPresenter: StoreWodePresenterImpl? = null

    override fun initPresenter() {
        mPresenter = StoreWodePresenterImpl(this)
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_store_wode_view
    }

    override fun initView() {
        // Every lookup uses view!!, so these calls need the fragment's view to exist and throw
        // otherwise.
        view!!.findViewById<ImageView>(R.id.store_wode_code).setOnClickListener(this)
        view!!.findViewById<AutoLinearLayout>(R.id.store_wd_host).setOnClickListener(this)
        view!!.findViewById<AutoLinearLayout>(R.id.store_wd_yhk).setOnClickListener(this)
        view!!.findViewById<AutoLinearLayout>(R.id.store_wd_setting).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.store_wd_tx).setOnClickListener(this)
        view!!.findViewById<AutoLinearLayout>(R.id.store_wd_kefu).setOnClickListener(this)
        view!!.findViewById<AutoLinearLayout>(R.id.store_wd_sjq).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.store_wd_ckmx).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.store_wd_ckmx_yh).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.store_wode_img).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.store_wode_shop_jh).setOnClickListener(this)


        // A pull reruns all three requests, the same as the first load at the end of initView.
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                loadNetData()
            }

        })
        // The spread operator passes the three colours as separate varargs; the getter builds a
        // new array on each read.
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setColorSchemeColors(
            *colorSchemeColors
        )

        loadNetData()
    }

    /**
     * The three requests are issued back to back; each answer fills only its own views, so none
     * depends on another having arrived.
     */
    private fun loadNetData() {

        mPresenter!!.getAgentUser()
        mPresenter!!.getMyProfitData()
        mPresenter!!.getMyTeamData()
    }

    private val colorSchemeColors: IntArray
        get() {
            return intArrayOf(Color.RED, Color.GREEN, Color.BLUE)
        }

    /**
     * Reads everything from the cached bean in UserManager, so it shows whatever getAgentUser last
     * stored.
     */
    fun loadData(){

        view!!.findViewById<TextView>(R.id.store_wode_username).setText(UserManager.getInstance().getmUserInfoBean().userName)

        // The type code goes through StringUtils.getQuyuName and gets a fixed suffix appended.
        view!!.findViewById<TextView>(R.id.store_wode_type).setText(StringUtils.getQuyuName(UserManager.getInstance().getmUserInfoBean().type)+"合作商")

        // With no headImg the image view is left untouched.
        if (UserManager.getInstance().getmUserInfoBean().headImg != null){
            ImageLoader.loaderRounded(UserManager.getInstance().getmUserInfoBean().headImg,R.mipmap.wode_morentouxiang,R.mipmap.wode_morentouxiang,view!!.findViewById<ImageView>(R.id.store_wode_img))
        }

        // Balance is the deposits of the cached agentAccVo, the same figure onResume repaints when
        // isRefreshUserDeposits is set.
        view!!.findViewById<TextView>(R.id.store_wode_money).setText(UserManager.getInstance().getmUserInfoBean().agentAccVo.deposits.toString())
    }



    override fun onClick(v: View?) {
        when (v!!.id) {
            // The statistics screen and the user-info screen are each reached from two ids;
            // store_wd_sjq opens nothing and only shows a toast, and unknown ids are ignored.
            R.id.store_wd_ckmx, R.id.store_wd_ckmx_yh ->
                startActivity(Intent(activity, StaticsticsActivity::class.java))
            R.id.store_wd_host ->
                CheckHostStatus.showActivity(activity)
            R.id.store_wd_kefu -> KefuDialogFragment().show(
                childFragmentManager,
                "KefuDialogFragment"
            )
            R.id.store_wd_setting ->
                startActivity(Intent(activity, SettingActivity::class.java))
            R.id.store_wd_sjq ->
                ToastUtil.showCente("功能暂未开放")
            R.id.store_wd_tx ->
                startActivity(Intent(activity, TiQuActivity::class.java))
            R.id.store_wd_yhk ->
                startActivity(Intent(activity, MyCardActivity::class.java))
            R.id.store_wode_code ->
                startActivity(Intent(activity, MyCodeActivity::class.java))
            R.id.store_wode_img ->
                startActivity(Intent(activity, UserInfoActivity::class.java))
            R.id.store_wode_shop_jh ->
                startActivity(Intent(activity, UserInfoActivity::class.java))
            else -> {
            }
        }
    }


    override fun onResume() {
        super.onResume()

        // Each flag is cleared before repainting, so one setting elsewhere causes one repaint;
        // this path reuses the cached bean and makes no network request.
        if (UserManager.isRefreshUserInfo){
            UserManager.isRefreshUserInfo = false

            view!!.findViewById<TextView>(R.id.store_wode_username).setText(UserManager.getInstance().getmUserInfoBean().userName)

            view!!.findViewById<TextView>(R.id.store_wode_type).setText(StringUtils.getQuyuName(UserManager.getInstance().getmUserInfoBean().type)+"合作商")

            if (UserManager.getInstance().getmUserInfoBean().headImg != null){
                ImageLoader.loaderRounded(UserManager.getInstance().getmUserInfoBean().headImg,R.mipmap.wode_morentouxiang,R.mipmap.wode_morentouxiang,view!!.findViewById<ImageView>(R.id.store_wode_img))
            }
        }

        if (UserManager.isRefreshUserDeposits){
            UserManager.isRefreshUserDeposits = false
            view!!.findViewById<TextView>(R.id.store_wode_money).setText(UserManager.getInstance().getmUserInfoBean().agentAccVo.deposits.toString())
        }

    }

    override fun getMyTeamDataResult(myProfitBean: MyProfitBean) {

        // Team totals arrive in a MyProfitBean, the same type as the profit answer.
        view!!.findViewById<TextView>(R.id.store_wd_xfzzs).text = myProfitBean.totalPublics.toString()
        view!!.findViewById<TextView>(R.id.store_wd_byxz).text = myProfitBean.totalWeekPublics.toString()
        view!!.findViewById<TextView>(R.id.store_wd_jrxz).text = myProfitBean.totalTodayPublics.toString()
    }

    override fun getMyProfitDataResult(profitBean: MyProfitBean) {
        // With a null agentAccVo the safe call yields null, and toString writes the text "null"
        // into the view.
        view!!.findViewById<TextView>(R.id.store_wode_zsy).text = profitBean.agentAccVo?.totalIncome.toString()
        view!!.findViewById<TextView>(R.id.store_wode_wszsy).text = profitBean.totalUnearnedEarnings.toString()
        view!!.findViewById<TextView>(R.id.store_wode_ktxsy).text = profitBean.agentAccVo?.deposits.toString()
    }

    override fun getAgentUser(userInfo: UserInfoBean) {
        // The bean is cached first because loadData reads from UserManager, not from this
        // parameter.
        UserManager.getInstance().setmUserInfoBean(userInfo)
        loadData()
    }

    override fun showLoading(s: String) {
        // Loading is shown with the pull-to-refresh spinner rather than a dialog.
        refreshing(true)
    }

    override fun hideLoading() {
        refreshing(false)
    }

    /**
     * Errors also stop the spinner, so a failed request does not leave it running.
     */
    override fun showError(code: String?, errorMsg: String?) {
        ToastUtil.showCente(errorMsg)
        refreshing(false)
    }

    private fun refreshing(start: Boolean) {
        // Returns without change when the layout has no view with this id; view itself is still
        // dereferenced with !!.
        if (view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout) == null) {
            return
        }
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setRefreshing(start)
    }

}
