/*
 * Formats an int with US comma grouping whatever the device locale, so 1234567 becomes
 * "1,234,567".
 */
package com.ixvotix.apps.helper;

import java.text.NumberFormat;
import java.util.Locale;

public class NumberHelper {

    public NumberHelper() {}

    public static String numberCommaFormat(int number){
        NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);
        return numberFormat.format(number);
    }

}
