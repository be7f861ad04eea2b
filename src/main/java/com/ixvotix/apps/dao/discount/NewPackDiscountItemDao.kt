/*
 * Gson target for one discount item; every field is nullable, so missing keys stay null, prices
 * included, unlike the -1 in CampaignItemDao. The "update_at" key fills updateAy.
 */
package com.ixvotix.apps.dao.discount

import com.google.gson.annotations.SerializedName

data class NewPackDiscountItemDao (
    @field:SerializedName("id")var id : Int? = null,
    @field:SerializedName("name")var name : String? = null,
    @field:SerializedName("price")var price : Int? = null,
    @field:SerializedName("price_original")var priceOriginal : Int? = null,
    @field:SerializedName("start_date")var startDate : String? = null,
    @field:SerializedName("end_date")var endDate : String? = null,
    @field:SerializedName("create_at")var createAt : String? = null,
    @field:SerializedName("update_at")var updateAy : String? = null
)
