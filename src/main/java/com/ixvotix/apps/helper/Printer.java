/*
 * Builds debug log lines and sends them through AppDebug under a shared tag. The prefix and indent
 * settings are static, so every caller shares them. log and logE join arguments with spaces and
 * expand arrays recursively, logln puts each argument on its own line, and the indent and prefix
 * methods change how later lines are formatted.
 */
package com.ixvotix.apps.helper;

import java.lang.reflect.Array;

public class Printer {
    public static String tag = "mydebug.aaa";
    public static String prefix = "";
    public static int indent = 0;

    /**
     * Each object goes on its own line after the prefix line, indented by the current indent.
     * Arrays are printed with their toString, not expanded.
     */
    public static void logln(Object... objects){
        String message = "\n" + prefix;
        for (Object object : objects){
            message += "\n" + getTabIndent() + (object == null ? "null" : object.toString());
        }
        AppDebug.log(tag, message);
    }

    /**
     * Each argument gets its own copy of the tab indent after a space. With indent 1, log("a", new
     * int[]{1, 2}) yields prefix + " \ta \t[ 1 2 ]".
     */
    public static void log(Object... objects){
        String message = prefix;
        for (Object object : objects){
            message += " " + getTabIndent() +
                    (object == null ? "null" : (object.getClass().isArray() ? getArrayString(toObjectArray(object)) : object.toString()));
        }
        AppDebug.log(tag, message);
    }

    public static void logE(Object... objects){
        String message = prefix;
        for (Object object : objects){
            message += " " + getTabIndent() +
                    (object == null ? "null" : (object.getClass().isArray() ? getArrayString(toObjectArray(object)) : object.toString()));
        }
        AppDebug.logE(tag, message);
    }

    public static void logArray(Object[] objects){
        String message = prefix + " [";

        for (Object object : objects){
            message += " " + (object == null ? "null" : object.toString());
        }
        message += " ]";
        AppDebug.log(tag, message);
    }

    public static String getArrayString(Object... objects){
        String message = "[";

        for (Object object : objects){
            message += " " + (object == null ? "null" : (object.getClass().isArray() ? getArrayString(toObjectArray(object)) : object.toString()));
        }
        message += " ]";

        return message;
    }

    /**
     * java.lang.reflect.Array also reads primitive arrays, boxing each element, so int[] and
     * nested arrays can be printed by getArrayString.
     */
    private static Object[] toObjectArray(Object array){
        int length = Array.getLength(array);
        Object[] result = new Object[length];
        for (int i = 0; i < length; i++){
            result[i] = Array.get(array, i);
        }
        return result;
    }

    public static void logIntArray(int[] objects){
        String message = prefix + " [";

        for (int object : objects){
            message += " " + object;
        }
        message += " ]";
        AppDebug.log(tag, message);
    }

    /**
     * Prints each element on its own line as two tabs, its index, a colon, a tab and the value.
     */
    public static void logIntArrayWithKey(int[] objects){
        String message = prefix + " \n[\n";
        int i = 0;

        for (int object : objects){
            message += "\n" + "\t"+ "\t" + i + ":" + "\t" + object;
            i++;
        }
        message += " \n]\n";
        AppDebug.log(tag, message);
    }

    public static void indent(){indent++;}
    public static void indent(int tabs){indent += tabs;}
    /**
     * Can push indent below zero. getTabIndent then yields no tabs, and later indent calls must
     * climb back above zero before tabs reappear.
     */
    public static void deindent(){indent--;}
    /**
     * Clamps at zero, unlike the no-argument version.
     */
    public static void deindent(int tabs){
        indent -= tabs;
        indent = indent < 0 ? 0 : indent;
    }
    protected static String getTabIndent(){
        String indt = "";
        for (int x = indent; x > 0; x--){
            indt += "\t";
        }
        return indt;
    }
    public static void clearIndent(){
        indent = 0;
    }


    public static void underline(){
        AppDebug.log(tag, "=======================================================================");
    }

    /**
     * Appends a space so the prefix is separated from the first logged value.
     */
    public static void setPrefix(String message){
        Printer.prefix = message + " ";
    }
    public static void clearprefix(){
        Printer.prefix = "";
    }
}
