package com.ixvotix.apps.dao;

/**
 * Holds the "critical" and "normal" update entries. Each field stays null until it is set or
 * filled from its JSON key.
 */
public class AppUpdateCollectionDao {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName(value = "critical")
    private CriticalAppUpdateItemDao critical;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName(value = "normal")
    private NormalAppUpdateItemDao normal;

    public CriticalAppUpdateItemDao getCritical() {
		return critical;
	}


    public NormalAppUpdateItemDao getNormal() {
		return normal;
	}


    public void setCritical(CriticalAppUpdateItemDao critical) {
		this.critical = critical;
	}


    public void setNormal(NormalAppUpdateItemDao normal) {
		this.normal = normal;
	}

}
