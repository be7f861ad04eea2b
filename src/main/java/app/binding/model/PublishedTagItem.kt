/*
 * Holds published and discount flags plus a nullable tag, and passes 0 onward.
 */
package app.binding.model

class PublishedTagItem : CoverListItem(0) {
    var isPublished: Boolean         = false
    var isDiscountCampaign: Boolean  = false
    var tag: String?                 = ""
}
