package com.ixvotix.apps.dao

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Mapped from JSON only; unlike its siblings, it is not Parcelable.
 */
data class NovelChapterCollectionDao(
    @JsonField("status")
    val status: Boolean,
    @JsonField("code")
    val code: Int,
    @JsonField("message")
    val message: String,
    @JsonField("data")
    val data: DataItem,
)
