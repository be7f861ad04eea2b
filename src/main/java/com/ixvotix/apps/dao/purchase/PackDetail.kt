package com.ixvotix.apps.dao.purchase

import com.ixvotix.apps.dao.discount.CampaignItemDao
import com.google.gson.annotations.SerializedName as c_2

/**
 * Only campaigns, isEBook and priceOriginal are nullable; every other field must be present.
 * Prices are plain Ints with no unit given, and both datetimes stay unparsed strings.
 */
data class PackDetail(
        @c_2("campaigns") val campaigns: List<CampaignItemDao>?,
        @c_2("chapter_free") val chapterFree: List<Int>,
        @c_2("chapter_list") val chapterList: List<Int>,
        @c_2("chapter_total") val chapterTotal: Int,
        @c_2("character_total") val characterTotal: Int,
        @c_2("datetime_create") val datetimeCreate: String,
        @c_2("datetime_update") val datetimeUpdate: String,
        @c_2("draft") val draft: Boolean,
        @c_2("is_ebook") val isEBook: Boolean?,
        @c_2("name") val name: String,
        @c_2("pack_delete") val packDelete: Boolean,
        @c_2("pack_id") val packId: Int,
        @c_2("page_a4") val pageA4: Int,
        @c_2("price") val price: Int,
        @c_2("price_discount") val priceDiscount: Int,
        @c_2("price_original") val priceOriginal: Int?,
        @c_2("price_suggest") val priceSuggest: Int,
        @c_2("sell_count") val sellCount: Int,
        @c_2("selling") val selling: Boolean,
        @c_2("state") val state: List<String>,
        @c_2("stop_selling") val stop_selling: Int,
        @c_2("story_id") val storyId: Int,
        @c_2("tagline") val tagLine: String,
        @c_2("user_id") val userId: Int,
        @c_2("writer") val writer: String
)
