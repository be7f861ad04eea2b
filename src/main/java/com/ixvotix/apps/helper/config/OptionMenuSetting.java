/*
 * Builds the icon and label tables for the reader's option menu: four options, each an
 * OptionMenuInfo holding two parallel Hashtables keyed by a state string. Bookmark, night mode and
 * favourite each keep one icon and label pair under PRE_STATE_DISABLE and another under
 * PRE_STATE_ENABLE, while font size has a single pair under the key "0". Callers fetch the
 * combined table from the singleton's getReaderOption and read entries through OptionMenuWrapper.
 */
package com.ixvotix.apps.helper.config;

import com.ixvotix.apps.R;

import java.util.Hashtable;

public class OptionMenuSetting {

    /**
     * Keys of the table returned by getReaderOption; pass the same strings as the key argument of
     * OptionMenuWrapper.
     */
    public static final String OPTION_NAME_NIGHTMODE = "nightmode";
    public static final String OPTION_NAME_FAVOURITE = "favourite";
    public static final String OPTION_NAME_BOOKMARK = "bookmark";
    public static final String OPTION_NAME_FONTSIZE = "fontsize";

    Hashtable<String, OptionMenuInfo> readerOptionConfig;

    /**
     * State keys inside each OptionMenuInfo; OptionMenuWrapper maps a true flag to
     * PRE_STATE_ENABLE and false to PRE_STATE_DISABLE.
     */
    public static final String PRE_STATE_DISABLE = "disable";
    public static final String PRE_STATE_ENABLE = "enable";

    private static OptionMenuSetting instance;
    private OptionMenuSetting(){
    }

    /**
     * Created lazily on the first call; the instance holds no table until getReaderOption runs.
     */
    public static OptionMenuSetting getInstance() {
        if (instance == null){
            instance = new OptionMenuSetting();
        }
        return instance;
    }

    /**
     * Rebuilds the table on every call and replaces readerOptionConfig, so each caller gets new
     * OptionMenuInfo objects and edits to one returned table never reach another.
     */
    public Hashtable getReaderOption(){
        readerOptionConfig = new Hashtable<String, OptionMenuInfo>();
        readerOptionConfig.put(OPTION_NAME_BOOKMARK, bookmarkOption());
        readerOptionConfig.put(OPTION_NAME_NIGHTMODE, nightmodeOption());
        readerOptionConfig.put(OPTION_NAME_FONTSIZE, fontsizeOption());
        readerOptionConfig.put(OPTION_NAME_FAVOURITE, favouriteOption());
        return readerOptionConfig;
    }

    public OptionMenuInfo favouriteOption(){
        OptionMenuInfo favourite = new OptionMenuInfo();
        favourite.icon.put(PRE_STATE_DISABLE, R.drawable.icon_option_favorite);
        favourite.text.put(PRE_STATE_DISABLE, "Favorite นิยายเรื่องนี้");
        favourite.icon.put(PRE_STATE_ENABLE, R.drawable.icon_option_favorite_stop);
        favourite.text.put(PRE_STATE_ENABLE, "ยกเลิก Favorite นิยายเรื่องนี้");
        return favourite;
    }

    public OptionMenuInfo fontsizeOption(){
        OptionMenuInfo fontsize = new OptionMenuInfo();
        // Font size has no on/off state, so its only entry sits under "0" and must be read with
        // the String overloads of OptionMenuWrapper.
        fontsize.icon.put(String.valueOf(0), R.drawable.icon_actionbar_fontsize);
        fontsize.text.put(String.valueOf(0), "เพิ่มขนาดตัวอักษร");
        return fontsize;
    }

    public OptionMenuInfo nightmodeOption(){
        OptionMenuInfo nightmode = new OptionMenuInfo();
        nightmode.icon.put(PRE_STATE_DISABLE, R.drawable.icon_option_nightmode);
        nightmode.text.put(PRE_STATE_DISABLE, "เปิดโหมดกลางคืน");
        nightmode.icon.put(PRE_STATE_ENABLE, R.drawable.icon_option_daymode);
        nightmode.text.put(PRE_STATE_ENABLE, "ปิดโหมดกลางคืน");

        return nightmode;
    }

    public OptionMenuInfo bookmarkOption(){
        OptionMenuInfo bookmark = new OptionMenuInfo();
        bookmark.icon.put(PRE_STATE_DISABLE, R.drawable.icon_actionbar_bookmark);
        bookmark.text.put(PRE_STATE_DISABLE, "บันทึก Bookmark");
        bookmark.icon.put(PRE_STATE_ENABLE, R.drawable.icon_actionbar_bookmark_checked);
        bookmark.text.put(PRE_STATE_ENABLE, "ยกเลิก  Bookmark");
        return bookmark;
    }

    /**
     * Inner, non-static class, so each instance belongs to an OptionMenuSetting; the
     * package-private constructor limits creation to this package, and icon and text share the
     * same state keys.
     */
    public class OptionMenuInfo{
        OptionMenuInfo(){

        }
        public Hashtable<String, Integer> icon = new Hashtable<String, Integer>();
        public Hashtable<String, String> text = new Hashtable<String, String>();
    }
}
