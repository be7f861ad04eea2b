package com.ixvotix.apps.dao

import com.google.gson.annotations.SerializedName as c_2

data class Engagements(
    @c_2("comment_main") val commentMain: Int,
    @c_2("comment") val comment: Int,
    @c_2("view") val view: Int,
    @c_2("vote") val vote: Int
)
