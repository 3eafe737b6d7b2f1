/*
 * Concrete binding for activity_host_ment that writes the title string into an unnamed TextView at
 * slot 1. The dirty mask uses bit 0 for title and bit 2 for a full refresh. Bit 1 is listed for
 * message, but nothing here raises it. setTitle stores, flags, notifies and requests a rebind;
 * executeBindings takes and clears the mask under a lock before writing.
 */
package com.lormelor.hszxproject.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lormelor.partner.R;

public class ActivityHostMentBindingImpl extends ActivityHostMentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives ivBack slot 2 and tvMessage slot 3; slots 0 and 1 are the root and the TextView that
     * shows the title.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(com.lormelor.hszxproject.R.id.tv_message, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * The slot 1 TextView, reachable only through this binding, that shows the title.
     */
    private final android.widget.TextView mboundView1;

    public ActivityHostMentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots, indexes 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityHostMentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first pass with the refresh bit, so the title is written once even if it
        // was never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 4 goes to setTitle and 5 to setMessage; any other id returns false.
        if (4 == variableId) {
            setTitle((String) variable);
        }
        else if (5 == variableId) {
            setMessage((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Only stores the value. It raises no bit, sends no notification and requests no rebind, and
     * executeBindings never reads mMessage, so this binding never shows it in a view.
     */
    @Override
    public void setMessage(String Message) {
        this.mMessage = Message;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a setTitle during the write marks the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        // 0x5 is the title bit 0x1 plus refresh 0x4. After setTitle alone the mask is 0x1, which
        // still passes.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): message
        flag 2 (0x4L): null
    flag mapping end*/
}
