/*
 * Gives access to one lazily created GlobalBus and defines dotted string event keys for menus,
 * tabs, novel data, reader controls, comments and the featured URL.
 */
package com.ixvotix.apps.bus;

import com.ixvotix.DDAL.libraries.bus.MainBus;

public class GlobalBus extends MainBus {
    private static GlobalBus instance = null;
    /**
     * These keys are mutable static Strings, not byte codes, so they are matched by string value.
     */
    public static String RERENDER_MENU = "rerender.menu";

    /**
     * Same string as HomeFragmentBus.ON_TAB_RESELECTED, so the two keys are equal by value.
     */
    public static String ON_TAB_RESELECTED = "tab.reselected";

    public static String ON_NOVEL_CHAPTERID_CHANGE = "data.novel.chapter-id.change";
    public static String ON_NOVEL_HEADER_READY = "data.novel.header-id.ready";
    public static String ON_NOVEL_CHAPTERLIST_READY = "data.novel.chapter-list.ready";
    public static String ON_NOVEL_FAVOURITE_READY = "data.novel.favourite.ready";

    /**
     * Reader keys share the "reader." prefix, and font, night and line settings come in on/off or
     * size groups.
     */
    public static String ON_POSITION_SAVE = "reader.on.position.save";
    public static String ON_NOVEL_FONT_SIZE_INCREASE = "reader.control.font.increase";
    public static String ON_NOVEL_FONT_SIZE_DECREASE = "reader.control.font.decrease";
    public static String ON_NOVEL_NIGHT_MODE_ON = "reader.control.night.on";
    public static String ON_NOVEL_NIGHT_MODE_OFF = "reader.control.night.off";
    public static String ON_NOVEL_LINE_LARGE = "reader.control.line.large";
    public static String ON_NOVEL_LINE_MEDIUM = "reader.control.line.medium";
    public static String ON_NOVEL_LINE_SMALL = "reader.control.line.small";
    public static String ON_NOVEL_SHOW_ACTION_BAR = "reader.control.show.action.bar";
    public static String ON_NOVEL_HIDE_ACTION_BAR = "reader.control.hide.action.bar";
    public static String ON_NOVEL_SINGLE_TAP_HIDE_SHOW_ACTION_BAR = "reader.control.single.hide.show.action.bar";


    /**
     * A string key, unlike CoverBus's byte code of the same name.
     */
    public static String ON_CLICK_MORE_COMMENT = "event.click.more.comment";

    public static String ON_LOAD_URL_FEATURED = "on.load.url.featured";

    public static GlobalBus getInstance() {
        if (instance == null) {
            instance = new GlobalBus();
        }
        return instance;
    }
}
