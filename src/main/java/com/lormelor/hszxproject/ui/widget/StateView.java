package com.lormelor.hszxproject.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The view type of a page's loading/empty/error state. GoodsActivity declares a field of it but
 * never creates or uses one, so it adds nothing to View.
 */
public class StateView extends View {

    public StateView(Context context) {
        super(context);
    }

    /**
     * This two-argument constructor is the one layout inflation calls. There is no style-attribute
     * constructor.
     */
    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
