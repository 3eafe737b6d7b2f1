/*
 * Shows a dialog listing the reasons an audit failed, taken from a ResonAduitListBean passed in as
 * a serializable argument. newInstance packs the bean, and initView unpacks it, copies its reasons
 * into the list the adapter draws, and wires the commit text to close the dialog. Each reason
 * row's button stores the bean in a static field of StoreOpenActivity, passes 0 to the host's
 * OnChangePageListener and dismisses. The listener is held only between onAttach and onDetach, and
 * only when the host context implements that interface.
 */
package com.lormelor.hszxproject.ui.store.open.three

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.widget.TextView
import cn.addapp.pickers.util.ScreenUtils
import com.github.library.BaseQuickAdapter
import com.github.library.BaseViewHolder
import com.lormelor.hszxproject.R
import com.lormelor.hszxproject.data.remote.ktbean.ResonAduitBean
import com.lormelor.hszxproject.data.remote.ktbean.ResonAduitListBean
import com.lormelor.hszxproject.ui.store.open.OnChangePageListener
import com.lormelor.hszxproject.ui.store.open.StoreOpenActivity
import com.mg.mvp.base.BaseDialogFragment

class StoreFailDialogFragment : BaseDialogFragment(){
    var resonListBean: ResonAduitListBean? = null
    var mAduitList = arrayListOf<ResonAduitBean>()
    /**
     * The adapter is built over mAduitList itself, so initView makes rows appear by filling that
     * list and calling notifyDataSetChanged.
     */
    var mAduitAdapter = AduitAdapter(R.layout.item_aduit_layout, mAduitList)
    var listener: OnChangePageListener? = null

    override fun getLayoutResource(): Int = R.layout.fragment_dialog_fail

    override fun initPresenter() {
    }

    override fun initView() {
        resonListBean = arguments!!.getSerializable("resonListBean") as ResonAduitListBean?
        requireView().findViewById<RecyclerView>(R.id.recycle).layoutManager = LinearLayoutManager(activity)
        mAduitAdapter.openLoadAnimation(2)
        mAduitAdapter.setEnableLoadMore(false)
      requireView().findViewById<RecyclerView>(R.id.recycle).adapter = mAduitAdapter

        // Needs a non-null bean with a non-null reasons list; if either is null, the !! throws
        // while the view is being set up.
        mAduitList.addAll(resonListBean?.reasons!!)
        mAduitAdapter.notifyDataSetChanged()
        requireView().findViewById<TextView>(R.id.dialog_commit).setOnClickListener { dismiss() }
    }
    override fun onStart() {
        super.onStart()
        val m = ScreenUtils.displayMetrics(activity)
        val dm = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(dm)
        // Width is the screen width less 100 px, e.g. 1080 becomes 980, and the height wraps the
        // list. This runs in onStart because the dialog and its window already exist by then.
        dialog.window!!.setLayout(m.widthPixels - 100, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    inner class AduitAdapter(layoutResId: Int, data: List<ResonAduitBean>) : BaseQuickAdapter<ResonAduitBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, item: ResonAduitBean) {
            try {
                helper.setText(R.id.audit_fail_text, item.description)
                helper.setOnClickListener(R.id.audit_fail_btn) {
                    // Every row stores the whole list bean, not just the tapped reason, and it
                    // does so before the listener is called.
                    StoreOpenActivity.resonListBean=resonListBean
                   listener?.onChange(0)
                    dismiss()}
            } catch (error: Exception) {
                error.printStackTrace()
            }


        }
    }


    /**
     * If the context does not implement OnChangePageListener, listener stays null and a row tap
     * only dismisses the dialog.
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is OnChangePageListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        if(listener!=null){
            listener =null
        }
    }

    companion object {
        fun newInstance(resonListBean: ResonAduitListBean?): StoreFailDialogFragment {
            val instance = StoreFailDialogFragment()
            val args = Bundle()
            args.putSerializable("resonListBean", resonListBean)
            instance.arguments = args
            return instance
        }
    }

}
