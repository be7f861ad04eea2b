/*
 * Mutable chapter entry that carries product data beside the chapter fields and passes 134 to
 * CoverListItem. Every field has a default, so a new instance can be read before any assignment.
 */
package app.binding.model

import com.ixvotix.apps.core.model.commerce.DefaultCommerceCollectionItemDao

class ChapterCommerceItem : CoverListItem(134) {
    var novelId: Int                                = 0
    var order: Int                                  = 0
    var chapterId: Int                              = 0
    var title: String?                              = ""
    var lastUpdate: String?                         = ""
    var isBanned: Boolean                           = false
    var isHidden: Boolean                           = false
    var productId: Int                              = 0
    var productType: Int                            = 0
    var price: Int                                  = 0
    var remainingDay: Int                           = 0
    var totalCharacter: Int                         = 0
    var isVisited: Boolean                          = false
    /**
     * Stays null until assigned, so readers must null-check it before use.
     */
    var commerceItem: DefaultCommerceCollectionItemDao? = null
}
