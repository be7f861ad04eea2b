/*
 * Stores reader display settings in two SharedPreferences stores. Brightness goes in a private
 * file named by getConfigNameSpace. Night mode, font, line height, auto scrolling and other flags
 * go in the app's default preferences. getInstance builds the single instance on its first call
 * and opens both stores and their editors, so it must run before any getter or setter touches the
 * static fields. Most setters write through the shared editors with commit, which writes
 * synchronously; setScreenBrightness uses apply, which writes in the background.
 */
package app.reader;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import app.util.AppContextHolder;
import analytics3.RemoteConfigManager;

import com.ixvotix.apps.ui.novelreadersettings.model.FontFamilyConfigCollectionItemDao;
import com.ixvotix.apps.ui.novelreadersettings.model.FontFamilyItemDao;

public class ReaderSettings {
    protected static ReaderSettings instance = null;

    private static SharedPreferences readerPrefs;
    private static SharedPreferences.Editor readerEditor;

    private static SharedPreferences defaultPrefs;
    private static SharedPreferences.Editor defaultEditor;

    /**
     * getConfigNameSpace returns this during getInstance, so changing it moves the brightness
     * settings to a different preferences file.
     */
    protected String prefFileName = "NovelReaderPref";

    public static ReaderSettings getInstance() {
        if (instance == null) {
            instance = new ReaderSettings();
            // instance must already be assigned at this point, because the file name comes from
            // the instance method getConfigNameSpace.
            readerPrefs = AppContextHolder.getInstance().getContext()
                    .getSharedPreferences(
                            instance.getConfigNameSpace(), Context.MODE_PRIVATE);
            readerEditor = readerPrefs.edit();

            defaultPrefs = PreferenceManager.getDefaultSharedPreferences(AppContextHolder
                    .getInstance().getContext());
            defaultEditor = defaultPrefs.edit();

        }

        return instance;
    }

    private ReaderSettings() {
    }

    public boolean isUseSystemBrightness() {
        // Defaults to true, so the system brightness is used until the user turns this off.
        return readerPrefs.getBoolean("pref_setting_user_system_brightness", true);
    }

    public void setUseSystemBrightness(boolean isUseSystemBrightness) {
        readerEditor.putBoolean("pref_setting_user_system_brightness", isUseSystemBrightness);
        readerEditor.commit();
    }

    public float getScreenBrightness() {
        // Defaults to 0.6 when no brightness has been stored.
        return readerPrefs.getFloat("pref_setting_screen_brightness", 0.6f);
    }

    public void setScreenBrightness(float screenBrightness) {
        readerEditor.putFloat("pref_setting_screen_brightness", screenBrightness);
        // apply updates memory at once and writes to disk later, unlike the commit calls in the
        // other setters.
        readerEditor.apply();
    }

    public String getConfigNameSpace() {
        return prefFileName;
    }

    public boolean getNightMode() {
        return defaultPrefs.getBoolean("pref_setting_night_mode", false);
    }

    /**
     * getInt throws ClassCastException when the key holds a value of another type. In that case
     * the method returns 1; for example, a stored string "2" yields 1.
     */
    public int getFontSize() {
        int size = 1;
        try {
            size = defaultPrefs.getInt("pref_setting_font_size", 1);
        } catch (ClassCastException e) {
            // a value of another type is stored; keep the default
        }

        return size;
    }

    public String getFontFamily() {
        return defaultPrefs.getString("pref_setting_font_family", "sarabun");
    }

    public void setFontFamily(String value) {
        defaultEditor.putString("pref_setting_font_family", value);
        defaultEditor.commit();
    }

    public void setFontSize(int value) {
        defaultEditor.putInt("pref_setting_font_size", value);
        defaultEditor.commit();
    }

    /**
     * Goes through the remote config font list and returns the id of the first entry whose key
     * equals the stored family. It returns 1 when the list is null or no key matches; for example,
     * the default "sarabun" with no matching entry gives 1.
     */
    public int getKeyFontFamily() {
        String key = getFontFamily();
        FontFamilyConfigCollectionItemDao configCollectionItemDao = RemoteConfigManager.getInstance().getFontFamilyList();
        if (configCollectionItemDao != null) {
            for (FontFamilyItemDao itemDao : configCollectionItemDao.getFont()) {
                if (itemDao.getKey().equals(key)) {
                    return itemDao.getId();
                }
            }
        }

        return 1;
    }

    public int getLineHeight() {
        return defaultPrefs.getInt("pref_setting_line_height", 1);
    }


    public void setLineHeight(int value) {
        defaultEditor.putInt("pref_setting_line_height", value);
        defaultEditor.commit();
    }

    /**
     * Returns the default store itself, so callers read the same keys these setters write.
     */
    public SharedPreferences getSharedPreference(){
        return defaultPrefs;
    }

    /**
     * Defaults to 3 when no speed has been stored.
     */
    public Float getAutoScrollingSpeed() {
        return defaultPrefs.getFloat("pref_setting_auto_scrolling_speed", 3F);
    }

    public void setAutoScrollingSpeed(Float value) {
        // A null value throws NullPointerException when it is unboxed for putFloat.
        defaultEditor.putFloat("pref_setting_auto_scrolling_speed", value);
        defaultEditor.commit();
    }

    public Boolean getAutoScrollingState() {
        return defaultPrefs.getBoolean("pref_setting_auto_scrolling", false);
    }

    public void setAutoScrollingState(Boolean value) {
        defaultEditor.putBoolean("pref_setting_auto_scrolling", value);
        defaultEditor.commit();
    }

    public Boolean getAutoScrollingFirstVisible() {
        return defaultPrefs.getBoolean("pref_setting_auto_scrolling_first_visible", true);
    }

    public void setAutoScrollingFirstVisible(Boolean value) {
        defaultEditor.putBoolean("pref_setting_auto_scrolling_first_visible", value);
        defaultEditor.commit();
    }

    /**
     * Defaults to true when the flag has never been set.
     */
    public Boolean getRecentReadingAllowance() {
        return defaultPrefs.getBoolean("pref_setting_recent_reading_alert", true);
    }

    /**
     * Defaults to 1 when nothing has been stored.
     */
    public int getHoldPhone(){
        return defaultPrefs.getInt("pref_setting_hold_phone", 1);
    }
}
