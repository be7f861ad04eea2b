/*
 * Gson wrapper holding the "campaigns" JSON array as a nullable item list.
 */
package com.ixvotix.apps.dao.discount

import com.google.gson.annotations.SerializedName

data class CampaignCollectionDao (
    @field:SerializedName("campaigns")var campaignsCollectionDao : List<CampaignItemDao>? = null
)
