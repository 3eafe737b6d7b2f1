/*
 * Shows a fixed list of the six kinds of photos and documents a merchant must supply after
 * registering, with two ways to leave: go on to store opening or close the screen. initView
 * attaches RegistAdapter to the RecyclerView and then calls loadLocData to fill mGoodsInfoList,
 * the list object the adapter was built with. Because the rows are added after the adapter is
 * attached, the notifyDataSetChanged call is what makes them appear. RegistAdapter.convert binds
 * one RegistBean's image, title and description into each row.
 */
package com.lormelor.hszxproject.ui.login.regist

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.github.library.BaseQuickAdapter
import com.github.library.BaseViewHolder
import com.lormelor.hszxproject.R
import com.lormelor.hszxproject.data.remote.ktbean.RegistBean
import com.lormelor.hszxproject.ui.store.open.StoreOpenActivity
import com.mg.mvp.base.BaseActivity

class RegisterSuccess:BaseActivity(){
    /**
     * This is the list object handed to mAdapter at construction; it is filled only by
     * loadLocData.
     */
    var mGoodsInfoList = ArrayList<RegistBean>()
    /**
     * Initialised while the object is built, so it exists before initView runs; it must come after
     * mGoodsInfoList, which would otherwise still be null here.
     */
    val mAdapter =   RegistAdapter(R.layout.item_regist_success_layout, mGoodsInfoList)
    override fun initView() {
        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(this)
        mAdapter.openLoadAnimation(2)
        mAdapter.isEnableLoadMore = false
        findViewById<RecyclerView>(R.id.recycler).adapter = mAdapter
        loadLocData()
        // Needed because loadLocData added the rows after the adapter was set on the RecyclerView.
        mAdapter.notifyDataSetChanged()
        findViewById<TextView>(R.id.register_success_btn).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // This screen is not finished, so pressing back from store opening returns here.
                startActivity(Intent(this@RegisterSuccess, StoreOpenActivity::class.java))
            }
        })
        findViewById<TextView>(R.id.register_login_btn).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                finish()
            }
        })
    }
    /**
     * Appends six fixed entries on every call, so a second call would show each row twice.
     */
    fun loadLocData() {
        mGoodsInfoList.add(
            RegistBean(
                R.mipmap.hszx_sh_1, "门脸照片", "需拍出完整门店招牌、门框 " +
                        "(建议正对门店2米处拍摄)"
            )
        )
        mGoodsInfoList.add(RegistBean(R.mipmap.hszx_sh_2, "店内照片", "需反映真实门店环境 (如收银台、用餐桌椅)"))
        mGoodsInfoList.add(RegistBean(R.mipmap.hszx_sh_3, "商户LOGO", "需具有足够辨识度、清晰易识别"))
        mGoodsInfoList.add(
            RegistBean(
                R.mipmap.hszx_sh_4, "法人身份证照片", "·需拍摄法人身份证正反两面;\n" +
                        "·身份证照片 (非合照) 需文字清晰 可辨；\n" + "·合照中需展示清晰的人物五官"
            )
        )
        mGoodsInfoList.add(
            RegistBean(
                R.mipmap.hszx_sh_5, "营业执照", "·照片需文字清晰可辨、边框完整、 " +
                        "露出国徽；\n" +
                        "·拍复印件需加盖印章；\n" + "·可用有效特许证件替代"
            )
        )
        mGoodsInfoList.add(
            RegistBean(
                R.mipmap.hszx_sh_6, "行业许可证", "·照片需文字清晰可辨、边框完整；\n" +
                        "·特殊行业需要特殊行业证明"
            )
        )

    }
    override fun getLayoutId(): Int {
        return R.layout.activity_register_success
    }
    inner class RegistAdapter(layoutResId: Int, data: List<RegistBean>) : BaseQuickAdapter<RegistBean, BaseViewHolder>(layoutResId, data)
    {
        /**
         * Any exception while binding is printed and the row stays partly bound, so the list does
         * not crash.
         */
        override fun convert(helper: BaseViewHolder, item: RegistBean) {
            try
            {
                helper.setImageResource(R.id.item_publisher_head_img, item.iamgeResourseId)
                helper.setText(R.id.item_publisher_time, item.title)
                helper.setText(R.id.item_publisher_username, item.content)
            } catch (e: Exception) {
                e.printStackTrace();
            }
        }

    }
    override fun initPresenter() {

    }
}
