/*
 * Pairs an optional novel with an optional section. It is read by Gson from the novel and section
 * keys and parceled by Parcelize.
 */
package com.ixvotix.apps.core.model.section

import android.os.Parcelable
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class NovelSectionCollectionDao(
    @SerializedName("novel") val novel: NovelCollectionDao?,
    @SerializedName("section") val section: SectionItemDao?
) : Parcelable
