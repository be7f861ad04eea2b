package com.ixvotix.apps.dao;

/**
 * The "normal" entry of the app-update setting: the prompt shown to versions below
 * minimumVersion, which the user may skip.
 */
public class NormalAppUpdateItemDao {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName(value = "title")
    private String title;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName(value = "description")
    private String description;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName(value = "thumb")
    private String thumb;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName(value = "minimum_version")
    private int minimumVersion;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getThumb() {
        return thumb;
    }

    public int getMinimumVersion() {
        return minimumVersion;
    }
}
