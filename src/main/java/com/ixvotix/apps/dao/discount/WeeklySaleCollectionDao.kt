package com.ixvotix.apps.dao.discount

import com.google.gson.annotations.SerializedName as c_2

/**
 * weeklySaleItemDao defaults to null, so callers must check it before reading its fields.
 */
data class WeeklySaleCollectionDao(
    @field:c_2("weekly_sale")var weeklySaleItemDao : WeeklySaleItemDao? = null
)
