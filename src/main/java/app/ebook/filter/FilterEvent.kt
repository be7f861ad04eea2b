/*
 * Event kinds: INIT makes the dialog show a filter, CONFIRM passes it on.
 */
package app.ebook.filter

enum class FilterEvent
{
    INIT,CONFIRM
}
