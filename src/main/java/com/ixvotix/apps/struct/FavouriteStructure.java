package com.ixvotix.apps.struct;

import java.util.Calendar;
import java.util.HashMap;

/**
 * The favourite stories kept by FavouriteSession: the JSON text of each story by its id, in the
 * "update" and the "list" part, their counts, whether they changed since the last load, and when
 * they were loaded.
 */
public class FavouriteStructure {

    private HashMap<String, String> updatedInfo = new HashMap<>();
    private HashMap<String, String> listedInfo = new HashMap<>();
    private int countUpdated;
    private int countListed;
    private boolean isChange;
    private Calendar timeMarked;

    public HashMap<String, String> getUpdatedInfo() { return updatedInfo; }
    public void setUpdatedInfo(HashMap<String, String> updatedInfo) { this.updatedInfo = updatedInfo; }

    public HashMap<String, String> getListedInfo() { return listedInfo; }
    public void setListedInfo(HashMap<String, String> listedInfo) { this.listedInfo = listedInfo; }

    public int getCountUpdated() { return countUpdated; }
    public void setCountUpdated(int countUpdated) { this.countUpdated = countUpdated; }

    public int getCountListed() { return countListed; }
    public void setCountListed(int countListed) { this.countListed = countListed; }

    public boolean isChange() { return isChange; }
    public void setIsChange(boolean isChange) { this.isChange = isChange; }

    public Calendar getTimeMarked() { return timeMarked; }
    public void setTimeMarked(Calendar timeMarked) { this.timeMarked = timeMarked; }
}
