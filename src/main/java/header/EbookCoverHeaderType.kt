package header

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.ixvotix.apps.R

/**
 * Section headers of the ebook cover screen: each carries its title, its background colour and
 * whether tapping the title opens a "see more" page.
 */
enum class EbookCoverHeaderType(
    @StringRes val titleRes: Int,
    @ColorRes val colorRes: Int,
    val hasViewMore: Boolean
) {
    NO_VIEW_MORE(R.string.title_ebook, R.color.transparent, false),
    SERIES(R.string.ebook_series_title, R.color.transparent, false),
    NOVEL_EBOOKS(R.string.ebook_from_novel, R.color.transparent, true),
    SIMILAR_EBOOKS(R.string.similar_ebook, R.color.transparent, true),
    COUPON(R.string.select_coupon, R.color.transparent, false),
    LOADING(R.string.loading_data, R.color.transparent, false),
    SIMILAR(R.string.e_book_similar, R.color.transparent, true)
}
