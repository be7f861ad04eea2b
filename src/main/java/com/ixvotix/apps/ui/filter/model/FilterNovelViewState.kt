/*
 * Holds the current novel filter choices as an immutable, parcelable snapshot. By default the
 * category is empty, length and status are ALL, and sorting is by LAST_UPDATE, so it can be saved
 * in a Bundle.
 */
package com.ixvotix.apps.ui.filter.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.novel3.LengthFilter
import app.novel3.NovelStatusFilter
import app.novel3.RankingSortField
import com.ixvotix.apps.ui.category.CategorySelectedItemDao

@Parcelize
data class FilterNovelViewState(
    val novelCategorySelected: CategorySelectedItemDao = CategorySelectedItemDao(),
    val novelTypeSelected: LengthFilter = LengthFilter.ALL,
    val novelStatusSelected : NovelStatusFilter = NovelStatusFilter.ALL,
    val novelOrderSelected : RankingSortField = RankingSortField.LAST_UPDATE
) : Parcelable
