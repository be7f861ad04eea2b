package com.ixvotix.apps.dao.discount

import com.google.gson.annotations.SerializedName as c_2

/**
 * The list defaults to null rather than empty, so callers must handle both.
 */
data class CampaignCollectionDao (
    @field:c_2("campaigns")var campaignsCollectionDao : List<CampaignItemDao>? = null
)
