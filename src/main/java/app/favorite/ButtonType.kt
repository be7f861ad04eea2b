/*
 * Selects which "see more" label ButtonViewHolder shows and is handed back on tap.
 */
package app.favorite

enum class ButtonType(value: String){
    COLLECTION_ALL("COLLECTION_ALL"),
    FAVORITE_ALL("FAVORITE_ALL")
}
