package com.ixvotix.apps.struct;

import android.view.View;

/**
 * What one page of the take-tour shows. packType picks the page model of TakeTourView: "df" (cover,
 * icon, header, description), "tp" (cover and a set of icons) or "ab" (cover and an action button).
 * A 0 header colour keeps the view's own colour.
 */
public class TakeTourInfoPack {
    public String packType = "df";
    public int coverDrawableID;
    public int iconID;
    public int[] iconIDSet;
    public String headerText;
    public String descriptionText;
    public int headerColorID;
    public String actionBtnText;
    public View.OnClickListener onActionBtnClick;
}
