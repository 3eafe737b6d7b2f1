package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's pull-to-refresh frame, used in layouts around the web views. It keeps the behaviour of
 * PtrFrameLayout; the header, handler and durations are set by the screens that use it.
 */
public class MyPtrFrameLayout extends PtrFrameLayout {

    /**
     * Three constructors, so the view can be built in code and from layout XML, with or without a
     * style.
     */
    public MyPtrFrameLayout(Context context) {
        super(context);
    }

    public MyPtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyPtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
