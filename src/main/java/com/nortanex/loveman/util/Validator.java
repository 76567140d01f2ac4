/*
 * Regex checks for passwords, mobile numbers and integer strings; Pattern.matches requires the
 * whole input to match.
 */
package com.nortanex.loveman.util;

import java.util.regex.Pattern;

public final class Validator {

    /**
     * A listed three-character prefix in the 13, 14, 15, 17 or 18 ranges, followed by exactly
     * eight digits; after 15, any digit except 4 is allowed.
     */
    private static final String REGEX_mobile = "^((14[0-9])|(13[0-9])|(15[^4,\\D])|(18[0,0-9])|(17[0,0-9]))\\d{8}$";

    private static final String REGEX_PWD = "[1-9a-zA-Z0-9~!@#$%^&*(),.`?;'\":]{6,18}";

    public static boolean isValidPassword(String password) {
        return Pattern.matches(REGEX_PWD, password);
    }

    public static boolean isValidPhone(String mobile) {
        return Pattern.matches(REGEX_mobile, mobile);
    }

    public static boolean isInteger(String number) {
        boolean match = false;
        try {
            // Accepts an optional leading minus followed by digits only, so "-12" matches and
            // "1.5" does not; a null argument throws inside the try and yields false.
            match = Pattern.matches("^-?\\d+$", number);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return match;
    }

}
