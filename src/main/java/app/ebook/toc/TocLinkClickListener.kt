/*
 * A table-of-contents row uses this callback to report its tapped link.
 */
package app.ebook.toc

import org.readium.r2.shared.publication.Link

fun interface TocLinkClickListener {
  fun onClickTableOfContentLinkListener(link: Link)
}
