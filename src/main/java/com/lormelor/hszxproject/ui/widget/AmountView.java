/*
 * A horizontal quantity control built in code, with a "-" text, an editable number field and a "+"
 * text, all drawn with a thin grey border. Button taps change amount by one and write the new
 * value into the field, so every change, typed or tapped, passes through afterTextChanged. That
 * method parses the text, cuts it down to goods_storage and calls the listener. The listener
 * therefore fires once for each text change that settles, including those made by the buttons.
 */
package com.lormelor.hszxproject.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A quantity stepper: a "-" button, the amount (which can also be typed) and a "+" button. The
 * amount starts at 1 and stays between 1 and the storage set with setGoods_storage; every change is
 * reported to the OnAmountChangeListener with this view.
 */
public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    private int amount = 1;
    /**
     * Defaults to 1, so "+" does nothing until setGoods_storage raises the limit.
     */
    private int goods_storage = 1;
    private OnAmountChangeListener mListener;

    private TextView btnDecrease;
    private TextView btnIncrease;
    private EditText etAmount;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AmountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        btnDecrease = makeButton(context, "-");
        etAmount = new EditText(context);
        etAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        etAmount.setGravity(Gravity.CENTER);
        etAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        etAmount.setBackground(border());
        etAmount.setPadding(0, 0, 0, 0);
        etAmount.setText(String.valueOf(amount));
        btnIncrease = makeButton(context, "+");

        int size = dp(32);
        addView(btnDecrease, new LayoutParams(size, size));
        addView(etAmount, new LayoutParams(dp(56), size));
        addView(btnIncrease, new LayoutParams(size, size));

        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        // The watcher is added after the first setText, so the initial amount of 1 is not reported
        // to the listener.
        etAmount.addTextChangedListener(this);
    }

    /**
     * The current amount is not checked again here; with amount 5 and a new storage of 3, it stays
     * 5 until the next tap or edit.
     */
    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v == btnDecrease) {
            if (amount > 1) {
                amount--;
                // Writing the text triggers afterTextChanged, which reports the new amount, so
                // onClick never calls the listener itself.
                etAmount.setText(String.valueOf(amount));
            }
        } else if (v == btnIncrease) {
            if (amount < goods_storage) {
                amount++;
                etAmount.setText(String.valueOf(amount));
            }
        }
        // Clearing focus takes the cursor out of the field after a tap.
        etAmount.clearFocus();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * A typed amount above the storage is cut down to it; an empty field counts as 1 once typed
     * into, but is left empty while the user edits.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Clearing the field makes amount 1 and reports it, but the field stays empty, so the user
        // can keep typing.
        if (s.length() == 0) {
            amount = 1;
        } else {
            int typed;
            try {
                // Text too long for an int, such as "99999999999", cannot be parsed and is treated
                // as the storage, so it is then cut down like any other value that is too large.
                typed = Integer.parseInt(s.toString());
            } catch (NumberFormatException e) {
                typed = goods_storage;
            }
            if (typed > goods_storage) {
                // With a storage of 5, typing "12" rewrites the field to "5" and returns; that
                // rewrite runs this method again, which sets amount to 5 and reports it once.
                etAmount.setText(String.valueOf(goods_storage));
                // Puts the cursor after the rewritten number, so further typing goes on from the
                // end.
                etAmount.setSelection(etAmount.getText().length());
                return;
            }
            // A typed "0" gives an amount of 1, while the field keeps showing "0".
            amount = Math.max(1, typed);
        }
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    private TextView makeButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(Color.parseColor("#333333"));
        button.setBackground(border());
        return button;
    }

    private GradientDrawable border() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        // The stroke is half a dp but at least one pixel: density 3 gives 3 / 2 = 1, and density 1
        // gives 0, which becomes 1.
        drawable.setStroke(Math.max(1, dp(1) / 2), Color.parseColor("#DDDDDD"));
        return drawable;
    }

    private int dp(int value) {
        // Converts dp to pixels by rounding; at density 2.75, dp(32) is 88.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
