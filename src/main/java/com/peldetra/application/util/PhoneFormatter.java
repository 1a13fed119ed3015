/*
 * Groups digits in fours from the right, separated by spaces, and can prefix China's +86 code.
 */
package com.peldetra.application.util;

public class PhoneFormatter {

    public static String formatWithSpaces(String phoneStr) {
        StringBuilder sb = new StringBuilder(phoneStr);

        // Example: 13812345678 becomes 138 1234 5678.
        sb.reverse();
        // A step of 5 skips past each inserted space.
        for (int i = 4; i < sb.length(); i += 5 ) {
            sb.insert(i, ' ');
        }
        sb.reverse();
        return sb.toString();
    }

    public static String addChinaPrefix(String phoneStr) {
        return "+86-" + phoneStr;
    }
}
