/*
 * See-more targets: the writer's other ebooks, or the novel cover.
 */
package app.ebook.series

enum class SeeMoreAction {
  SEE_MORE_WRITER_EBOOK,
  SEE_MORE_NOVEL_COVER
}
