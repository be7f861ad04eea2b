/*
 * Shows a NovelCommentFragment with either the comment list for a story chapter or the replies
 * under one comment. Launch parameters come from intent extras, usually built by show, and the
 * activity listens on GlobalBus and CommentBus between onStart and onStop. Back presses are not
 * handled here but broadcast on CommentBus. Default back handling runs only when a
 * "novel_comment_super_back_pressed" event comes back. Posted-comment events and notification
 * launches are logged to Firebase Analytics.
 */
package com.ixvotix.apps.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.util.AppContextHolder
import com.ixvotix.DDAL.libraries.bus.EventParams
import com.ixvotix.DDAL.model.DDUser
import com.ixvotix.apps.R
import app.activity.BaseActivity
import com.ixvotix.apps.bus.CommentBus
import com.ixvotix.apps.bus.GlobalBus
import com.ixvotix.apps.fragment.NovelCommentFragment
import com.ixvotix.apps.helper.ThemeUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.otto.Subscribe

class NovelCommentActivity : BaseActivity() {

    private var storyID: Int = 0
    private var chapterID: Int = 0
    /**
     * Id of the comment whose replies are shown, or 0 when none is given.
     */
    private var primary: Int = 0
    private var positionGuide: String? = null
    private var toolbar: Toolbar? = null
    private var totalComment: Int = 0
    /**
     * Set in onCreate with a false default, so every read after onCreate sees a value.
     */
    private var isNotificationComment: Boolean? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var isShowKeyBoard = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = intent
        storyID = intent.getIntExtra("com.ixvotix.apps.EXTRA_STORY_ID", 0)
        chapterID = intent.getIntExtra("com.ixvotix.apps.EXTRA_CHAPTER_ID", 0)
        primary = intent.getIntExtra("com.ixvotix.apps.EXTRA_PRIMARY_ID_COMMENT", 0)
        positionGuide = intent.getStringExtra("com.ixvotix.apps.EXTRA_POSITION_GUIDE")
        totalComment = intent.getIntExtra("com.ixvotix.apps.EXTRA_TOTAL_COMMENT", 0)
        isNotificationComment = intent.getBooleanExtra("com.ixvotix.apps.EXTRA_IS_COMMENT_NOTIFICATION", false)
        isShowKeyBoard = intent.getBooleanExtra("com.ixvotix.apps.EXTRA_SHOW_KEYBOARD", false)

        // A launch without a position guide falls back to "top", which matches the default in
        // show.
        if (positionGuide == null) {
            positionGuide = "top"
        }

        // The fragment is added only on a first creation; after recreation the fragment manager
        // restores it.
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.contentContainer, NovelCommentFragment.newInstance(storyID, chapterID, primary, positionGuide!!, totalComment, isShowKeyBoard))
                    .commit()
        }

        this.setTheme(ThemeUtils.getThemeStyle())

        this.setContentView(R.layout.activity_comment_list)

        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        val actionBar = supportActionBar!!
        actionBar.setDisplayShowTitleEnabled(true)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setHomeButtonEnabled(true)
        actionBar.title = "ความคิดเห็นล่าสุด"

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(AppContextHolder.getInstance().context)
        // Logged once per onCreate when the screen was opened from a comment notification.
        if (isNotificationComment!!) {
            eventAnalyticsComment("dd_enable_comment", null);
        }
    }

    /**
     * Subscriptions last only while the activity is started, so events posted while it is stopped
     * are not delivered here.
     */
    override fun onStart() {
        super.onStart()
        GlobalBus.getInstance().register(this)
        CommentBus.getInstance().register(this)
    }

    override fun onStop() {
        super.onStop()
        GlobalBus.getInstance().unregister(this)
        CommentBus.getInstance().unregister(this)
    }

    fun getmToolbar(): Toolbar? {
        return toolbar
    }

    @Subscribe
    fun __bus__(e: EventParams) {
        when {
            // Opens another instance of this screen for a comment's replies, with param 0 as the
            // story id and param 1 as the primary comment id. No chapter id is passed, so the new
            // screen reads 0.
            e.isEvent(EVENT_LOAD_SUBCOMMENT) -> {
                val intent = Intent(this@NovelCommentActivity, NovelCommentActivity::class.java)
                intent.putExtra("com.ixvotix.apps.EXTRA_STORY_ID", e.getParam(0, Int::class.java))
                intent.putExtra("com.ixvotix.apps.EXTRA_PRIMARY_ID_COMMENT", e.getParam(1, Int::class.java))
                startActivity(intent)
            }
            // comment posted successfully
            e.isEvent(2.toByte()) -> {
                if (isNotificationComment!!) {
                    eventAnalyticsComment("dd_post_comment", "success_noti");
                } else {
                    eventAnalyticsComment("dd_post_comment", "success");
                }
            }
            // Finishes the back round trip started in onBackPressed by running the default back
            // behaviour.
            e.isEvent("novel_comment_super_back_pressed") -> super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * This only broadcasts; the screen closes when a "novel_comment_super_back_pressed" event
     * later arrives on a subscribed bus.
     */
    override fun onBackPressed() {
        CommentBus.getInstance().trigger("novel_comment_back_pressed")
    }

    /**
     * A NullPointerException while filling params is swallowed, so the event is still logged with
     * whatever params were set before it. The tag must be non-null.
     */
    private fun eventAnalyticsComment(tag: String?, action: String?) {
        val params = Bundle()
        try {
            params.putString("label", DDUser.getInstance().userId.toString())
            params.putString("action", action)
            params.putInt("value", 1)

        } catch (e: NullPointerException) {
        }

        mFirebaseAnalytics!!.logEvent(tag!!, params);
    }

    companion object {
        val EVENT_LOAD_SUBCOMMENT = "event.load.subcomment"


        /**
         * The total comment count and keyboard flag are not set here, so a screen opened this way
         * starts with 0 and false for them.
         */
        fun show(context: Context, storyId: Int, chapterId: Int, primaryIndex: Int = 0, positionGuide: String = "top", isFromNotification: Boolean = false) {
            val intent = Intent(context, NovelCommentActivity::class.java)
            intent.putExtra("com.ixvotix.apps.EXTRA_STORY_ID", storyId)
            intent.putExtra("com.ixvotix.apps.EXTRA_CHAPTER_ID", chapterId)
            intent.putExtra("com.ixvotix.apps.EXTRA_PRIMARY_ID_COMMENT", primaryIndex)
            intent.putExtra("com.ixvotix.apps.EXTRA_POSITION_GUIDE", positionGuide)
            intent.putExtra("com.ixvotix.apps.EXTRA_IS_COMMENT_NOTIFICATION", isFromNotification)
            context.startActivity(intent)
        }
    }

}
