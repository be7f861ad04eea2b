package com.ixvotix.apps.core.model.section

import android.os.Parcelable
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.google.gson.annotations.SerializedName as c_2
import kotlinx.parcelize.Parcelize

@Parcelize
data class NovelSectionCollectionDao(
    @c_2("novel") val novel: NovelCollectionDao?,
    @c_2("section") val section: SectionItemDao?
) : Parcelable
