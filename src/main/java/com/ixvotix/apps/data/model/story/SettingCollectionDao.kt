/*
 * Holds a story's settings decoded by Gson: Boolean flags for comments, copying, proof and hiding,
 * a comment type, a theme number and nested content-show options.
 */
package com.ixvotix.apps.data.model.story

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the Parcel code from constructor properties alone.
 */
@Parcelize
data class SettingCollectionDao(
    @SerializedName("allowComment")
    val allowComment: Boolean,
    @SerializedName("allowCommentType")
    val allowCommentType: String,
    @SerializedName("allowContentShow")
    val allowContentShow: AllowContentShowItemDao,
    @SerializedName("allowCopyContent")
    val allowCopyContent: Boolean,
    @SerializedName("allowProof")
    val allowProof: Boolean,
    @SerializedName("hidden")
    val hidden: Boolean,
    @SerializedName("theme")
    val theme: Int
): Parcelable {
}
