/*
 * Parcelable screen state for an ebook series: the ebook itself, its series, suggested and similar
 * ebook lists, its type, and whether loading has finished.
 */
package com.ixvotix.apps.ui.ebookseries.model

import android.os.Parcelable
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import app.ebook.EbookType
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties, so the two private var flags
 * are saved and restored along with the public values.
 */
@Parcelize
data class EbookSeriesViewState(
    private var isAccessibility: Boolean? = null,
    private var isEbookYouLikeEmpty: Boolean = false,
    val ebookInfo: EbookCollectionItemDao = EbookCollectionItemDao(),
    val ebookSeries: List<EbookCollectionItemDao> = listOf(),
    val ebookListOfSuggestion: List<EbookCollectionItemDao> = listOf(),
    val ebookListOfSimilarEBook: List<EbookCollectionItemDao> = listOf(),
    val ebookType: EbookType = EbookType.UNKNOWN,
    val isLoadingComplete: Boolean = false,
) : Parcelable
