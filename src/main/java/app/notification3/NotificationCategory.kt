/*
 * Enumerates the three notification categories, each with a fixed integer id.
 */
package app.notification3

enum class NotificationCategory(private val id : Int) {
    NOVEL_UPDATE(0),
    MARKETING(1),
    NOVEL_RECOMMEND(2);
}
