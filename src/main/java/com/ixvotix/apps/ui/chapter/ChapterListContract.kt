/*
 * Starts the chapter list with a (story id, current chapter id) pair and turns its result into the
 * chosen chapter id. It returns null when the screen ends without RESULT_OK.
 */
package com.ixvotix.apps.ui.chapter

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.ixvotix.apps.ui.chapter.ChapterListActivity.Companion.EXTRA_CHAPTER_ID
import com.ixvotix.apps.ui.chapter.ChapterListActivity.Companion.EXTRA_NOVEL_ID

class ChapterListContract : ActivityResultContract<Pair<Int, Int>, Int?>() {
    override fun createIntent(context: Context, input: Pair<Int, Int>): Intent {

        return Intent(context, ChapterListActivity::class.java).apply {
            putExtra(EXTRA_NOVEL_ID, input.first)
            putExtra(EXTRA_CHAPTER_ID, input.second)
        }

    }

    override fun parseResult(resultCode: Int, intent: Intent?): Int? {
        return if (resultCode == RESULT_OK) {
            // A RESULT_OK with no intent still yields null, and a missing extra yields -1.
            intent?.getIntExtra(EXTRA_CHAPTER_ID, -1)
        } else {
            null
        }
    }


}
