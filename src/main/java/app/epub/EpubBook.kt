/*
 * Mutable EPUB book record; every field has a default, allowing no-argument construction, and the
 * empty companion can host extensions.
 */
package app.epub

import org.threeten.bp.OffsetDateTime

data class EpubBook(
  var id: Long? = 0,
  var ebookId: Int = 0,
  var createDate: OffsetDateTime? = null,
  var href: String = "",
  var title: String = "",
  var author: String? = "",
  var identifier: String = "",
  var progression: String? = "",
  var type: String = "",
  var owner: String = "",
) {
  companion object
}
