/*
 * Holds one donation pack's product data as mutable fields with defaults, and passes the constant
 * 119 to CoverListItem when constructed.
 */
package app.binding.model

class DonationProduct : CoverListItem(119) {
  var productId: Int = 0
  var title: String = ""
  var description: String? = null
  var startChapterInPack: Int = 0
  var endChapterInPack: Int = 0
  var totalChapterInPack: Int = 0
  var totalPaper: Int = 0
  var unitPaper: String = ""
  var totalCoinPrice: Int = 0
  var discountCoinPrice: Int = 0
  var packCoinPrice: Int = 0
  var isDiscount: Boolean = false
  var discountRate: Int = 0
  var isChapterAccessible: Boolean = false
}
