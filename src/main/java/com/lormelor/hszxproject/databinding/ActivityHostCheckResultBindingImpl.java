/*
 * Concrete binding for activity_host_check_result that only locates views, since it binds no
 * variables. It fills a nine-slot array, passes slots 1 through 8 to the parent and keeps slot 0
 * as the root. A single refresh bit makes the framework see one pending pass, and that pass only
 * clears the mask.
 */
package com.lormelor.hszxproject.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lormelor.hszxproject.R;

public class ActivityHostCheckResultBindingImpl extends ActivityHostCheckResultBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each id-bearing view a slot from 1 through 8; slot 0 is the root RelativeLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(com.lormelor.partner.R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_center, 3);
        sViewsWithIds.put(R.id.iv_check_result, 4);
        sViewsWithIds.put(R.id.tv_check_result, 5);
        sViewsWithIds.put(R.id.tv_check_hint, 6);
        sViewsWithIds.put(R.id.tv_check_info, 7);
        sViewsWithIds.put(R.id.tv_confirm, 8);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public ActivityHostCheckResultBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityHostCheckResultBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by position: ivBack 2, ivCenter 3, ivCheckResult 4 and rlTop 1, then
        // the four text views in the order 6, 7, 5 and 8.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Raises the only flag, so one pass runs and clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
     * Returns true for every id and stores nothing, as there are no variables to set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to apply, a pass only takes and clears the mask, after which
        // hasPendingBindings returns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
