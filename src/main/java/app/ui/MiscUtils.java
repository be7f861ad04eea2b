/*
 * Small stateless helpers for sizing views, formatting numbers and file sizes, mapping values
 * between ranges and reading numeric ids from app deep links. They share no state. dpToPx reads
 * the application context from AppContextHolder, and the list-height helper measures every adapter
 * row itself.
 */
package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import app.util.AppContextHolder;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MiscUtils {
    public static double clamp(double val, double min, double max) {
        // clamp(5, 0, 3) gives 3 and clamp(-1, 0, 3) gives 0. When min exceeds max, the result is
        // max.
        return Math.min(Math.max(val, min), max);
    }

    /**
     * Gives a list inside a scrolling parent the height of all its rows and dividers, so every row
     * is laid out. A list without an adapter keeps its height.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        // A list not yet laid out has no width to wrap to, so its rows are then measured unbounded.
        int width = View.MeasureSpec.makeMeasureSpec(listView.getWidth(),
                listView.getWidth() > 0 ? View.MeasureSpec.AT_MOST : View.MeasureSpec.UNSPECIFIED);
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, listView);
            row.measure(width, View.MeasureSpec.UNSPECIFIED);
            height += row.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // n rows have n-1 dividers, so three 100-pixel rows with 2-pixel dividers give 304. An
        // empty adapter gives 0.
        params.height = height + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
    }

    public static String numberFormat(int value) {
        // US grouping is used whatever the device locale, so 1234567 becomes "1,234,567".
        return NumberFormat.getNumberInstance(Locale.US).format(value);
    }

    public static String removeLeadingZeroes(String value){
        // The lookahead keeps the last character, so "0042" becomes "42" and "000" becomes "0"
        // rather than empty.
        return value.replaceAll("^0+(?!$)", "");
    }

    public static int dpToPx(int dp) {
        Context context = AppContextHolder.getInstance().getContext();
        if (context == null) {
            return dp;
        }
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 before truncating rounds a positive value to the nearest pixel: 10 dp at
        // density 2.625 gives 26.75, so 26. Without a context, the dp value is returned unchanged.
        return (int) (dp * displayMetrics.density + 0.5);
    }

    public static float convertDpToPixel(float dp, Context context) {
        // Unlike dpToPx, this neither rounds nor falls back, and it needs a non-null context.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static String getFileSize(long bytes) {
        String result = "";
        if (bytes <= 0) {
            result = "0 B";
        } else {
            String[] units = {"B", "KB", "MB", "GB", "TB"};
            // digitGroups is the whole power of 1024 below the size. For 1536 bytes the log ratio
            // is about 1.06, so the group is 1, the value 1.5, and the text "1.5 KB".
            int digitGroups = (int) (Math.log10(bytes) / Math.log10(1024));
            result = new DecimalFormat("#,##0.#").format(bytes / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
        }
        return result;
    }

    public static double mapValueFromRangeToRange(double value, double fromLow, double fromHigh, double toLow, double toHigh) {
        // The mapping is linear: 5 in 0..10 mapped to 0..100 gives 50. Values outside the source
        // range land outside the target range.
        return toLow + ((value - fromLow) / (fromHigh - fromLow) * (toHigh - toLow));
    }

    public static int getStoryIdFromDeepLink(String deepLink) {
        // The class holds letters and the listed punctuation, minus digits, and those characters
        // are removed. Every digit left anywhere in the text is joined into one number. Any other
        // leftover character, or an empty result, throws NumberFormatException.
        String regex = "[A-Za-z,:;?/=._#&&[^0-9]]";
        String newStr = deepLink.replaceAll(regex, "");
        return Integer.valueOf(newStr);
    }

    public static int getStoryIdFromUrl(String link) {
        // Only scheme dekd, one word segment and an all-digit last segment match; anything else
        // gives -1. Digits beyond the int range throw NumberFormatException.
        String rgx = "^(dekd)://([\\w]+)/([\\d]+)$";
        Pattern pattern = Pattern.compile(rgx);
        Matcher matcher = pattern.matcher(link);
        if (matcher.find()) {
            return Integer.parseInt(matcher.group(3));
        } else {
            return -1;
        }
    }

    public static int getGroupCategoryFromDeepLink(String link) {
        // Needs scheme dekd.novel, two word segments and an optional digit segment. An empty last
        // segment, or no match at all, gives 0.
        String rgx = "^(dekd\\.novel)://([\\w]+)/([\\w]+)/([\\d]*)$";
        Pattern pattern = Pattern.compile(rgx);
        Matcher matcher = pattern.matcher(link);
        if (matcher.find()) {
            String temp = matcher.group(4);
            if (temp.isEmpty())
                return 0;
            return Integer.parseInt(temp);
        } else {
            return 0;
        }
    }

    public static String replaceMultiLine(String text) {
        // Any run of two or more whitespace characters, spaces included, becomes one blank line. A
        // single space or newline is left alone.
        return text.replaceAll("\\s{2,}","\n\n");
    }

    public static String getIsEndText(Boolean isEnd) {
        // isEnd is unboxed, so null throws NullPointerException; otherwise the result is one of
        // two fixed labels.
        return isEnd ? "จบแล้ว" : "ยังไม่จบ";
    }
}
