/*
 * Maps a maintenance notice from JSON through Gson key names, with its text, a thumb value and a
 * button label.
 */
package com.ixvotix.apps.dao

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable; canDismiss defaults to true, the rest to null.
 */
data class AppMaintenanceDao(

    @field:SerializedName("enable")
    val enable: Boolean? = null,

    @field:SerializedName("thumb")
    val thumb: String? = null,

    @field:SerializedName("description")
    val description: String? = null,

    @field:SerializedName("title")
    val title: String? = null,

    @field:SerializedName("btn_text")
    val btnText: String? = null,

    @field:SerializedName("can_dismiss")
    val canDismiss: Boolean? = true,

)
