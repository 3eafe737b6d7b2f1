package com.lormelor.hszxproject.utils;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.github.library.BaseQuickAdapter;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Helpers of the list screens (paging), time formatting and input fields.
 */
public class UIUtils {

    /**
     * Shows one page of a paged list. The first page replaces what is shown, a later page is
     * appended; a page shorter than pageSize ends the load-more, otherwise the next page may be
     * asked for. The refresh spinner is stopped.
     *
     * @param newData   the rows of the page (null counts as none)
     * @param shownList the list the adapter shows
     * @param pageIndex the number of the page
     * @param firstPage the number of the first page
     */
    public static <T> void onRefreshOperation(List<T> newData, List<T> shownList, int pageIndex, int pageSize, int firstPage,
                                              BaseQuickAdapter adapter, SwipeRefreshLayout swipeRefreshLayout) {
        // The first page clears the list first, so a pull-to-refresh does not duplicate rows.
        if (pageIndex == firstPage) {
            shownList.clear();
        }
        if (newData != null) {
            shownList.addAll(newData);
        }
        adapter.notifyDataSetChanged();
        // A full last page still allows one more request. That request returns fewer rows and ends
        // the load-more.
        if (newData == null || newData.size() < pageSize) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        // null on screens without a refresh layout.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static String dateToStr(long millis) {
        return dateToStr(millis, "yyyy-MM-dd HH:mm:ss");
    }

    public static String dateToStr(long millis, String pattern) {
        // A new SimpleDateFormat each call, since one instance must not be shared between threads.
        // The device time zone applies.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static String dateToStr1(long millis) {
        return dateToStr(millis, "yyyy-MM-dd HH:mm");
    }

    /**
     * yyyy-MM-dd
     */
    public static String dateToStr2(long millis) {
        return dateToStr(millis, "yyyy-MM-dd");
    }

    /**
     * yyyy.MM.dd HH:mm
     */
    public static String dateToStr3(long millis) {
        return dateToStr(millis, "yyyy.MM.dd HH:mm");
    }

    /**
     * MM-dd HH:mm
     */
    public static String dateToStr5(long millis) {
        return dateToStr(millis, "MM-dd HH:mm");
    }

    /**
     * Milliseconds of a time given as "yyyy-MM-dd HH:mm:ss" (or already as a number of
     * milliseconds); 0 when it cannot be read.
     */
    public static long stringToLong(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        // Digit-only text is taken as epoch milliseconds. The empty case was handled above.
        if (TextUtils.isDigitsOnly(time)) {
            return Long.parseLong(time);
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Time left as hours and minutes, e.g. 26 h 5 min gives "26小时05分".
     */
    public static String getHourStr2(long millis) {
        // Rounded down, and hours are not wrapped at 24: 26 h 5 min 59 s gives "26小时05分".
        long minutes = millis / 1000 / 60;
        return String.format(Locale.getDefault(), "%d小时%02d分", minutes / 60, minutes % 60);
    }

    /**
     * Time left as minutes and seconds, e.g. 14 min 59 s gives "14分59秒".
     */
    public static String getMinMill(long millis) {
        long seconds = millis / 1000;
        // Minutes are not wrapped at 60: 75 min 3 s gives "75分03秒".
        return String.format(Locale.getDefault(), "%02d分%02d秒", seconds / 60, seconds % 60);
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(CommonUtils.getContext(), colorRes);
    }

    /**
     * Makes an amount field accept at most two decimals ("." first becomes "0.", a leading 0 may
     * only be followed by "."), and shows the amount typed in mirror when one is given.
     */
    public static void setPricePoint(final EditText editText, final TextView mirror) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                // More than two digits after the point are cut: "12.345" or a pasted "1.23456"
                // gives "12.34" or "1.23".
                if (text.contains(".") && text.length() - 1 - text.indexOf(".") > 2) {
                    text = text.substring(0, text.indexOf(".") + 3);
                    // setText calls this watcher again with the corrected text. The return keeps
                    // the old text out of mirror, and the new call updates it.
                    editText.setText(text);
                    editText.setSelection(text.length());
                    return;
                }
                if (text.startsWith(".")) {
                    text = "0" + text;
                    editText.setText(text);
                    // Typing "." gives "0." with the cursor after the point.
                    editText.setSelection(2);
                    return;
                }
                // Drops a leading 0 that is not followed by ".": "05" gives "5", and "00" gives
                // "0". "0" and "0.5" are kept.
                if (text.startsWith("0") && text.length() > 1 && text.charAt(1) != '.') {
                    text = text.substring(1);
                    editText.setText(text);
                    editText.setSelection(text.length());
                    return;
                }
                if (mirror != null) {
                    mirror.setText(text);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Drops the static configuration callback that older WebView implementations keep, so a
     * destroyed page's WebView is not held by it. Nothing to do where the field does not exist.
     */
    public static void releaseAllWebViewCallback() {
        try {
            // The class is absent on newer systems, and the exception is swallowed below.
            Field sConfigCallback = Class.forName("android.webkit.BrowserFrame").getDeclaredField("sConfigCallback");
            sConfigCallback.setAccessible(true);
            // null as the target because the field is static.
            sConfigCallback.set(null, null);
        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException e) {
            // not present on this system
        }
    }
}
