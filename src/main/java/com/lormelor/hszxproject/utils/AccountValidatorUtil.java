package com.lormelor.hszxproject.utils;

import java.util.regex.Pattern;

/**
 * Checks of account input.
 */
public class AccountValidatorUtil {

    /**
     * Mainland mobile number: 11 digits starting with 1 and a second digit 3 to 9.
     */
    private static final String REGEX_MOBILE = "^1[3-9]\\d{9}$";

    public static boolean isMobile(String mobile) {
        // null does not match, and neither do spaces, dashes or a country prefix.
        return mobile != null && Pattern.matches(REGEX_MOBILE, mobile);
    }
}
