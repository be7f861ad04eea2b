package com.ixvotix.apps.dao;

/**
 * The "critical" entry of the app-update setting: versions below minimumVersion must update.
 */
public class CriticalAppUpdateItemDao {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName(value = "minimum_version")
    private int minimumVersion;

    public int getMinimumVersion() {
        return minimumVersion;
    }
}
