package com.ixvotix.apps.core.model.section

import android.os.Parcelable
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.google.gson.annotations.SerializedName as c_2
import kotlinx.parcelize.Parcelize

@Parcelize
data class EbookSectionCollectionDao(
    @c_2("ebook") val ebook: EbookCollectionItemDao?,
    @c_2("section") val section: SectionItemDao?
) : Parcelable
