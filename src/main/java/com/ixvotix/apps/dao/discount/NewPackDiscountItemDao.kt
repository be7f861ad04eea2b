package com.ixvotix.apps.dao.discount

import com.google.gson.annotations.SerializedName as c_2

/**
 * Unlike CampaignItemDao, every field here is nullable, so price and priceOriginal default to
 * null.
 */
data class NewPackDiscountItemDao (
    @field:c_2("id")var id : Int? = null,
    @field:c_2("name")var name : String? = null,
    @field:c_2("price")var price : Int? = null,
    @field:c_2("price_original")var priceOriginal : Int? = null,
    @field:c_2("start_date")var startDate : String? = null,
    @field:c_2("end_date")var endDate : String? = null,
    @field:c_2("create_at")var createAt : String? = null,
    @field:c_2("update_at")var updateAy : String? = null
)
