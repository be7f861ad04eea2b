/*
 * Two collection kinds, each carrying its own name as its string value.
 */
package com.ixvotix.apps.ui.similarity

enum class CollectionType(val value: String) {
    NOVEL(value="NOVEL"),
    EBOOK(value= "EBOOK")
}
