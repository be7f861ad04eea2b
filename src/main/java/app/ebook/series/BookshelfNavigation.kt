/*
 * Choices for leaving a screen: back to the bookshelf, or to the store.
 */
package app.ebook.series

enum class BookshelfNavigation {
  BACK_TO_BOOKSHELF,
  GO_TO_STORE
}
