/*
 * Holds one lateinit thumbnail URL, so reading it before it is set throws.
 */
package app.binding.model

class ThumbUserItem : CoverListItem(121){
    lateinit var thumbUserUrl: String
}
