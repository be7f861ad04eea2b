/*
 * Groups the enums that donation screens use to choose header images, supporter cards, product
 * kinds and actions, plus a helper that turns a string into a SupporterCardType.
 */
package com.ixvotix.apps.ui.donation

import analytics2.asDonationSupporterCardType

class DonationTypes {
    companion object {
        /**
         * Delegates to the asDonationSupporterCardType extension, and the nullable return lets
         * callers handle strings with no matching card type.
         */
        fun convertStringToDonationSupporterCardType(value: String): SupporterCardType? {
            return value.asDonationSupporterCardType()
        }
    }

    enum class TitleImageType {
        DONATION_BOOK,
        TOP_SUPPORTER,
        LATEST_SUPPORTER,
        USER_STACK_SUPPORTER
    }

    /**
     * Each value holds the lowercase code matched against strings. TitleImageType has no
     * counterpart to EMPTY_SUPPORTER.
     */
    enum class SupporterCardType(val value: String) {
        TOP_SUPPORTER("top"),
        LATEST_SUPPORTER("latest"),
        EMPTY_SUPPORTER("empty"),
        USER_STACK_SUPPORTER("user")
    }

    enum class ProductType(val productType: String) {
        TYPE_DEFAULT("default"),
        TYPE_SPECIAL_EVENT("special"),
        TYPE_CUSTOM("custom")
    }

    enum class DonationAction(val action: String) {
        TOP("top"),
        LATEST("latest"),
        USER("user"),
        ANONYMOUS("anonymous"),
        COLLECTION("collection"),
        PURCHASED("purchased")
    }
}
