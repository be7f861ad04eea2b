package com.ixvotix.apps.dao.discount

import com.google.gson.annotations.SerializedName as c_2

/**
 * enable defaults to false, while both dates default to null.
 */
data class WeeklySaleItemDao (
    @field:c_2("enable")var enable : Boolean = false,
    @field:c_2("start_date")var startDate : String? = null,
    @field:c_2("end_date")var endDate : String? = null
)
