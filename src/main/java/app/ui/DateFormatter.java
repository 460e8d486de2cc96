/*
 * Converts between the app's date display strings and Date or epoch-millisecond values, using
 * SimpleDateFormat with an English locale. Each call creates its own SimpleDateFormat, so no
 * formatter instance is shared between threads. A ParseException is caught and logged or ignored,
 * leaving an empty string, false or a fallback count. The relative helpers decide between a time,
 * "Yesterday" and a date through isToday and isYesterday.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import app.logging.FepLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@SuppressWarnings({"SimpleDateFormat", "unused"})
public abstract class DateFormatter {
    private static final String MMMM_D_YYYY = "MMMM d, yyyy";
    private static final String MM_DD_YYYY = "MM/dd/yyyy";
    private static final String HMM_AA = "h:mm a";
    private static final String MM_DD_YYYY_AT_HMM_AA = "MM/dd/yyyy' at 'h:mm aa";
    private static final String YYYY_MM_DD_T_HH_MM_SS_SSSZ = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    private static final String YYYY_MM_DD_T_HH_MM_SSZ = "yyyy-MM-dd'T'HH:mm:ssZ";

    // Epoch milliseconds are shown in the default time zone as MM/dd/yyyy, the literal word at,
    // then 12-hour time with an AM/PM marker, e.g. ending in at 2:07 PM.
    public static String formatTimestamp(long timestamp) {
        Date date = new Date(timestamp);
        return new SimpleDateFormat(MM_DD_YYYY_AT_HMM_AA, Locale.ENGLISH).format(date);
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat(MM_DD_YYYY, Locale.ENGLISH).format(date);
    }

    // Turns yyyy-MM-dd into MM/dd/yyyy. Null input makes parse throw NullPointerException, which
    // is caught along with ParseException, so both yield an empty string.
    public static String formatEffectiveDate(String inputDate) {
        String result = "";
        String formattedDate = "";
        try {
            FepLog.logDebug("EFFECTIVE: " + inputDate);
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(inputDate);
            if (date != null) {
                FepLog.logDebug("EFFECTIVE mid: " + date.toString());
                formattedDate = new SimpleDateFormat(MM_DD_YYYY, Locale.ENGLISH).format(date);
                FepLog.logDebug("EFFECTIVE formatted: " + formattedDate);
                result = formattedDate;
            }
        } catch (ParseException | NullPointerException e) {
            FepLog.logDebug("Could not parse Membership effective date: " + formattedDate);
        }
        return result;
    }

    // Expands MM/dd/yyyy into full month name, unpadded day and year, e.g. month 03 and day 05
    // become March 5. Unparseable text gives an empty string; a null argument is not caught.
    static String formatLongDate(String shortDate) {
        String result = "";
        try {
            Date date = new SimpleDateFormat(MM_DD_YYYY, Locale.ENGLISH).parse(shortDate);
            if (date != null) {
                result = new SimpleDateFormat(MMMM_D_YYYY, Locale.ENGLISH).format(date);
            }
        } catch (ParseException e) {
            FepLog.logError("Could not get pre effective date difference. " + shortDate);
        }
        return result;
    }

    // Same conversion and empty-string result on a parse failure as formatLongDate, but public.
    public static String formatLongDateOrEmpty(String shortDate) {
        String result = "";
        try {
            Date date = new SimpleDateFormat(MM_DD_YYYY, Locale.ENGLISH).parse(shortDate);
            if (date != null) {
                result = new SimpleDateFormat(MMMM_D_YYYY, Locale.ENGLISH).format(date);
            }
        } catch (ParseException e) {
            FepLog.logError("Could not get pre effective date difference. " + shortDate);
        }
        return result;
    }

    // Today gives the time alone, e.g. 9:05 AM; the previous calendar day gives Yesterday; any
    // other day, past or future, gives MM/dd/yyyy.
    public static String formatRelativeTime(long timestamp) {
        Date date = new Date(timestamp);
        if (isToday(date)) {
            return new SimpleDateFormat(HMM_AA, Locale.ENGLISH).format(date);
        } else if (isYesterday(date)) {
            return "Yesterday";
        } else {
            return new SimpleDateFormat(MM_DD_YYYY, Locale.ENGLISH).format(date);
        }
    }

    // An empty result from formatWithPattern means that parse failed, so the pattern without
    // milliseconds is tried next; if both fail, the empty string is returned.
    public static String formatIsoTimestamp(String timestamp) {
        String result;
        // Case 1: yyyy-MM-dd'T'HH:mm:ss.SSS-ZZZZ
        result = formatWithPattern(YYYY_MM_DD_T_HH_MM_SS_SSSZ, timestamp);
        if ((result == null) || result.isEmpty()) {
            // Case 2: yyyy-MM-dd'T'HH:mm:ss-ZZZZ
            result = formatWithPattern(YYYY_MM_DD_T_HH_MM_SSZ, timestamp);
            if ((result == null) || result.isEmpty()) {
                FepLog.logDebug("--> getFormattedTimestamp(): Failed to format timestamp: " + timestamp);
            }
        }
        return result;
    }

    public static String formatWithPattern(String pattern, String timestamp) {
        String result = "";
        try {
            // timestamp must be non-null, because trim() is called on it and only ParseException
            // is caught. DateFormat.parse(String) may stop before the end of the text, so
            // characters after a match are ignored.
            Date date = new SimpleDateFormat(pattern, Locale.ENGLISH).parse(timestamp.trim());
            if (date != null) {
                if (isToday(date)) {
                    result = new SimpleDateFormat(HMM_AA, Locale.ENGLISH).format(date);
                } else if (isYesterday(date)) {
                    result = "Yesterday";
                } else {
                    result = new SimpleDateFormat(MM_DD_YYYY, Locale.ENGLISH).format(date);
                }
            }
        } catch (ParseException e) {
            // Do nothing
        }
        return result;
    }

    // Null gives the literal today. Otherwise seconds are the smallest unit and one day is the
    // cutoff: newer times read as a relative span and older ones as a date.
    public static String getRelativeDate(Context context, Date date) {
        if (date != null) {
            return (String) DateUtils.getRelativeDateTimeString(
                    context, date.getTime(), DateUtils.SECOND_IN_MILLIS, DateUtils.DAY_IN_MILLIS, 0);
        } else {
            return "today.";
        }
    }

    // Returns -1 for null or empty input. Otherwise it takes the whole days from now to the parsed
    // midnight, truncated toward zero by toDays, and adds one. E.g. a midnight 30 hours ahead
    // gives 1 and returns 2; unparseable text leaves days at 0 and returns 1.
    public static long daysUntil(String dateString) {
        if (TextUtils.isEmpty(dateString)) {
            return -1;
        }
        long days = 0;
        try {
            Date date = new SimpleDateFormat(MM_DD_YYYY, Locale.ENGLISH).parse(dateString);
            if (date != null) {
                long diff = date.getTime() - new Date().getTime();
                days = TimeUnit.MILLISECONDS.toDays(diff);
                FepLog.logDebug("Pre Effective days remaining: " + days);
            }
        } catch (Exception e) {
            FepLog.logError("Could not get pre effective date difference. " + dateString);
        }
        return days + 1;
    }

    // The parsed value is midnight starting that day in the default time zone, so today's date
    // already counts as past. Unparseable text gives false.
    public static boolean isDatePast(String checkDate) {
        boolean past = false;
        SimpleDateFormat sdf = new SimpleDateFormat(MM_DD_YYYY, Locale.ENGLISH);
        try {
            Date date = sdf.parse(checkDate);
            if (date != null) {
                past = date.before(new Date());
            }
        } catch (ParseException e) {
            FepLog.logErrorThrowableWithMessage(e, "Parsing Exception");
        }
        return past;
    }

    public static boolean isToday(Date date) {
        return DateUtils.isToday(date.getTime());
    }

    // Adding one day maps any moment of yesterday onto today, e.g. yesterday at 23:00 becomes
    // today at 23:00, which DateUtils.isToday accepts.
    public static boolean isYesterday(Date date) {
        return DateUtils.isToday(date.getTime() + DateUtils.DAY_IN_MILLIS);
    }
}
