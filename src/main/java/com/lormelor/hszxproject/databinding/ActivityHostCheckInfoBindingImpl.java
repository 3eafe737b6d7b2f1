/*
 * Concrete binding for activity_host_check_info that finds the layout's views and copies the four
 * string variables into their EditTexts. A 64-bit dirty mask records what changed: bits 0 to 3
 * mark wxnumber, info, name and phone, and bit 4 asks for a full refresh. Each setter stores a
 * value, raises its bit, notifies listeners and requests a rebind. executeBindings later takes and
 * clears the mask under a lock and writes only the views whose own bit or the refresh bit is set.
 */
package com.lormelor.hszxproject.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lormelor.partner.R;

public class ActivityHostCheckInfoBindingImpl extends ActivityHostCheckInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views with no binding expression to slots 5 through 12; slots 0 to 4 hold the
     * root layout and the four bound EditTexts.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(com.lormelor.hszxproject.R.id.tv_huanyin, 6);
        sViewsWithIds.put(com.lormelor.hszxproject.R.id.tv_name, 7);
        sViewsWithIds.put(com.lormelor.hszxproject.R.id.et_sp, 8);
        sViewsWithIds.put(com.lormelor.hszxproject.R.id.rl_check, 9);
        sViewsWithIds.put(com.lormelor.hszxproject.R.id.iv_check, 10);
        sViewsWithIds.put(com.lormelor.hszxproject.R.id.tv_agreement, 11);
        sViewsWithIds.put(com.lormelor.hszxproject.R.id.tv_confirm, 12);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityHostCheckInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is the slot count, matching indexes 0 through 12 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityHostCheckInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the parent by position: etInfo is slot 4, etName 1, etPhone 2 and etWx 3.
        // The local field count is 0 because no observable objects are watched.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Tags on bound views are cleared after mapping, since they served only to locate those
        // views.
        this.etInfo.setTag(null);
        this.etName.setTag(null);
        this.etPhone.setTag(null);
        this.etWx.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass with every bound view due for writing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the refresh bit. Every check in executeBindings includes 0x10, so all
                // four EditTexts are rewritten.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes generated variable ids to setters: 3 to wxnumber, 6 to info, 2 to name and 1 to
     * phone. Any other id returns false, so callers know it was not taken. A non-String value
     * fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setWxnumber((String) variable);
        }
        else if (6 == variableId) {
            setInfo((String) variable);
        }
        else if (2 == variableId) {
            setName((String) variable);
        }
        else if (1 == variableId) {
            setPhone((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same steps: store the value, raise its bit under the lock, notify
     * with the same id that setVariable uses, then request a rebind.
     */
    @Override
    public void setWxnumber(String Wxnumber) {
        this.mWxnumber = Wxnumber;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setInfo(String Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setName(String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setPhone(String Phone) {
        this.mPhone = Phone;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so no change is acted on here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a setter that runs during the writes
        // raises its bit for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String wxnumber = mWxnumber;
        java.lang.String info = mInfo;
        java.lang.String name = mName;
        java.lang.String phone = mPhone;
        // Each mask pairs one variable bit with the refresh bit; for example, 0x12 is info 0x2
        // plus 0x10. After only setInfo the mask is 0x2, so etInfo alone is rewritten.
        if ((dirtyFlags & 0x12L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etInfo, info);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etName, name);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, phone);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etWx, wxnumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wxnumber
        flag 1 (0x2L): info
        flag 2 (0x4L): name
        flag 3 (0x8L): phone
        flag 4 (0x10L): null
    flag mapping end*/
}
