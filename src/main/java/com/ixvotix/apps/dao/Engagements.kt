/*
 * Gson maps four integer counts from JSON keys, with comment_main read into commentMain.
 */
package com.ixvotix.apps.dao

import com.google.gson.annotations.SerializedName

data class Engagements(
    @SerializedName("comment_main") val commentMain: Int,
    @SerializedName("comment") val comment: Int,
    @SerializedName("view") val view: Int,
    @SerializedName("vote") val vote: Int
)
