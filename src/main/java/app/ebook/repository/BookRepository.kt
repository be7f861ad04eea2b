package app.ebook.repository

import books.BooksDao

/**
 * The EPUB reader's book store over EPubBookDatabase.
 */
class BookRepository(private val booksDao: BooksDao)
