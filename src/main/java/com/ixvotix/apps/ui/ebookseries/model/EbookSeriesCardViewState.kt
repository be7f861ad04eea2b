/*
 * Parcelable card data for one ebook; every field has a default, so a card can be built with no
 * arguments.
 */
package com.ixvotix.apps.ui.ebookseries.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EbookSeriesCardViewState(
    val ebookId: Int = 0,
    val novelId: Int = 0,
    val ebookTitle: String = "",
    val writerName: String = "",
    private val isSimilar: Boolean = false,
    val state: String = "",
) : Parcelable
