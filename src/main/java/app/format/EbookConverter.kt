/*
 * Converts ebook extension and type values to their string fields and back. Parsing, including of
 * null strings, is handed to asEbookExtension and asEbookType.
 */
package app.format

import app.ebook.EbookExtension
import app.ebook.EbookType
import app.ebook.asEbookExtension
import app.ebook.asEbookType

object EbookConverter {
    fun fromEbookExtension(extension: EbookExtension): String = extension.value

    fun fromEbookType(ebookType: EbookType): String = ebookType.type

    fun stringToEbookExtension(value: String?): EbookExtension = value.asEbookExtension()

    fun stringToEbookType(type: String?): EbookType = type.asEbookType()
}
