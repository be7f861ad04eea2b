/*
 * Looks up an option's icon resource or label in a table built by
 * OptionMenuSetting.getReaderOption, first by option name and then by state key. The boolean
 * overloads turn true into PRE_STATE_ENABLE and false into PRE_STATE_DISABLE; the String overloads
 * take the state key directly, as the font-size entry under "0" needs.
 */
package com.ixvotix.apps.helper.config;

import java.util.Hashtable;

public class OptionMenuWrapper {


    /**
     * An absent option name or state key makes a Hashtable lookup return null, which throws
     * NullPointerException here, including when unboxing the icon Integer.
     */
    public static int getIcon(Hashtable<String, OptionMenuSetting.OptionMenuInfo> optionMenuList, String key, boolean preState){
        String preStateString = preState ? OptionMenuSetting.PRE_STATE_ENABLE : OptionMenuSetting.PRE_STATE_DISABLE;
        return optionMenuList.get(key).icon.get(preStateString);
    }

    public static int getIcon(Hashtable<String, OptionMenuSetting.OptionMenuInfo> optionMenuList, String key, String preStateString){
        return optionMenuList.get(key).icon.get(preStateString);
    }

    public static String getText(Hashtable<String, OptionMenuSetting.OptionMenuInfo> optionMenuList, String key, boolean preState){
        String preStateString = preState ? OptionMenuSetting.PRE_STATE_ENABLE : OptionMenuSetting.PRE_STATE_DISABLE;
        return optionMenuList.get(key).text.get(preStateString);
    }

    public static String getText(Hashtable<String, OptionMenuSetting.OptionMenuInfo> optionMenuList, String key, String preStateString){
        return optionMenuList.get(key).text.get(preStateString);
    }





}
