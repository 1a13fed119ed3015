package com.peldetra.application.util;

import java.util.regex.Pattern;

/**
 * Checks of the account forms' fields.
 */
public class Validator {
    /**
     * Exactly 11 digits starting with 1, e.g. 13800000001. matches() needs the whole string to
     * fit, so a +86- prefix or spaces fail.
     */
    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    /**
     * A mainland mobile number as typed, without the +86 prefix.
     */
    public static boolean isValidPhone(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /**
     * 2 means the password can't be used (shorter than 6 or longer than 16 characters); 1 means it
     * mixes letters and digits, 0 that it is weak but accepted.
     */
    public static int checkPasswordStrength(String password) {
        if (password == null || password.length() < 6 || password.length() > 16) {
            return 2;
        }
        // Examples: abcdef gives 0, abc123 gives 1, abc12 gives 2.
        return password.matches(".*\\d.*") && password.matches(".*[A-Za-z].*") ? 1 : 0;
    }

    public static boolean passwordsMatch(String password, String confirm) {
        return password != null && password.equals(confirm);
    }

    public static boolean isValidNickname(String nickname) {
        // The length is counted after trimming, so 20 letters with surrounding spaces pass.
        return nickname != null && nickname.trim().length() > 0 && nickname.trim().length() <= 20;
    }

    /**
     * The email is optional: empty passes, anything else must look like an address.
     */
    public static boolean isValidEmail(String email) {
        return email == null || email.trim().length() == 0 || EMAIL.matcher(email.trim()).matches();
    }

    public static boolean isValidGender(String gender) {
        return "male".equals(gender) || "female".equals(gender);
    }
}
