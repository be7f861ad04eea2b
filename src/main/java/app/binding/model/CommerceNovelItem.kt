/*
 * Mutable entry for a sellable chapter that passes 138 to CoverListItem. It combines chapter
 * identity, schedule flags and product pricing fields, and every one of them has a default.
 */
package app.binding.model

import com.ixvotix.apps.core.model.commerce.DefaultCommerceCollectionItemDao

class CommerceNovelItem : CoverListItem(138) {
    var novelId: Int                    = 0
    var order: Int                      = 0
    var chapterId: Int                  = 0
    var title: String?                  = ""
    var lastUpdate: String?             = ""
    var isBanned: Boolean               = false
    var isHidden: Boolean               = false
    var productId: Int                  = 0
    var productType: Int                = 0
    var price: Int                      = 0
    var totalCharacter: Int             = 0
    var freeDuration: String?           = ""
    var scheduled: Boolean              = false
    var isVisited: Boolean              = false
    var isDiscountCampaign: Boolean     = false
    /**
     * Stored separately from price and discountRate. Nothing here derives one of these values from
     * the others, so all three stay exactly as the caller sets them.
     */
    var priceOriginal: Int              = 0
    var discountRate: Int               = 0
    var selling: Boolean                = false
    var commerceItem: DefaultCommerceCollectionItemDao? = null
}
