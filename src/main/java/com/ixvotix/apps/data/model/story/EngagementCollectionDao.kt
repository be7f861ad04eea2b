/*
 * Groups a story's engagement data from JSON: nested comment, review and view objects, with
 * favorites kept as a plain integer count.
 */
package com.ixvotix.apps.data.model.story

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class EngagementCollectionDao(
    @SerializedName("comment")
    val comment: CommentItemDao,
    @SerializedName("favorite")
    val favorite: Int,
    @SerializedName("review")
    val review: ReviewItemDao,
    @SerializedName("view")
    val view: ViewItemDao
) : Parcelable
