/*
 * Names the cover and reader views, each tagged with a string code.
 */
package analytics3

enum class ReaderViewType(private val value: String) {
    COVER("1"),
    READER("2")
}
