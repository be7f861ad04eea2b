/*
 * Payment methods, each with a string code; @Keep stops shrinkers renaming them.
 */
package com.ixvotix.apps.core.model.wallet

import androidx.annotation.Keep

@Keep
enum class PaymentType(val type: String) {
    IN_APP_PURCHASE("iap"),
    TRUE_MONEY("truemoney"),
    QR_CODE("qrcode")
}
