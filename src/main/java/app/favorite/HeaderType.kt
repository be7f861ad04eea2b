/*
 * Chooses which section header a HeaderAdapter row shows and reports on tap.
 */
package app.favorite

enum class HeaderType(value: String){
    COLLECTION_HEADER("COLLECTION_HEADER"),
    FAVORITE_HEADER("FAVORITE_HEADER")
}
