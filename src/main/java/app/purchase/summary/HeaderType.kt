/*
 * Header kinds, each carrying the string resource used as its title.
 */
package app.purchase.summary

import androidx.annotation.StringRes
import com.ixvotix.apps.R

enum class HeaderType(@StringRes val titleRes: Int) {
    PURCHASE_SUMMARY(R.string.info_purchase_summary),
}
