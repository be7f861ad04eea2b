/*
 * Actions EbookSeriesCardModel pushes to its relay: open the cover, or show more options.
 */
package app.ebook.series

enum class EbookSeriesCardAction {
  SEE_MORE_EBOOK_COVER,
  MORE_OPTION
}
