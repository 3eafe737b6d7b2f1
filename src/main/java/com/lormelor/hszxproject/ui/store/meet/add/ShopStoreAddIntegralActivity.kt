/*
 * Shows a four-column grid of eight point amounts, 5 to 40 in steps of 5, and highlights the one
 * the user taps. initView fills the list through initList before it attaches the adapter. The
 * adapter reads the activity's index field each time it binds a row to choose the selected or
 * normal style. A tap stores the new position and redraws every row. The back button closes the
 * screen.
 */
package com.lormelor.hszxproject.ui.store.meet.add

import android.annotation.SuppressLint
import android.support.v7.widget.GridLayoutManager
import android.view.View

import com.github.library.BaseQuickAdapter
import com.github.library.BaseViewHolder
import com.github.library.listener.OnItemClickListener
import com.lormelor.hszxproject.R
import com.mg.mvp.base.BaseActivity
import kotlinx.android.synthetic.main.activity_store_meet_integral_add.*

class ShopStoreAddIntegralActivity : BaseActivity(),View.OnClickListener {

    override fun initPresenter() {

    }

    var mIntegralList=ArrayList<Int>()
    // The adapter holds this same list object, so the items initList adds later appear without
    // creating a new adapter.
    var mStoreIntegralAdapter=StoreIntegralAdapter(R.layout.item_store_integral_layout, mIntegralList)
    // Position of the selected option; starting at 0 means the first entry, value 5, is
    // highlighted until a tap changes it.
    var index=0

    override fun getLayoutId(): Int =R.layout.activity_store_meet_integral_add

    override fun onClick(v: View?) {
        when(v!!.id){
            com.lormelor.partner.R.id.iv_back->finish()
        }
    }

    override fun initView() {
        iv_back.setOnClickListener(this)

        // Filled before the adapter is attached, so the grid's first layout already has all eight
        // items.
        initList()

        store_meet_integral_recycle.layoutManager=GridLayoutManager(this,4)
        store_meet_integral_recycle.adapter=mStoreIntegralAdapter
        store_meet_integral_recycle.addOnItemTouchListener(@SuppressLint("SetTextI18n")
        object : OnItemClickListener() {
            @SuppressLint("SetTextI18n")
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                index=position
                // A full refresh rebinds every row, so the old selection loses its highlight and
                // the new one gains it.
                mStoreIntegralAdapter.notifyDataSetChanged()
            }
        })
    }

    // Fills the grid with the point options 5, 10, ..., 40
    fun initList(){
        for ( i in 1..8){
            mIntegralList.add(i*5)
        }
    }

    inner class StoreIntegralAdapter(layoutResId: Int,data: List<Int>) : BaseQuickAdapter<Int, BaseViewHolder>(layoutResId,data) {
        @SuppressLint("ResourceAsColor")
        override fun convert(helper: BaseViewHolder, item: Int) {
            try {
                // Shows the amount followed by the points unit; for example, 20 becomes "20积分".
                helper!!.setText(R.id.item_store_integral_tv,"$item"+"积分")
                // Compares with the shared index; after a tap on the third cell, index is 2 and
                // only the row for 15 gets the highlighted background and white text.
                if (helper!!.adapterPosition==index){
                    helper!!.setBackgroundRes(R.id.item_store_integral_tv,R.drawable.layer_fffa3030)
                    helper!!.setTextColor(R.id.item_store_integral_tv,resources.getColor(R.color.white))
                }else{
                    helper!!.setBackgroundRes(R.id.item_store_integral_tv,R.drawable.layer_ff111111)
                    helper!!.setTextColor(R.id.item_store_integral_tv,resources.getColor(R.color.color_ff111111))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
}
