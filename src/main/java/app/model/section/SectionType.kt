/*
 * Pairs each section kind with its lowercase string form.
 */
package app.model.section

enum class SectionType(val type: String) {
    BANNER("banner"),
    EBOOK("ebook"),
    NOVEL("novel"),
    PROMOTE("promote"),
    UNKNOWN("unknown")
}
