/*
 * Shows a bottom sheet of actions for one story: open its cover page, share a link to it, and add
 * or remove it as a favorite. The story id, title, type and writer name come from the Builder
 * through the fragment arguments when the sheet is first created, and from the saved state after
 * it is recreated. For a logged-in user, initInstances shows a loading view and asks the
 * activity-scoped FavoriteViewModel for the status, and the observer registered in onCreate then
 * fills in the favorite row. For a logged-out user, the favorite row opens the login screen
 * instead.
 */
package com.ixvotix.apps.ui.novelcommon.more

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.ixvotix.DDAL.model.DDUser
import com.ixvotix.apps.R
import com.ixvotix.apps.activity.UserLoginActivity
import com.ixvotix.apps.databinding.LayoutMoreOptionNovelDialogBinding
import com.ixvotix.apps.helper.Novel
import com.ixvotix.apps.libraries.Config.NovelReaderConfig
import com.ixvotix.apps.libraries.firebase.DDLogEvent
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity
import com.ixvotix.apps.ui.favorite.FavoriteViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber

class MoreOptionNovelDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: LayoutMoreOptionNovelDialogBinding
    /**
     * Scoped to the host activity, so other fragments of that activity share it and isFavorite can
     * still hold a value set for another story.
     */
    private val viewModel: FavoriteViewModel by activityViewModels()

    var storyId: Int = 0
    var storyTitle: String = ""
    var storyType: String = ""
    var writerName: String = ""
    /**
     * Stays true until onResume, so the observer ignores any value LiveData replays on start.
     */
    private var skipHeldValue = true

    companion object {
        /**
         * Builder values are copied into the arguments bundle, and onCreate reads them back
         * through restoreInstanceState when there is no saved state.
         */
        fun newInstance(builder: Builder): MoreOptionNovelDialogFragment {
            return MoreOptionNovelDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_STORY_ID, builder.storyId)
                    putString(KEY_STORY_TITLE, builder.storyTitle)
                    putString(KEY_STORY_TYPE, builder.storyType)
                    putString(KEY_WRITER_NAME, builder.writerName)
                }
                retainInstance = true
            }
        }

        private const val KEY_STORY_ID = "STORY_ID"
        private const val KEY_STORY_TITLE = "STORY_TITLE"
        private const val KEY_STORY_TYPE = "STORY_TYPE"
        private const val KEY_WRITER_NAME = "WRITER_NAME"
    }

    /**
     * Its defaults of 0 and "" match the defaults restoreInstanceState uses for missing keys. Each
     * setter returns this so calls can be chained, and build passes the builder to newInstance.
     */
    class Builder {
        var storyId: Int = 0
        var storyTitle: String = ""
        var storyType: String = ""
        var writerName: String = ""

        fun setStoryId(id: Int): Builder {
            this.storyId = id
            return this
        }

        fun setStoryTitle(title: String): Builder {
            this.storyTitle = title
            return this
        }

        fun setStoryType(type: String): Builder {
            this.storyType = type
            return this
        }

        fun setWriterName(name: String):Builder {
            this.writerName = name
            return this
        }

        fun build(): MoreOptionNovelDialogFragment {
            return newInstance(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state wins over arguments after recreation, and both bundles use the same keys
        // because onSaveInstanceState writes them the same way.
        if (savedInstanceState == null) {
            restoreInstanceState(this.requireArguments())
        } else {
            restoreInstanceState(savedInstanceState)
        }

        // Uses binding, which onCreateView sets. LiveData only delivers once this owner is
        // started, which comes after onCreateView. A value still pending in the shared view model
        // belongs to an earlier sheet; it arrives on start, before onResume, and is skipped.
        viewModel.isFavorite.observe(this, Observer {
            if (skipHeldValue) return@Observer
            // A logged-out user keeps the login click handler that initInstances installed, and
            // the label stays in the favorite state.
            if (!DDUser.getInstance().isLogin) return@Observer
            binding.viewLoadingFavoriteTitle.visibility = View.GONE
            binding.tvFavorite.visibility = View.VISIBLE

            // When true the story is already a favorite, so the row offers to remove it.
            if (it){
                setUpUnFavoriteMenu()
            } else {
                setUpFavoriteMenu()
            }
            // The handler is set again on each delivery, and it replaces the one from any earlier
            // value.
            binding.layoutMenuFavorite.setOnClickListener {
                viewModel.callApiUpdateFavorite()
                dismiss()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // From here on, every value the observer receives is an answer to this sheet's own
        // checkFavoriteStatus call.
        skipHeldValue = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LayoutMoreOptionNovelDialogBinding.inflate(inflater,container,false)

        initInstances()
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt(KEY_STORY_ID, storyId)
        outState.putString(KEY_STORY_TITLE, storyTitle)
        outState.putString(KEY_STORY_TYPE, storyType)
        outState.putString(KEY_WRITER_NAME, writerName)
    }

    /**
     * Missing keys give 0 or "", so a sheet built without calling a setter shows an empty title
     * and uses story id 0.
     */
    private fun restoreInstanceState(savedInstanceState: Bundle) {
        storyId = savedInstanceState.getInt(KEY_STORY_ID, 0)
        storyTitle = savedInstanceState.getString(KEY_STORY_TITLE, "")
        storyType = savedInstanceState.getString(KEY_STORY_TYPE, "")
        writerName = savedInstanceState.getString(KEY_WRITER_NAME, "")
    }

    private fun initInstances() {
        // The id goes onto the shared view model before the status check below, so it matches this
        // sheet's story.
        viewModel.novelId = storyId
        binding.tvTitleNovel.text = storyTitle
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.layoutMenuInfo.setOnClickListener {
            val intent = NovelCoverContentActivity.starterIntent(requireContext(), storyId)
            requireContext().startActivity(intent)
            dismiss()
        }
        binding.layoutMenuShare.setOnClickListener {
            actionShare()
            dismiss()
        }

        val ddUser = DDUser.getInstance()
        // The tvFavorite label stays hidden behind the loading view until the observer gets the
        // status.
        if (ddUser.isLogin){
            binding.viewLoadingFavoriteTitle.visibility = View.VISIBLE
            binding.tvFavorite.visibility = View.GONE
            viewModel.checkFavoriteStatus(storyId)
        } else {
            binding.viewLoadingFavoriteTitle.visibility = View.GONE
            binding.tvFavorite.visibility = View.VISIBLE
            setUpFavoriteMenu()
            // The row is only a login prompt here; no favorite request is sent.
            binding.layoutMenuFavorite.setOnClickListener {
                val intent = Intent(requireContext(), UserLoginActivity::class.java)
                requireContext().startActivity(intent)
                dismiss()
            }
        }
    }

    private fun setUpFavoriteMenu() {
        binding.tvFavorite.text = "Favorite นิยายเรื่องนี้"
        val config = NovelReaderConfig.getInstance()
        // The drawable is picked from the reader config's night mode at the time of the call, in
        // both setUpFavoriteMenu and setUpUnFavoriteMenu.
        if (config.nightMode){
            binding.ivBell.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_bell_normal_dark))
        } else {
            binding.ivBell.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_bell_normal_light))
        }
    }

    private fun setUpUnFavoriteMenu() {
        binding.tvFavorite.text = "ยกเลิก Favorite นิยายเรื่องนี้"
        val config = NovelReaderConfig.getInstance()
        if (config.nightMode){
            binding.ivBell.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_bell_active_dark))
        } else {
            binding.ivBell.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_bell_active_light))
        }
    }

     private fun actionShare() {
        // The share event is logged with the story id as a string, before the chooser opens.
        DDLogEvent.instance.sendEventShare("more_option", storyId.toString())

        // The subject and the body carry the same message: the quoted title followed by this URL.
        val novelUrl = Novel.getNovelURL(storyId, storyType, writerName)
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            "อ่าน \"${storyTitle}\" ในนิยาย ReadSpace หรือยัง \n\n$novelUrl"
        )
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            "อ่าน \"${storyTitle}\" ในนิยาย ReadSpace หรือยัง \n\n$novelUrl"
        )
        startActivity(Intent.createChooser(shareIntent, "Share นิยายเรื่องนี้"))
    }

    /**
     * Adds the sheet with its own transaction instead of calling the superclass show. Any
     * exception from beginTransaction, add or commit is logged with Timber and not rethrown, so in
     * that case the sheet never appears.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
