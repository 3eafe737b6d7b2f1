package com.lormelor.hszxproject.ui.widget.selectbottom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.lormelor.hszxproject.R;

/**
 * A popup that slides up from the bottom of the screen over the full width and dims the screen
 * behind it until it is dismissed (by code, back, or a touch outside). Subclasses build their
 * content in generateCustomView, which runs in this constructor with the data given, so the views
 * it keeps are ready before show.
 */
public abstract class BottomPushPopupWindow<T> extends PopupWindow {

    private static final float DIM_ALPHA = 0.5f;

    protected Context context;
    private Activity shownOn;

    public BottomPushPopupWindow(Context context, T data) {
        super(context);
        this.context = context;
        // Runs inside the superclass constructor, before any subclass field initialisers, so
        // generateCustomView may rely only on data and context.
        setContentView(generateCustomView(data));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with a set background is what lets back and outside touches dismiss
        // the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.dialogSlideAnim);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undims before shownOn is cleared; in the reverse order setBackgroundAlpha would
                // return without resetting.
                setBackgroundAlpha(1f);
                shownOn = null;
            }
        });
    }

    protected abstract View generateCustomView(T data);

    /**
     * Shows the popup at the bottom of the activity's window and dims the activity.
     */
    public void show(Activity activity) {
        // Must be set before setBackgroundAlpha, or that call returns without dimming.
        shownOn = activity;
        setBackgroundAlpha(DIM_ALPHA);
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void setBackgroundAlpha(float alpha) {
        if (shownOn == null) {
            return;
        }
        WindowManager.LayoutParams lp = shownOn.getWindow().getAttributes();
        lp.alpha = alpha;
        shownOn.getWindow().setAttributes(lp);
    }
}
