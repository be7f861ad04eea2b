/*
 * Launches CommentActivity with a comment state passed as an extra, and turns the activity's
 * result code into a boolean.
 */
package com.ixvotix.apps.ui.comment

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.ixvotix.apps.core.model.comment.CommentStateItemDao

internal class CommentActivityContract : ActivityResultContract<CommentStateItemDao, Boolean>() {
    override fun createIntent(context: Context, input: CommentStateItemDao): Intent {
        return Intent(context, CommentActivity::class.java).apply {
            putExtra("com.ixvotix.apps.EXTRA_COMMENT_STATE", input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // Any code other than RESULT_OK, including a cancel, yields false; the returned intent's
        // extras are ignored.
        return resultCode == Activity.RESULT_OK
    }
}
