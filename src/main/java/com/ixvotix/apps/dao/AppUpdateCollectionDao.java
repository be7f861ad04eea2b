/*
 * Holds two update entries parsed from JSON, one under "critical" and one under "normal"; either
 * is null when its key is absent.
 */
package com.ixvotix.apps.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppUpdateCollectionDao {

    @Expose
    @SerializedName(value = "critical")
    private CriticalAppUpdateItemDao critical;

    @Expose
    @SerializedName(value = "normal")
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
