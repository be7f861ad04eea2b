/*
 * Gson builds each history entry from its pack_detail and selling_detail objects.
 */
package com.ixvotix.apps.dao.purchase

import com.google.gson.annotations.SerializedName

data class History(
        @SerializedName("pack_detail") val packDetail: PackDetail,
        @SerializedName("selling_detail") val sellingDetail: SellingDetail
)
