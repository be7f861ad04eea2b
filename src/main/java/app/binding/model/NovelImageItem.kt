/*
 * Holds two lateinit image URLs, so both must be set before they are read.
 */
package app.binding.model

class NovelImageItem : CoverListItem(111){
    lateinit var urlFullNovelImage: String
    lateinit var urlSmallNovelImage: String
}
