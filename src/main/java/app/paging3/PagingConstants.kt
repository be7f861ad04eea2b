/*
 * Exposes one shared constant, TYPE_LOAD_MORE, through a companion object.
 */
package app.paging3

class PagingConstants {
    companion object {
        val TYPE_LOAD_MORE = 500
    }
}
