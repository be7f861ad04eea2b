/*
 * Mutable campaign entry that passes 112 to CoverListItem. Both flags start false, and writerId
 * and the nullable text fields start non-null but still accept null.
 */
package app.binding.model

class CampaignItem : CoverListItem(112){
    var isPublisherAccount: Boolean     = false
    var isCampaign: Boolean             = false
    var title: String?                  = ""
    var writerId: Int?                  = 0
    var writerName: String?             = ""
    var description: String?            = ""
    var campaignStartAt: String         = ""
    var campaignEndAt: String           = ""
    var campaignName: String            = ""
}
