package com.ixvotix.apps.dao

import com.google.gson.annotations.SerializedName as c_2

/**
 * canDismiss alone defaults to true; every other field defaults to null and may stay null.
 */
data class AppMaintenanceDao(

    @field:c_2("enable")
    val enable: Boolean? = null,

    @field:c_2("thumb")
    val thumb: String? = null,

    @field:c_2("description")
    val description: String? = null,

    @field:c_2("title")
    val title: String? = null,

    @field:c_2("btn_text")
    val btnText: String? = null,

    @field:c_2("can_dismiss")
    val canDismiss: Boolean? = true,

)
