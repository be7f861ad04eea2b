/*
 * Ties each novel field constant to its lowercase string type.
 */
package app.novel.field

enum class NovelField(val type: String) {

    TITLE("title"),
    WRITER("writer"),
    TAGS("tags"),
    DESCRIPTION("description"),
    NAME("name")
}
