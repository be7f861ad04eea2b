/*
 * Pairs an optional ebook with an optional section. Gson fills it from the keys ebook and section,
 * and Parcelize generates its parceling.
 */
package com.ixvotix.apps.core.model.section

import android.os.Parcelable
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EbookSectionCollectionDao(
    @SerializedName("ebook") val ebook: EbookCollectionItemDao?,
    @SerializedName("section") val section: SectionItemDao?
) : Parcelable
