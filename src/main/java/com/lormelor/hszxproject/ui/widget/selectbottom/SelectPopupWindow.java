/*
 * Shows a bottom popup with a title, up to four option buttons and a cancel button, and reports
 * which option was tapped. A build overload creates the window through the private constructor and
 * stores the listener and texts in public fields. generateCustomView inflates the layout and binds
 * the views and click handlers, and show then copies the stored texts into those views, hides the
 * third and fourth buttons when their text is null or empty, and hands off to the base class.
 */
package com.lormelor.hszxproject.ui.widget.selectbottom;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lormelor.hszxproject.R;

public class SelectPopupWindow extends BottomPushPopupWindow<Void> {

    /**
     * May be null; the option buttons then only dismiss the popup.
     */
    public OnSelectItemListener mListener;

    /**
     * Bound in generateCustomView and read by show, so they stay null until the view has been
     * generated.
     */
    public TextView  btn_one,btn_two,btn_three,btn_four,top_title;
    /**
     * Set by build and copied into the views on each show; texts left null by the shorter build
     * overloads hide the matching buttons.
     */
    public String title,content1,content2,content3,content4;

    private SelectPopupWindow(Context context) {
        super(context, null);
    }

    @Override
    protected View generateCustomView(Void data) {
        View root = View.inflate(context, R.layout.popup_select_layout, null);
        top_title = root.findViewById(R.id.top_title);
        btn_one = root.findViewById(R.id.btn_one);
        btn_two = root.findViewById(R.id.btn_two);
        btn_three = root.findViewById(R.id.btn_three);
        btn_four = root.findViewById(R.id.btn_four);
        btn_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before the listener is told, so every option closes the popup even
                // when no listener is set.
                dismiss();
                if (mListener!=null){
                    mListener.selectItem(0);
                }
            }
        });
        btn_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener!=null){
                    mListener.selectItem(1);
                }
            }
        });
        btn_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener!=null){
                    mListener.selectItem(2);
                }
            }
        });
        btn_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener!=null){
                    mListener.selectItem(3);
                }
            }
        });
        // Cancel closes the popup without calling the listener.
        root.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return root;
    }

    @Override
    public void show(Activity activity) {
        try {
            top_title.setText(title);
            btn_one.setText(content1);
            btn_two.setText(content2);
            btn_three.setText(content3);
            btn_four.setText(content4);
            // Example: build(ctx, l, "Pick", "A", "B") leaves content3 and content4 null, so both
            // checks hide buttons three and four and only indices 0 and 1 can be reported.
            if (content3==null||content3.equals("")){
                btn_three.setVisibility(View.GONE);
            }
            if (content4==null||content4.equals("")){
                btn_four.setVisibility(View.GONE);
            }
        }catch (Exception e){
            // Any exception while filling the views is only printed, and super.show below still
            // runs.
            e.printStackTrace();
        }

        super.show(activity);
    }

    public static SelectPopupWindow build(Context context, OnSelectItemListener listener,String title,String content1,String content2,String content3,String content4) {
        SelectPopupWindow window = new SelectPopupWindow(context);
        window.mListener = listener;
        window.title = title;
        window.content1 = content1;
        window.content2 = content2;
        window.content3 = content3;
        window.content4 = content4;
        return window;
    }

    public static SelectPopupWindow build(Context context, OnSelectItemListener listener,String title,String content1,String content2,String content3) {
        SelectPopupWindow window = new SelectPopupWindow(context);
        window.mListener = listener;
        window.title = title;
        window.content1 = content1;
        window.content2 = content2;
        window.content3 = content3;
        return window;
    }

    public static SelectPopupWindow build(Context context, OnSelectItemListener listener,String title,String content1,String content2) {
        SelectPopupWindow window = new SelectPopupWindow(context);
        window.mListener = listener;
        window.title = title;
        window.content1 = content1;
        window.content2 = content2;
        return window;
    }

    /**
     * position is 0 to 3 in the order btn_one, btn_two, btn_three, btn_four.
     */
    public interface OnSelectItemListener {
        void selectItem(int position);
    }
}
