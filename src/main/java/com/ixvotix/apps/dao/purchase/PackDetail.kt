/*
 * Gson maps one pack's JSON object into this immutable record. It holds chapter lists, counts,
 * creation and update times kept as raw strings, several prices, selling flags, and the owning
 * story and user IDs. Gson does not check Kotlin nullability, so a field typed as non-null can
 * still be null if the JSON leaves it out.
 */
package com.ixvotix.apps.dao.purchase

import com.ixvotix.apps.dao.discount.CampaignItemDao
import com.google.gson.annotations.SerializedName

/**
 * Only campaigns, isEBook and priceOriginal are typed nullable. stop_selling is an Int, while
 * selling is a Boolean.
 */
data class PackDetail(
        @SerializedName("campaigns") val campaigns: List<CampaignItemDao>?,
        @SerializedName("chapter_free") val chapterFree: List<Int>,
        @SerializedName("chapter_list") val chapterList: List<Int>,
        @SerializedName("chapter_total") val chapterTotal: Int,
        @SerializedName("character_total") val characterTotal: Int,
        @SerializedName("datetime_create") val datetimeCreate: String,
        @SerializedName("datetime_update") val datetimeUpdate: String,
        @SerializedName("draft") val draft: Boolean,
        @SerializedName("is_ebook") val isEBook: Boolean?,
        @SerializedName("name") val name: String,
        @SerializedName("pack_delete") val packDelete: Boolean,
        @SerializedName("pack_id") val packId: Int,
        @SerializedName("page_a4") val pageA4: Int,
        @SerializedName("price") val price: Int,
        @SerializedName("price_discount") val priceDiscount: Int,
        @SerializedName("price_original") val priceOriginal: Int?,
        @SerializedName("price_suggest") val priceSuggest: Int,
        @SerializedName("sell_count") val sellCount: Int,
        @SerializedName("selling") val selling: Boolean,
        @SerializedName("state") val state: List<String>,
        @SerializedName("stop_selling") val stop_selling: Int,
        @SerializedName("story_id") val storyId: Int,
        @SerializedName("tagline") val tagLine: String,
        @SerializedName("user_id") val userId: Int,
        @SerializedName("writer") val writer: String
)
