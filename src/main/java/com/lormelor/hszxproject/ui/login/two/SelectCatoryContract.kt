/*
 * Defines the category-selection MVP contract. The presenter takes an id and asks the model, whose
 * Observable yields a list of CatoryLeftBean. The view receives that list through
 * getListCategoryResult, with loading shown and hidden around it.
 */
package com.lormelor.hszxproject.ui.login.two

import com.lormelor.hszxproject.data.remote.ktbean.CatoryLeftBean
import com.mg.mvp.base.BaseModel
import com.mg.mvp.base.BasePresenter
import com.mg.mvp.base.BaseView
import io.reactivex.Observable

interface SelectCatoryContract {
    interface SelectCatoryView : BaseView {
        fun showLoading(msg:String)
        fun hideLoading()
        fun getListCategoryResult(catoryLeftBeans:ArrayList<CatoryLeftBean>)
    }

    interface SelectCatoryModel : BaseModel {
        fun getListCategory(id:String): Observable<ArrayList<CatoryLeftBean>>
    }

    abstract class SelectCatoryPresenter : BasePresenter<SelectCatoryModel, SelectCatoryView>() {
        abstract fun getListCategory(id:String)
    }
}
