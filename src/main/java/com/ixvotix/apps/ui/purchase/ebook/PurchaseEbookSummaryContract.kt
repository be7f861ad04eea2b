/*
 * Launches PurchaseEbookSummaryActivity with the ebook purchase view state as a Parcelable extra,
 * and reports back whether that activity finished with RESULT_OK.
 */
package com.ixvotix.apps.ui.purchase.ebook

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.ixvotix.apps.ui.purchase.ebook.model.EbookPurchaseSummaryViewState

class PurchaseEbookSummaryContract : ActivityResultContract<EbookPurchaseSummaryViewState, Boolean>() {

    override fun createIntent(context: Context, input: EbookPurchaseSummaryViewState): Intent {

        return Intent(context, PurchaseEbookSummaryActivity::class.java).also { intent ->
            val bundle = Bundle().also {
                it.putParcelable("BUNDLE_PURCHASE_EBOOK_STATE_ITEM", input)
            }

            intent.putExtras(bundle)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // The returned intent is ignored, and any other result code, including a cancel, maps to
        // false.
        return resultCode == Activity.RESULT_OK
    }

}
