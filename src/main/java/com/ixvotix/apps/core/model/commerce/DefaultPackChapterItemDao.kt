/*
 * Holds a chapter pack record: its chapter ids, text fields, a nested PaperItemDao and sales
 * counters, each mapped from a JSON key and able to be passed as a Parcelable.
 */
package com.ixvotix.apps.core.model.commerce

import android.os.Parcelable
import com.ixvotix.apps.core.model.daldaLio.PaperItemDao
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson can use: missing
 * keys keep these defaults, but an explicit JSON null still yields null. Parceling also requires
 * PaperItemDao to be parcelable.
 */
@Parcelize
data class  DefaultPackChapterItemDao(
    @SerializedName("chapterIds")
    val chapterIds: List<Int?>? = listOf(),
    @SerializedName("createdAt")
    private val createdAt: String? = "",
    @SerializedName("description")
    val description: String? = "",
    @SerializedName("novelId")
    private val novelId: Int? = 0,
    @SerializedName("paper")
    val paper: PaperItemDao? = PaperItemDao(),
    @SerializedName("soldCount")
    private val soldCount: Int? = 0,
    @SerializedName("soldEarning")
    private val soldEarning: Int? = 0,
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("totalChapter")
    private val totalChapter: Int? = 0,
    @SerializedName("updatedAt")
    private val updatedAt: String? = "",
) : Parcelable
