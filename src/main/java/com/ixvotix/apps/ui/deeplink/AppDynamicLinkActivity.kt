/*
 * Turns an incoming Firebase dynamic link, or the raw URI the activity was opened with, into a
 * back stack of screens, starts that stack and closes itself. onCreate restores the session and
 * asks Firebase for the link. The success listener builds a TaskStackBuilder rooted at
 * MainActivity and adds the cover page when "id" parses as an integer, the reader when "chapter"
 * also does, or the writer's novel list when only "userId" is given. A malformed parameter, an
 * empty link or a Firebase failure opens only MainActivity. startStackAndFinish is the shared
 * exit, and evictNovelCache clears cached responses for a chapter that is about to open.
 */
package com.ixvotix.apps.ui.deeplink

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.TaskStackBuilder
import app.session.UserManager
import com.ixvotix.apps.service.DefaultHttpCache
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity
import com.ixvotix.apps.ui.home.MainActivity
import com.ixvotix.apps.ui.novelreader.NovelReaderActivity
import com.ixvotix.apps.ui.writernovel.WriterNovelListActivity
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import timber.log.Timber

class AppDynamicLinkActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the asynchronous lookup, so the session is restored before any activity in
        // the resulting stack is started.
        UserManager.getInstance().restore()
        val dynamicLinkTask = Firebase.dynamicLinks.getDynamicLink(intent)

        dynamicLinkTask
            .addOnSuccessListener { pendingDynamicLinkData ->

                // Without dynamic link data, fall back to the link the activity was opened with
                val deepLink = if (pendingDynamicLinkData != null) {
                    pendingDynamicLinkData.link
                } else {
                    intent.data
                }

                // MainActivity is always the bottom of the stack, so pressing back from a
                // deep-linked screen returns home instead of leaving the app.
                val startStack = TaskStackBuilder.create(this).apply {
                    val mainActivity = Intent(this@AppDynamicLinkActivity, MainActivity::class.java)
                    mainActivity.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    addNextIntent(mainActivity)
                }

                // A null link adds nothing here, and the MainActivity-only stack is started below.
                deepLink?.let { link ->

                    Timber.tag("TAG_DEEP_LINK").d("deepLink : $link")
                    Timber.tag("TAG_DEEP_LINK").d("storyId: ${link.getQueryParameter("id")} / chapterId: ${link.getQueryParameter("chapter")} ")
                    Timber.tag("TAG_DEEP_LINK").d("userId: ${link.getQueryParameter("userId")}")

                    // An absent parameter gives null through the safe call, while a present
                    // non-numeric value such as "abc" throws. All three values are parsed before
                    // anything is added, so a bad "chapter" or "userId" opens only MainActivity
                    // even when "id" is valid.
                    val storyId = try {
                        link.getQueryParameter("id")?.toInt()
                    } catch (ex: NumberFormatException) {
                        startStackAndFinish(startStack)
                        return@addOnSuccessListener
                    }

                    val chapterId = try {
                        link.getQueryParameter("chapter")?.toInt()
                    } catch (ex: NumberFormatException) {
                        startStackAndFinish(startStack)
                        return@addOnSuccessListener
                    }

                    val userId = try {
                        link.getQueryParameter("userId")?.toInt()
                    } catch (ex: NumberFormatException) {
                        startStackAndFinish(startStack)
                        return@addOnSuccessListener
                    }

                    // The story id takes precedence and "userId" is then ignored. For example,
                    // "?id=12&chapter=3" gives MainActivity, then the cover for 12, then the
                    // reader for 12/3. "?userId=7" gives MainActivity, then the writer list for 7.
                    // "?chapter=3" alone gives only MainActivity.
                    if (storyId != null) {
                        val coverPageIntent =
                            Intent(this, NovelCoverContentActivity::class.java).apply {
                                putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", storyId)
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            }
                        startStack.addNextIntent(coverPageIntent)

                        chapterId?.let {
                            val readerIntent =
                                NovelReaderActivity.starterIntent(this, storyId, chapterId)
                                    .apply {
                                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    }
                            startStack.addNextIntent(readerIntent)

                            // The eviction runs before startActivities, so the reader's requests
                            // for this novel and chapter cannot be served from those cache
                            // entries.
                            evictNovelCache(storyId, chapterId)
                        }

                    } else {
                        userId?.let {
                            val writerNovelListIntent =
                                Intent(this, WriterNovelListActivity::class.java).apply {
                                    putExtra("com.ixvotix.apps.EXTRA_USER_ID", it)
                                }
                            startStack.addNextIntent(writerNovelListIntent)
                        }
                    }


                }

                // Intents are started in stack order, and the last one added ends up on top.
                startActivities(startStack.intents)
                finish()
            }
            .addOnFailureListener {
                Timber.tag("TAG_DEEP_LINK").d("Exception : $it")
                // A fresh builder is used because the failure path never builds the success
                // listener's stack.
                startStackAndFinish(
                    TaskStackBuilder.create(this)
                        .addNextIntent(Intent(this, MainActivity::class.java))
                )
            }
    }

    /**
     * Shared exit for the parse-error and failure paths, so that this trampoline activity never
     * stays on screen.
     */
    private fun startStackAndFinish(startStack: TaskStackBuilder) {
        startActivities(startStack.intents)
        finish()
    }

    /**
     * For storyId 12 and chapterId 3, the patterns passed to DefaultHttpCache are "/novel/12" and
     * "/novel/12/chapter/3".
     */
    private fun evictNovelCache(storyId: Int?, chapterId: Int?) {
        with(DefaultHttpCache) {
            removeWhenEndWith("/novel/$storyId")
            removeWhenContain("/novel/$storyId/chapter/$chapterId")
        }
    }
}
