/*
 * Defines one shared exception object, so every throw reuses it.
 */
package com.ixvotix.ebook_epub.reader

object CancellationException : Exception()
