/*
 * Gives a category's name and its paired mc and sc numbers by position, read from three
 * string-array resources that share indexes. The arrays load once into static fields, with a null
 * Resources reference as the not-yet-loaded marker, and every static getter calls init first, so
 * no instance is needed. AppContextHolder must already hold a context before the first call.
 */
package com.ixvotix.apps.helper.config;

import android.content.res.Resources;

import app.util.AppContextHolder;
import com.ixvotix.apps.R;

public class WriterCategoryConfig{
    static WriterCategoryConfig instance = null;
    static String[] name;
    static String[] mcList;
    static String[] scList;
    static Resources r;
    public WriterCategoryConfig(){
        init();
    }
    public static WriterCategoryConfig getInstance(){
        if (instance == null){
            instance = new WriterCategoryConfig();
        }
        return instance;
    }
    private static void init(){
        if (r == null) {
            r = AppContextHolder.getInstance().getContext().getResources();
            name = r.getStringArray(R.array.category_array);
            mcList = r.getStringArray(R.array.category_array_mc);
            scList = r.getStringArray(R.array.category_array_sc);
        }
    }

    /**
     * An index outside the array, negative included, yields null instead of throwing.
     */
    public static String getNameFromIndex(int index){
        init();
        try {
            return name[index];
        } catch (ArrayIndexOutOfBoundsException e) {
            return null;
        }
    }

    public static int getMcFromIndex(int index){
        init();
        try {
            // Out-of-range indexes return -1, but a non-numeric entry throws NumberFormatException
            // to the caller.
            return Integer.parseInt(mcList[index]);
        } catch (ArrayIndexOutOfBoundsException e) {
            return -1;
        }
    }

    public static int getScFromIndex(int index){
        init();
        try {
            return Integer.parseInt(scList[index]);
        } catch (ArrayIndexOutOfBoundsException e) {
            return -1;
        }
    }
}
