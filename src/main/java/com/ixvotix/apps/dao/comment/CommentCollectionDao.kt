/*
 * Gson maps the annotated JSON keys onto status, code, message and a nullable block of comment
 * data.
 */
package com.ixvotix.apps.dao.comment

import com.google.gson.annotations.SerializedName

data class CommentCollectionDao(
    @field:SerializedName("status")
    val status: Boolean,
    @field:SerializedName("code")
    val code: Int,
    @field:SerializedName("message")
    val message: String,
    @field:SerializedName("data")
    val data: CommentDataItemDao?
)
