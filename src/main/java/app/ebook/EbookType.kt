/*
 * Ebook kinds, each carrying the exact lowercase string that asEbookType matches against.
 */
package app.ebook

enum class EbookType(val type: String){
    UNKNOWN("unknown"),
    SAMPLE("sample"),
    RELEASE("release")
}
