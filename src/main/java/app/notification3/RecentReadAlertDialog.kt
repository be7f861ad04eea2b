/*
 * Shows a cancelable dialog that lets the user either resume a novel at its recently read chapter
 * or jump to its latest chapter, and reports the choice to a listener. Builder collects the ids,
 * and Factory copies them into the fragment's arguments under fixed keys. onCreate reads them back
 * into fields, from the arguments on first creation or from saved state on re-creation, and
 * onSaveInstanceState writes the same keys, so all three must stay in step. onViewCreated then
 * styles the window and wires the buttons, whose handlers pass the fields to the listener and
 * dismiss.
 */
package app.notification3

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.LayoutRecentReadAlertDialogBinding
import timber.log.Timber

class RecentReadAlertDialog : DialogFragment() {

    interface RecentReadAlertListener {
        fun onRecentReadButtonClickListener(
            novelId: Int,
            recentReadChapterId: Int
        )

        fun onLatestChapterButtonClickListener(
            novelId: Int,
            latestChapterId: Int,
            notificationId: String,
            position: Int,
            isUnread: Boolean
        )
    }

    /**
     * Each field starts at the same default that readArguments uses for a missing key, so an unset
     * value reads as -1, an empty string or false.
     */
    private var recentReadId: Int = -1
    private var latestChapterId: Int = -1
    private var novelId: Int = -1
    private var notificationId: String = ""
    private var position: Int = -1
    private var isUnread: Boolean = false
    private lateinit var binding: LayoutRecentReadAlertDialogBinding

    /**
     * Setters are private, so values change only through the chained setX methods, each of which
     * returns the same Builder; any value never set keeps its default.
     */
    class Builder {
        var recentReadId: Int = -1
            private set
        var latestChapterId: Int = -1
            private set
        var novelId: Int = -1
            private set
        var notificationId: String = ""
            private set
        var positionClicked: Int = -1
            private set
        var isUnread: Boolean = false
            private set

        fun setRecentReadId(recentReadId: Int): Builder {
            this.recentReadId = recentReadId
            return this
        }

        fun setNovelId(novelId: Int): Builder {
            this.novelId = novelId
            return this
        }

        fun setPositionClicked(position: Int): Builder {
            this.positionClicked = position
            return this
        }

        fun setNotificationId(notificationId: String): Builder {
            this.notificationId = notificationId
            return this
        }

        fun setIsUnread(isUnread: Boolean): Builder {
            this.isUnread = isUnread
            return this
        }

        fun setLatestChapterId(latestChapterId: Int): Builder {
            this.latestChapterId = latestChapterId
            return this
        }

        fun build(): RecentReadAlertDialog {
            return Factory.newInstance(this)
        }
    }

    companion object Factory {
        fun newInstance(builder: Builder): RecentReadAlertDialog {
            val fragment = RecentReadAlertDialog()
            val args = Bundle()
            args.putInt("com.ixvotix.apps.EXTRA_RECENT_READ_ID", builder.recentReadId)
            args.putInt("com.ixvotix.apps.EXTRA_LATEST_CHAPTER_ID", builder.latestChapterId)
            args.putInt("com.ixvotix.apps.EXTRA_NOVEL_ID", builder.novelId)
            args.putString("com.ixvotix.apps.EXTRA_NOTIFICATION_ID", builder.notificationId)
            // positionClicked is stored under the position key and is later read back into the
            // position field.
            args.putInt("com.ixvotix.apps.EXTRA_POSITION_GUIDE", builder.positionClicked)
            args.putBoolean("com.ixvotix.apps.EXTRA_IS_UNREAD", builder.isUnread)
            fragment.arguments = args
            return fragment
        }
    }

    private fun initInstances() {
        Timber.tag("TAG_NOVEL").d("initInstances: recentReadId = $recentReadId $latestChapterId $novelId")
        // The recent-read id is the format argument, so an id of 12 fills the resource's
        // placeholder with 12.
        binding.tvDescriptionRecentRead.text =
            getString(R.string.description_has_recent_read, recentReadId)
        binding.btnGoToRecentRead.setOnClickListener { onRecentReadClick(it) }
        binding.brnGoToLatestChapter.setOnClickListener { onLatestChapterClick(it) }
    }

    // The parent fragment is the listener when present, otherwise the host activity
    private fun findListener(): RecentReadAlertListener? {
        return try {
            val parent = parentFragment
            // A parent fragment that does not implement the interface throws ClassCastException,
            // so null is returned without trying the activity, and the click only dismisses.
            if (parent != null) parent as RecentReadAlertListener
            else activity as RecentReadAlertListener?
        } catch (e: ClassCastException) {
            null
        }
    }

    private fun onRecentReadClick(view: View) {
        // Only the novel and recent-read ids are sent here; the remaining fields go out only
        // through the latest-chapter button.
        findListener()?.onRecentReadButtonClickListener(novelId, recentReadId)
        dismiss()
    }

    private fun onLatestChapterClick(view: View) {
        findListener()?.onLatestChapterButtonClickListener(
            novelId,
            latestChapterId,
            notificationId,
            position,
            isUnread
        )
        dismiss()
    }

    private fun configureDialogWindow() {
        dialog?.window?.apply {
            // setBackgroundDrawable resolves to the Window, since the layout params have no such
            // method; assigning the modified params back to attributes is what makes the new
            // gravity take effect.
            with(attributes) {
                gravity = Gravity.CENTER_VERTICAL
                setBackgroundDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_rounded_corner_dialog)
                )
                attributes = this
            }
        }
        // Outside touches and back presses dismiss the dialog without calling either listener
        // method.
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
    }

    private fun readArguments(args: Bundle) {
        recentReadId = args.getInt("com.ixvotix.apps.EXTRA_RECENT_READ_ID", -1)
        latestChapterId = args.getInt("com.ixvotix.apps.EXTRA_LATEST_CHAPTER_ID", -1)
        novelId = args.getInt("com.ixvotix.apps.EXTRA_NOVEL_ID", -1)
        // getString returns the default when the key is absent or mapped to null, so
        // notificationId stays non-null.
        notificationId = args.getString("com.ixvotix.apps.EXTRA_NOTIFICATION_ID", "")
        position = args.getInt("com.ixvotix.apps.EXTRA_POSITION_GUIDE", -1)
        isUnread = args.getBoolean("com.ixvotix.apps.EXTRA_IS_UNREAD", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // requireArguments throws if no arguments were set; instances built through Factory
            // always have them.
            val args = requireArguments()
            readArguments(args)
        } else {
            // Saved state takes precedence on re-creation because onSaveInstanceState wrote the
            // current field values under the same keys as the arguments.
            readArguments(savedInstanceState)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutRecentReadAlertDialogBinding.inflate(inflater, container, false)
        // Requests a window without a title bar; window features have to be requested before the
        // dialog's content is set.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("com.ixvotix.apps.EXTRA_RECENT_READ_ID", recentReadId)
        outState.putInt("com.ixvotix.apps.EXTRA_LATEST_CHAPTER_ID", latestChapterId)
        outState.putInt("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
        outState.putString("com.ixvotix.apps.EXTRA_NOTIFICATION_ID", notificationId)
        outState.putInt("com.ixvotix.apps.EXTRA_POSITION_GUIDE", position)
        outState.putBoolean("com.ixvotix.apps.EXTRA_IS_UNREAD", isUnread)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView and onCreate, so the binding used by initInstances is inflated
        // and the fields already hold the read arguments.
        configureDialogWindow()
        initInstances()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // A plain commit is used; an exception, for example after the manager has saved its
            // state, is logged and the dialog is not shown.
            manager.beginTransaction().run { add(this@RecentReadAlertDialog, tag).commit() }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
