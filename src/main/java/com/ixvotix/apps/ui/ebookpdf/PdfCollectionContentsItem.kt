/*
 * Parcelable description of the ebook whose contents are shown; defaults describe a sample book
 * opened at page 1.
 */
package com.ixvotix.apps.ui.ebookpdf

import android.os.Parcelable
import app.ebook.EbookType
import kotlinx.parcelize.Parcelize

@Parcelize
data class PdfCollectionContentsItem(
    val ebookId: Int = 0,
    val path: String = "",
    val currentPage: Int = 1,
    val totalPage: Int = 0,
    val ebookType: EbookType = EbookType.SAMPLE
): Parcelable
