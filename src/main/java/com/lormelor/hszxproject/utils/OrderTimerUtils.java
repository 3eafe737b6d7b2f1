package com.lormelor.hszxproject.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown of the time left to pay an order, shown as HH:mm:ss on a TextView; the listener is told
 * when it runs out.
 */
public class OrderTimerUtils extends CountDownTimer {

    public interface OnOrderTimer {
        void onFinish();
    }

    private final TextView mTextView;
    private final OnOrderTimer mOnOrderTimer;

    public OrderTimerUtils(TextView textView, long millisInFuture, long countDownInterval, OnOrderTimer onOrderTimer) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.mOnOrderTimer = onOrderTimer;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds, rounded down: 3,725,400 ms gives 3725 s, shown as "01:02:05". Hours are
        // not wrapped at 24.
        long seconds = millisUntilFinished / 1000;
        mTextView.setText(String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60));
    }

    @Override
    public void onFinish() {
        // The last onTick can still show a second or more left, so zero is written here.
        mTextView.setText("00:00:00");
        if (mOnOrderTimer != null) {
            mOnOrderTimer.onFinish();
        }
    }
}
