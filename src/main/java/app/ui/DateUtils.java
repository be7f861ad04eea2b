/*
 * Converts between Calendar values, epoch milliseconds and ISO-8601-style text whose zone offset
 * has a colon, such as +07:00. fromCalendar writes that text, and toCalendar reads it back by
 * removing the colon so that SimpleDateFormat's Z pattern can parse it. now, numericNow,
 * timeMilisecToString and isValidFormat are built on these two. Every formatter uses the default
 * locale, and Calendar.getInstance uses the default time zone.
 */
package app.ui;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {

    public static String fromCalendar(Calendar cal){
        Date d = cal.getTime();
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ" , Locale.getDefault());
        String ret = format.format(d);
        // Z writes the offset as +0700, so the 24-character result has its offset minutes at index
        // 22; splitting there inserts the colon and gives +07:00.
        return ret.substring(0,22) + ":" + ret.substring( 22 );
    }

    public static String getTodayDate() {
        Date d = Calendar.getInstance().getTime();
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd" , Locale.getDefault());
        return format.format(d);
    }

    /**
     * True for a "yyyy-MM-dd" date (as getTodayDate writes) of today.
     */
    public static boolean isToday(String date) {
        // The match is exact text, so a null date or one padded differently is false.
        return getTodayDate().equals(date);
    }

    /**
     * True when toCalendar can read the text.
     */
    public static boolean isValidFormat(String sso8601Date) {
        // A null input fails the replace, which is logged to Crashlytics and leaves the text
        // empty. The empty text then fails the length step, so null yields false.
        try {
            toCalendar(sso8601Date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    public static String now(){
        Calendar cal = Calendar.getInstance();
        return fromCalendar(cal);
    }

    public static long numericNow(){
        long ret = 0;
        try{
            // The round trip through text drops the milliseconds, so the result is a whole second.
            // A parse failure leaves 0.
            ret = toNumeric(toCalendar( now() ));
        }catch(ParseException e){
            e.printStackTrace();
        }
        return ret;
    }

    public static Calendar nowCalendar(){
        return Calendar.getInstance();
    }

    public static Calendar toCalendar(String sso8601Date)
            throws ParseException {

        Calendar ret = Calendar.getInstance();
        String conv_sso8601Date="";
        try{
            // Every Z in the text becomes +00:00, so a UTC time ends in the same colon offset as
            // any other zone.
            conv_sso8601Date = sso8601Date.replace("Z", "+00:00");
        }catch(Exception e){
            DebugInfo.crashlog(e);
        }
        try{
            // Removing the character at index 22, the offset's colon, turns +00:00 into +0000 for
            // the Z pattern. Text shorter than 23 characters becomes a ParseException at offset 0.
            conv_sso8601Date = conv_sso8601Date.substring(0,22) + conv_sso8601Date.substring(23);
        }catch(IndexOutOfBoundsException e){
            throw new ParseException("Invalid length", 0);
        }
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ" , Locale.getDefault() );
        // A text the pattern cannot read throws ParseException here, and it reaches the caller.
        Date date = format.parse(conv_sso8601Date);
        ret.setTime(date);

        return ret;
    }

    public static String timeMilisecToString(long time_milisec){
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time_milisec);
        return fromCalendar(cal);
    }

    public static Calendar timeMilisToCalendar(long time_milisec){
        Calendar ret = Calendar.getInstance();
        ret.setTimeInMillis(time_milisec);
        return ret;
    }

    public static long toNumeric(Calendar cal){
        return cal.getTimeInMillis();
    }

}
