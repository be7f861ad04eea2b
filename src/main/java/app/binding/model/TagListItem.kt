/*
 * The tag list stays null until assigned, and both flags default to false.
 */
package app.binding.model

class TagListItem : CoverListItem(127) {
    var tagList: List<String>? = null
    var isPublished: Boolean        = false
    var isDiscountCampaign: Boolean = false
}
