/*
 * Which part of an ebook card is targeted: the cover or more options.
 */
package app.ebook.series

enum class EbookCardTarget {
  EBOOK_COVER,
  MORE_OPTION
}
