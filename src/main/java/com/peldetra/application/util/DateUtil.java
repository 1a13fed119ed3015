/*
 * Collects three separate helpers: dp-to-pixel conversion with the application's display density,
 * share link assembly from endpoint constants, and fixed-position parsing of a date-time string
 * into a Calendar.
 */
package com.peldetra.application.util;

import com.peldetra.application.Data.api.ApiEndpoints;
import com.peldetra.application.Presentation.Application.BaseApplication;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class DateUtil {

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel; for example, 3 dp at density 1.5
     * gives 4.5 + 0.5 = 5.
     */
    public static int dpToPx(float dp) {
        float scale = BaseApplication.getInstance().getResources().getDisplayMetrics().density;
        return (int)(dp * scale + 0.5f);
    }

    public static String buildShareUrl(String id){
        return ApiEndpoints.httpScheme + "://" + ApiEndpoints.shareHost + "?workId="+id;
    }

    /**
     * Fields are read at fixed offsets, so input needs at least 19 characters laid out as
     * yyyy-MM-dd HH:mm:ss with any single separator characters. Shorter input throws
     * StringIndexOutOfBoundsException, and non-digits throw NumberFormatException. The month is
     * made zero-based for Calendar.
     */
    public static Calendar parseDate(String date, boolean isUtc) {
        String year = date.substring(0, 4);
        String month = date.substring(5, 7);
        String day = date.substring(8, 10);
        String hour = date.substring(11, 13);
        String minute = date.substring(14, 16);
        String second = date.substring(17, 19);

        Calendar c = new GregorianCalendar(Integer.valueOf(year), Integer.valueOf(month) - 1, Integer.valueOf(day), Integer.valueOf(hour), Integer.valueOf(minute), Integer.valueOf(second));
        if (isUtc) {
            c.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));
        }
        return c;
    }
}
