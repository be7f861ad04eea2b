/*
 * Lists the content kinds, each paired with its lowercase string form.
 */
package app.content

enum class ContentType(val type: String) {
    NOVEL("novel"),
    COLLECTION("collection"),
    EBOOK("ebook"),
    WEBTOON("webtoon")
}
