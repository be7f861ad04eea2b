/*
 * Starts the contents activity with the ebook item as an extra, then reads the chosen page index
 * from the result. Any result code other than RESULT_OK yields null.
 */
package com.ixvotix.apps.ui.ebookpdf

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class PdfPageSelectContract : ActivityResultContract<PdfCollectionContentsItem, Int?>() {
    override fun createIntent(context: Context, input: PdfCollectionContentsItem): Intent {
        val intent = Intent(context, PdfCollectionContentsActivity::class.java)
        intent.putExtra("com.ixvotix.apps.EXTRA_EBOOK_ITEM", input)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Int? {
        if (resultCode != Activity.RESULT_OK) {
            return null
        }
        // A null intent yields null; an intent without the extra yields 0.
        return intent?.getIntExtra("com.ixvotix.apps.EXTRA_SELECT_PAGE", 0)
    }
}
