/*
 * Shows a bottom share popup with four targets and reports the tapped one to a listener as index 0
 * to 3, in the order pop_share_wechat, pop_share_ali, pop_share_pyquan, pop_share_hudong. A build
 * overload creates the window and sets the listener and, optionally, the show type.
 * generateCustomView inflates the layout, keeps its root and wires the clicks, and show uses
 * mShowType to hide or restore two of the targets before handing off to the base class.
 */
package com.lormelor.hszxproject.ui.widget.selectbottom;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lormelor.hszxproject.R;

public class SharePopupWindow extends BottomPushPopupWindow<Void> {

    public OnShareSelectItemListener mListener;
    /**
     * 1 hides the ali and hudong targets in show; 0, the default, and any other value show all
     * four.
     */
    public int mShowType = 0;

    /**
     * Assigned only in generateCustomView; show looks up the target views through it.
     */
    private View root;

    private SharePopupWindow(Context context) {
        super(context, null);
    }

    @Override
    protected View generateCustomView(Void data) {
        root = View.inflate(context, R.layout.popup_share_layout, null);
        root.findViewById(R.id.pop_share_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each target dismisses first, then notifies the listener if one is set.
                dismiss();
                if (mListener!=null){
                    mListener.selectItem(0);
                }
            }
        });
        root.findViewById(R.id.pop_share_ali).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener!=null){
                    mListener.selectItem(1);
                }
            }
        });
        root.findViewById(R.id.pop_share_pyquan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener!=null){
                    mListener.selectItem(2);
                }
            }
        });
        root.findViewById(R.id.pop_share_hudong).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener!=null){
                    mListener.selectItem(3);
                }
            }
        });
        return root;
    }

    @Override
    public void show(Activity activity) {
        // Hidden targets keep their indices: with type 1 only wechat and pyquan remain, and taps
        // report 0 or 2.
        if (mShowType == 1){
            root.findViewById(R.id.pop_share_ali).setVisibility(View.GONE);
            root.findViewById(R.id.pop_share_hudong).setVisibility(View.GONE);
        }else{
            root.findViewById(R.id.pop_share_ali).setVisibility(View.VISIBLE);
            root.findViewById(R.id.pop_share_hudong).setVisibility(View.VISIBLE);
        }
        super.show(activity);
    }

    public static SharePopupWindow build(Context context,OnShareSelectItemListener listener) {
        SharePopupWindow window = new SharePopupWindow(context);
        window.mListener = listener;
        return window;
    }

    public static SharePopupWindow build(Context context,OnShareSelectItemListener listener,int type) {
        SharePopupWindow window = new SharePopupWindow(context);
        window.mListener = listener;
        window.mShowType = type;
        return window;
    }

    public interface OnShareSelectItemListener {
        void selectItem(int position);
    }
}
