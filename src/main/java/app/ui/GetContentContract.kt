/*
 * Activity result contract that opens an ACTION_GET_CONTENT picker filtered by the given MIME
 * type. It returns the chosen Uri, or null when the result code isn't RESULT_OK or the intent
 * carries no data.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

class GetContentContract : ActivityResultContract<ImageMediaType, Uri?>() {

    override fun createIntent(context: Context, input: ImageMediaType): Intent {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = input.type

        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        if (resultCode != Activity.RESULT_OK) {
            return null
        }

        return intent?.data
    }
}
