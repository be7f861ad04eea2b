/*
 * Gson target for a weekly sale window; enable stays false when its key is missing.
 */
package com.ixvotix.apps.dao.discount

import com.google.gson.annotations.SerializedName

data class WeeklySaleItemDao (
    @field:SerializedName("enable")var enable : Boolean = false,
    @field:SerializedName("start_date")var startDate : String? = null,
    @field:SerializedName("end_date")var endDate : String? = null
)
