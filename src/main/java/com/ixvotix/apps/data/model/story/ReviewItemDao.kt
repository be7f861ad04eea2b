/*
 * Holds a story's review summary: the score as a Double and the number of users who voted.
 */
package com.ixvotix.apps.data.model.story

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ReviewItemDao(
    @SerializedName("score")
    val score: Double,
    @SerializedName("totalVotedUser")
    val totalVotedUser: Int
) : Parcelable
