package com.ixvotix.apps.helper;

import java.util.Calendar;
import java.util.Locale;

import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.format.DateTimeParseException;

import app.format.ThaiDateFormatter;

/**
 * Writes a date in Thai. The pattern is kept as it is but for these tokens:
 * %d day of the month, %_d Thai name of the weekday, %_m Thai name of the month and %*_m its
 * short form, %_y Buddhist-era year (year + 543) and %*_y its last two digits, %_h hour (00-23),
 * %i minutes (00-59). "%d %*_m %*_y / %_h:%i น." gives "5 ม.ค. 67 / 09:05 น.".
 */
public class DateHelper {

    private static final String[] MONTHS = {"มกราคม", "กุมภาพันธ์", "มีนาคม", "เมษายน",
            "พฤษภาคม", "มิถุนายน", "กรกฎาคม", "สิงหาคม", "กันยายน", "ตุลาคม", "พฤศจิกายน",
            "ธันวาคม"};
    private static final String[] SHORT_MONTHS = {"ม.ค.", "ก.พ.", "มี.ค.", "เม.ย.", "พ.ค.",
            "มิ.ย.", "ก.ค.", "ส.ค.", "ก.ย.", "ต.ค.", "พ.ย.", "ธ.ค."};
    /** From Calendar.SUNDAY (1) to Calendar.SATURDAY (7). */
    private static final String[] DAYS = {"อาทิตย์", "จันทร์", "อังคาร", "พุธ", "พฤหัสบดี",
            "ศุกร์", "เสาร์"};

    /** Takes an ISO 8601 date-time with offset, e.g. "2024-01-05T09:05:00+07:00"; null or text that does not parse gives "". */
    public static String formating(String iso8601, String pattern) {
        if (iso8601 == null) return "";
        try {
            OffsetDateTime dateTime = ThaiDateFormatter.toOffsetDateTime(iso8601);
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(dateTime.toInstant().toEpochMilli());
            return formating(cal, pattern);
        } catch (DateTimeParseException e) {
            return "";
        }
    }

    public static String formating(Calendar cal, String pattern) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < pattern.length()) {
            int end = i + 1;
            if (pattern.charAt(i) == '%') {
                while (end < pattern.length() && (pattern.charAt(end) == '*' || pattern.charAt(end) == '_')) end++;
                end = Math.min(end + 1, pattern.length());
            }
            String token = pattern.substring(i, end);
            String value = token.length() > 1 ? value(cal, token) : null;
            out.append(value != null ? value : token);
            i = end;
        }
        return out.toString();
    }

    private static String value(Calendar cal, String token) {
        int buddhistYear = cal.get(Calendar.YEAR) + 543;
        switch (token) {
            case "%d": return String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
            case "%_d": return DAYS[cal.get(Calendar.DAY_OF_WEEK) - 1];
            case "%_m": return MONTHS[cal.get(Calendar.MONTH)];
            case "%*_m": return SHORT_MONTHS[cal.get(Calendar.MONTH)];
            case "%_y": return String.valueOf(buddhistYear);
            case "%*_y": return String.format(Locale.US, "%02d", buddhistYear % 100);
            case "%_h": return String.format(Locale.US, "%02d", cal.get(Calendar.HOUR_OF_DAY));
            case "%i": return String.format(Locale.US, "%02d", cal.get(Calendar.MINUTE));
            default: return null;
        }
    }
}
