/*
 * Checks that PhoneFormatter.formatWithSpaces splits a digit string into groups of four counted
 * from the right, leaving four digits unspaced.
 */
package com.peldetra.application.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PhoneFormatterTest {

    @Test
    public void groupsDigitsInFoursFromTheRight() {
        assertEquals("138 1234 5678", PhoneFormatter.formatWithSpaces("13812345678"));
        assertEquals("1 2345 6789", PhoneFormatter.formatWithSpaces("123456789"));
        assertEquals("1234", PhoneFormatter.formatWithSpaces("1234"));
    }
}
