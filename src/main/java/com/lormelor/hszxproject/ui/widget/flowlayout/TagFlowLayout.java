/*
 * Fills a FlowLayout from a TagAdapter. setAdapter makes this layout the adapter's change listener
 * and builds the tags, and each later notifyDataChanged rebuilds them all. Each tag gets a click
 * handler that passes its view and position to the current OnTagClickListener, so the listener can
 * be set before or after the adapter.
 */
package com.lormelor.hszxproject.ui.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A FlowLayout whose children are the tags of a TagAdapter. A tap on a tag is reported to the
 * OnTagClickListener with the tag's position. A tag view without layout params gets a 5 dp margin
 * on each side.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // Registering before the first build means later notifyDataChanged calls reach onChanged
        // and rebuild the tags.
        mTagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // Old tags are removed first, so a rebuild never keeps views from the previous data.
        removeAllViews();
        // 5 dp converted to pixels; at density 2.0 this is 10 px.
        int margin = Math.round(5 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            // Copied to a final local so each click handler reports its own position.
            final int position = i;
            final View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            if (tagView.getLayoutParams() == null) {
                MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins(margin, margin, margin, margin);
                tagView.setLayoutParams(lp);
            }
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, and the value onTagClick returns is
                    // ignored.
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tagView);
        }
    }
}
