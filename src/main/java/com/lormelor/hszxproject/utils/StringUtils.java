package com.lormelor.hszxproject.utils;

import com.lormelor.hszxproject.R;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Text, number and date helpers. The parse methods give 0 for text that is not a number, so
 * server values can be read without a try block.
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static int parseInt(String str) {
        try {
            // A null or non-numeric text gives 0. Surrounding spaces are trimmed: " 12 " gives 12,
            // and "12.5" gives 0.
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static float parseFloat(String str) {
        try {
            return Float.parseFloat(str.trim());
        } catch (Exception e) {
            return 0f;
        }
    }

    public static double parseDouble(String str) {
        try {
            return Double.parseDouble(str.trim());
        } catch (Exception e) {
            return 0d;
        }
    }

    /**
     * Rounds to two decimals, half up: 12.345 gives 12.35.
     */
    public static float floatTwoFormat(float value) {
        // Float.toString gives the shortest decimal that reads back as the float, so 12.345f is
        // rounded as 12.345. The exact binary value is slightly below that and would round to
        // 12.34.
        return new BigDecimal(Float.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * a - b in decimal arithmetic, so 10.1 - 0.3 gives 9.8 and not 9.799999.
     */
    public static float floatReduce(float a, float b) {
        // Subtracted as the decimals Float.toString prints, for the same reason as floatTwoFormat.
        return new BigDecimal(Float.toString(a)).subtract(new BigDecimal(Float.toString(b))).floatValue();
    }

    /**
     * The sum of the two amounts as text with two decimals: 1.5 and 2.25 give "3.75".
     */
    public static String doubleTwoFormat(double a, double b) {
        // toPlainString keeps large or tiny sums out of exponent form, for example "10000000.00".
        return new BigDecimal(Double.toString(a)).add(new BigDecimal(Double.toString(b)))
                .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Milliseconds of a date text in the given pattern; the callers keep 0 when it does not parse.
     */
    public static long stringToLong(String date, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
    }

    /**
     * This time tomorrow: the default latest end of a new activity.
     */
    public static Date getNowOne() {
        Calendar calendar = Calendar.getInstance();
        // Rolls over month and year: 31 January gives 1 February.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    /**
     * Avatar placeholder of a partner type: region partners (type 3 and up) get the region
     * picture, the others the consumer picture.
     */
    public static int getHeadResImg(int userType) {
        // Types 3 to 5 are the region levels of getQuyuName. Types 1, 2 and unknown types get the
        // consumer picture.
        return userType >= 3 ? R.mipmap.type_qy_headimg : R.mipmap.type_xfz_headimg;
    }

    /**
     * Background colour behind the avatar, by the same split as getHeadResImg.
     */
    public static int getHeadResColor(int userType) {
        // ARGB colours with full alpha.
        return userType >= 3 ? 0xFFF13232 : 0xFFFFA500;
    }

    /**
     * Name of the partner level shown before "合作商".
     */
    public static String getQuyuName(int userType) {
        switch (userType) {
            case 1:
                return "个人";
            case 2:
                return "企业";
            case 3:
                return "区县";
            case 4:
                return "市级";
            case 5:
                return "省级";
            default:
                // An unknown type gives "", so only "合作商" shows.
                return "";
        }
    }

    /**
     * Greeting for the time of day, shown after "欢迎回来,".
     */
    public static String getTiXingStr() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Hours 0 to 10 are morning, 11 to 12 noon, 13 to 17 afternoon, and 18 to 23 evening.
        if (hour < 11) {
            return "早上好";
        } else if (hour < 13) {
            return "中午好";
        } else if (hour < 18) {
            return "下午好";
        }
        return "晚上好";
    }

    /**
     * Age in whole years of a birthday written "yyyy-M-d", or 0 when it does not parse.
     */
    public static int getAgeToBirthday(String birthday) {
        long time;
        try {
            // "yyyy-M-d" also reads padded dates such as "1990-05-07".
            time = stringToLong(birthday, "yyyy-M-d");
        } catch (ParseException e) {
            return 0;
        }
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(time);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // One year less while this year's birthday is still ahead. Born 2000-12-01, on a day in
        // June 2024 the age is 23.
        if (now.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        // A birthday in the future would give a negative age, so it is clamped to 0.
        return Math.max(age, 0);
    }

    /**
     * Encodes a text like JavaScript's encodeURIComponent (spaces as %20; letters, digits and
     * - _ . ! ~ * ' ( ) kept).
     */
    public static String encodeURIComponent(String str) {
        try {
            // URLEncoder does form encoding. It writes a space as "+" and escapes ! ' ( ) ~, and
            // the replacements undo those. A "+" in the input is already "%2B", so only spaces
            // become "%20".
            return URLEncoder.encode(str, "UTF-8")
                    .replace("+", "%20")
                    .replace("%21", "!")
                    .replace("%27", "'")
                    .replace("%28", "(")
                    .replace("%29", ")")
                    .replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this branch does not run in practice.
            return str;
        }
    }
}
