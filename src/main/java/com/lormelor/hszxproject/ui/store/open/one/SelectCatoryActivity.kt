/*
 * A two-level category picker: the left list holds top-level categories fetched through the
 * presenter, and the right list holds the children of the selected left entry. Tapping a left row
 * stores its position in selectParent and refills the right list from that entry's child. Tapping
 * a right row stores its position in selectChild. The commit button returns a display title and a
 * code to the calling screen, and back returns RESULT_CANCELED. Both adapters keep the very list
 * objects held in mLeftList and mRightList, so every update clears and refills those lists in
 * place and then calls notifyDataSetChanged.
 */
package com.lormelor.hszxproject.ui.store.open.one

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.github.library.BaseQuickAdapter
import com.github.library.BaseViewHolder
import com.lormelor.hszxproject.R
import com.lormelor.hszxproject.data.remote.ktbean.CatoryLeftBean
import com.lormelor.hszxproject.ui.login.two.SelectCatoryContract
import com.lormelor.hszxproject.ui.login.two.SelectCatoryPresenterImpl
import com.lormelor.hszxproject.ui.widget.LoadDialog
import com.lormelor.hszxproject.utils.ToastUtil
import com.mg.mvp.base.BaseActivity

class SelectCatoryActivity : BaseActivity(), View.OnClickListener, SelectCatoryContract.SelectCatoryView {
    override fun initPresenter() {
        mPresenter = SelectCatoryPresenterImpl(this)
    }

    override fun initView() {
        val titleTV = findViewById<TextView>(R.id.tv_title);
        titleTV.setText("门店类型")
        findViewById<RecyclerView>(R.id.select_catory_left_recycle).layoutManager = LinearLayoutManager(this);
        mLeftAdapter.openLoadAnimation(2)
        mLeftAdapter.setEnableLoadMore(false)
        findViewById<RecyclerView>(R.id.select_catory_left_recycle).setAdapter(mLeftAdapter);
        findViewById<RecyclerView>(R.id.select_catory_right_recycle).layoutManager = LinearLayoutManager(this);
        mRightAdapter.openLoadAnimation(2)
        mRightAdapter.setEnableLoadMore(false)
        findViewById<RecyclerView>(R.id.select_catory_right_recycle).setAdapter(mRightAdapter);

        // Asks for the top-level categories. The rows appear only once the presenter calls
        // getListCategoryResult, so both lists stay empty until then.
        mPresenter!!.getListCategory("0")
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this@SelectCatoryActivity)
        findViewById<TextView>(R.id.tv_commit).setOnClickListener(this@SelectCatoryActivity)
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            R.id.tv_commit -> {
                // If nothing has loaded yet or the load returned an empty list, commit does
                // nothing and the screen stays open.
                if (selectParent !in mLeftList.indices) return
                var resultstr: String
                var resultcode: String?
                if (mRightList.size > 0) {
                    resultstr = "${mLeftList[selectParent].name} | ${mRightList[selectChild].name}"
                    resultcode = mRightList[selectChild].code

                } else {
                    resultstr = "${mLeftList[selectParent].name}"
                    resultcode = mLeftList[selectParent].code
                }
                // The caller reads the result through the "title" and "code" extras.
                val data = Intent()
                data.putExtra("title", resultstr)
                data.putExtra("code", resultcode)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }


    var mPresenter: SelectCatoryPresenterImpl? = null
    var selectParent = 0
    var selectChild = 0
    /**
     * This list is passed to mLeftAdapter on the next line, so it must never be reassigned, only
     * cleared and refilled.
     */
    var mLeftList = arrayListOf<CatoryLeftBean>()
    var mLeftAdapter = LeftAdapter(R.layout.item_catory_left_layout, mLeftList)
    var mRightList = arrayListOf<CatoryLeftBean>()
    var mRightAdapter = RightAdapter(R.layout.item_catory_right_layout, mRightList)

    inner class LeftAdapter(layoutResId: Int, data: MutableList<CatoryLeftBean>) : BaseQuickAdapter<CatoryLeftBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, item: CatoryLeftBean) {
            try {
                helper.setText(R.id.item_category_text, item.name)
                // The highlight comes from comparing the row position with selectParent. Because a
                // tap redraws the whole list, the previous row loses its highlight.
                if (helper.adapterPosition == selectParent) {
                    helper.setBackgroundRes(R.id.item_category_text, R.drawable.shape_static_bottom_line2)
                    helper.setTextColor(R.id.item_category_text, resources.getColor(R.color._ff0000))
                } else {
                    helper.setBackgroundRes(R.id.item_category_text, R.color.transparent1)
                    helper.setTextColor(R.id.item_category_text, resources.getColor(R.color.black))
                }
                // The listener is set again on every bind, and it reads adapterPosition when the
                // tap happens, not when the row was bound.
                helper.setOnClickListener(R.id.item_category_text, object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        selectParent = helper.adapterPosition
                        mLeftAdapter.notifyDataSetChanged()
                        // A parent with no child list empties the right side, so a later commit
                        // returns the parent itself.
                        if (mLeftList[selectParent].child != null) {
                            // Resetting to 0 preselects the first child of the newly chosen
                            // parent.
                            selectChild = 0
                            mRightList.clear()
                            mRightList.addAll(mLeftList[selectParent].child!!)
                            mRightAdapter.notifyDataSetChanged()
                        } else {
                            mRightList.clear()
                            mRightAdapter.notifyDataSetChanged()
                        }
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    inner class RightAdapter(layoutResId: Int, data: MutableList<CatoryLeftBean>) : BaseQuickAdapter<CatoryLeftBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, item: CatoryLeftBean) {
            try {
                helper.setText(R.id.item_catogery_title, item.name)
                // Only the row at selectChild shows its check image. The other rows use INVISIBLE,
                // which keeps the row layout the same width.
                if (helper.adapterPosition == selectChild) {
                    helper.setVisible(R.id.item_catogery_image, View.VISIBLE)
                } else {
                    helper.setVisible(R.id.item_catogery_image, View.INVISIBLE)
                }
                helper.setOnClickListener(R.id.item_catogery_title, object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // Only the marker changes here, and the left selection is left as it was.
                        selectChild = helper.adapterPosition
                        mRightAdapter.notifyDataSetChanged()
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The presenter calls this with the list requested in initView.
     */
    override fun getListCategoryResult(arrayList: ArrayList<CatoryLeftBean>) {
        mLeftList.clear()
        mLeftList.addAll(arrayList)
        mLeftAdapter.notifyDataSetChanged()
        // selectParent keeps its old value across reloads unless it falls outside the new list,
        // where it goes back to 0; an empty result leaves the right list empty. selectChild is
        // not reset on this path.
        if (selectParent !in mLeftList.indices) selectParent = 0
        if (mLeftList.isNotEmpty() && mLeftList[selectParent].child != null) {
            mRightList.clear()
            mRightList.addAll(mLeftList[selectParent].child!!)
            mRightAdapter.notifyDataSetChanged()
        } else {
            mRightList.clear()
            mRightAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The presenter calls showLoading and hideLoading around its request. They show and close the
     * loading dialog tied to this activity.
     */
    override fun showLoading(s: String) {
        LoadDialog.show(this,s)
    }

    override fun hideLoading() {
        LoadDialog.dismiss(this)
    }

    /**
     * Only the message is shown to the user, and the error code is ignored.
     */
    override fun showError(code: String, errorMsg: String) {
        ToastUtil.showCente(errorMsg)
    }


    override fun getLayoutId() = R.layout.activity_select_catory

    fun loadTestData() {
    }
}
