package app.epub

/**
 * A row of the EPUB bookmark list. EpubBookmarkViewModel only names the type (its paging state holds
 * these rows) and reads no member of it.
 */
class BookmarkItem
