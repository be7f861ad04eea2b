/*
 * Gson wrapper mapping the "weekly_sale" object, null when the key is absent.
 */
package com.ixvotix.apps.dao.discount

import com.google.gson.annotations.SerializedName

data class WeeklySaleCollectionDao(
    @field:SerializedName("weekly_sale")var weeklySaleItemDao : WeeklySaleItemDao? = null
)
