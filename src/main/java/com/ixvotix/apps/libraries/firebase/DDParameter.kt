/*
 * Parameter keys that DDLogEvent uses when it fills event bundles; each constant is the literal
 * key string sent with the event.
 */
package com.ixvotix.apps.libraries.firebase

object DDParameter {
    const val PARAMETER_ALGO = "algo"
    const val PARAMETER_PAGE = "page"
    const val PARAMETER_FAVORITE_STYLE = "button_name"
    const val PARAMETER_SECTION = "section"
    const val PARAMETER_TYPE_CARD = "type_card"
    const val PARAMETER_AMOUNT = "amount"
    const val PARAMETER_MAIN_CATEGORY = "main"
    const val PARAMETER_SUB_CATEGORY = "sub"
    const val PARAMETER_TYPE = "type"
}
