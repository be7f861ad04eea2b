package com.ixvotix.apps.dao.purchase

import com.google.gson.annotations.SerializedName as c_2

/**
 * Pairs a pack with its sale record; neither part may be null.
 */
data class History(
        @c_2("pack_detail") val packDetail: PackDetail,
        @c_2("selling_detail") val sellingDetail: SellingDetail
)
