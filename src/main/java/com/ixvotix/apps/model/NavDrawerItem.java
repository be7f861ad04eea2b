package com.ixvotix.apps.model;

/**
 * One row of the navigation drawer (or of the help list): title, icon, an optional counter, the
 * "new" badge, whether it is the active row and whether a line is drawn above it. index is the
 * row's tag, taken from the menu resource.
 */
public class NavDrawerItem {

    private String title;
    private int icon;
    private boolean counterVisibility;
    private int count;
    private boolean badgeNew;
    private boolean active;
    private boolean upperline;
    private String index;

    public NavDrawerItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public NavDrawerItem(String title, int icon, boolean counterVisibility, int count) {
        this(title, icon);
        this.counterVisibility = counterVisibility;
        this.count = count;
    }

    public String getTitle() { return title; }

    public int getIcon() { return icon; }

    public boolean getCounterVisibility() { return counterVisibility; }

    public int getCount() { return count; }

    public boolean getBadgeNew() { return badgeNew; }
    public void setNew(boolean badgeNew) { this.badgeNew = badgeNew; }

    public boolean isActive() { return active; }
    public void setIsActive(boolean active) { this.active = active; }

    public boolean isUpperline() { return upperline; }
    public void setUpperline(boolean upperline) { this.upperline = upperline; }

    public String getIndex() { return index; }
    public void setIndex(String index) { this.index = index; }
}
