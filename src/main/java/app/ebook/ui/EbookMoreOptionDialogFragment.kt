/*
 * Shows a bottom sheet of actions for one ebook and passes the chosen action to a host listener.
 * Callers fill a Builder, whose build goes through newInstance into the fragment's argument
 * Bundle. onCreate reads those arguments on first creation, or the saved state on recreation,
 * through the same keys, and onSaveInstanceState writes them back. onCreateView inflates the
 * binding and then sets each row's visibility and click handler from those fields. Each handler
 * calls the parent fragment, or the activity when there is no parent, if it implements
 * OnEbookMoreOptionListener, then dismisses the sheet; the PDF and EPUB handlers first record the
 * chosen format in the activity-scoped view model.
 */
package app.ebook.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import app.ebook.EbookExtension
import analytics2.hide
import analytics2.show
import app.session.UserManager
import com.ixvotix.apps.data.model.ebook.EbookLoadingItemDao
import com.ixvotix.apps.databinding.LayoutMoreOptionEBookDialogBinding
import com.ixvotix.apps.ui.ebook.EbookViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber

class EbookMoreOptionDialogFragment : BottomSheetDialogFragment() {

    /**
     * These keys are shared by the argument Bundle, the saved-state Bundle and restoreState, so
     * both sources are read the same way.
     */
    companion object {
        private const val EBOOK_ITEM = "EBOOK_ITEM"
        private const val IS_PDF = "IS_PDF"
        private const val IS_EPUB = "IS_EPUB"
        private const val IS_DOWNLOADED = "IS_DOWNLOADED"
        private const val IS_EBOOK_SAMPLE_TYPE = "IS_EBOOK_SAMPLE_TYPE"
        private const val STATE = "STATE"

        /**
         * Copies every Builder field into the argument Bundle, which the fragment manager keeps
         * when it recreates the fragment, unlike constructor parameters.
         */
        fun newInstance(builder: Builder): EbookMoreOptionDialogFragment {
            val args = Bundle().apply {
                putParcelable(EBOOK_ITEM, builder.ebookItem)
                putBoolean(IS_PDF, builder.isPdf)
                putBoolean(IS_EPUB, builder.isEpub)
                putBoolean(IS_DOWNLOADED, builder.isDownloaded)
                putBoolean(IS_EBOOK_SAMPLE_TYPE, builder.isEbookSampleType)
                putString(STATE, builder.state)
            }
            return EbookMoreOptionDialogFragment().apply { arguments = args }
        }
    }

    /**
     * Implemented by the host fragment or activity; getListener picks which one receives these
     * calls.
     */
    interface OnEbookMoreOptionListener {
        fun onShareEbook(ebookItem: EbookLoadingItemDao)
        fun onOpenEpubReader(ebookItem: EbookLoadingItemDao)
        fun onOpenPdfReader(ebookItem: EbookLoadingItemDao)
        fun onDeleteFileServer(ebookId: Int)
        fun onDeleteFileLocalStorage(ebookItem: EbookLoadingItemDao)
        fun onOpenEbookCover(ebookItem: EbookLoadingItemDao)
    }

    private lateinit var binding: LayoutMoreOptionEBookDialogBinding
    /**
     * Scoped to the activity, so setSelectFileTypes writes into the same instance that the
     * activity and its other fragments get.
     */
    private val viewModel by activityViewModels<EbookViewModel>()

    // Arguments
    private var ebookItem: EbookLoadingItemDao = EbookLoadingItemDao()
    /**
     * These defaults hold only until onCreate replaces them from the arguments or saved state;
     * isPdf, isEpub and isDownloaded set whether their menu rows are visible.
     */
    private var isPdf: Boolean = false
    private var isEpub: Boolean = false
    private var isDownloaded: Boolean = false
    private var isEbookSampleType: Boolean = false
    /**
     * initInstances matches this by substring, so any value containing "released" shows the info
     * row, and an empty value hides it.
     */
    private var state: String = ""

    // The parent fragment is the listener when present, otherwise the activity
    private fun getListener(): OnEbookMoreOptionListener? {
        // If the host doesn't implement the interface, the cast throws and null is returned, so
        // each handler's ?. call does nothing while the sheet still dismisses.
        return try {
            if (parentFragment != null) {
                parentFragment as OnEbookMoreOptionListener
            } else {
                activity as OnEbookMoreOptionListener
            }
        } catch (e: ClassCastException) {
            null
        }
    }

    /**
     * Needs binding inflated, which onCreateView does just before calling this, and the fields
     * already restored by onCreate.
     */
    private fun EbookMoreOptionDialogFragment.initInstances() = with(binding) {
        // Set Click Listeners
        shareMenu.setOnClickListener { handleShareClick(this@initInstances, it) }
        infoMenu.setOnClickListener { handleOpenCoverClick(this@initInstances, it) }

        // Set Visibility and Click Listeners
        pdfMenu.apply {
            visibility = boolToVisibility(isPdf)
            setOnClickListener { handleOpenPdfClick(this@initInstances, it) }
        }
        ePubMenu.apply {
            visibility = boolToVisibility(isEpub)
            setOnClickListener { handleOpenEpubClick(this@initInstances, it) }
        }
        deleteEBookMenu.apply {
            visibility = boolToVisibility(isDownloaded)
            setOnClickListener { handleDeleteLocalClick(this@initInstances, it) }
        }

        // Handle Sample Type (requires user login)
        if (isEbookSampleType && UserManager.getInstance().isLogin()) {
            // The server-delete row is shown only for a sample while a user is logged in;
            // otherwise its visibility stays as the layout sets it and it gets no click handler.
            deleteEbookSampleMenu.show()
            deleteEbookSampleMenu.setOnClickListener { handleDeleteServerClick(this@initInstances, it) }
        }

        // Handle specific state
        if (state.contains("released")) {
            infoMenu.show()
        } else {
            infoMenu.hide()
        }
    }

    // --- Click Handlers ---

    private fun handleShareClick(fragment: EbookMoreOptionDialogFragment, view: View) {
        // This handler dismisses before notifying, while the others notify first; the listener
        // gets this fragment's ebookItem either way.
        fragment.dismiss()
        fragment.getListener()?.onShareEbook(fragment.ebookItem)
    }

    private fun handleOpenCoverClick(fragment: EbookMoreOptionDialogFragment, view: View) {
        fragment.getListener()?.onOpenEbookCover(fragment.ebookItem)
        fragment.dismiss()
    }

    private fun handleOpenPdfClick(fragment: EbookMoreOptionDialogFragment, view: View) {
        // Records PDF for this ebookId in the shared view model before the reader is asked to
        // open, so the host can read which format was chosen.
        fragment.viewModel.setSelectFileTypes(fragment.ebookItem.ebookId, EbookExtension.PDF)
        fragment.getListener()?.onOpenPdfReader(fragment.ebookItem)
        fragment.dismiss()
    }

    private fun handleOpenEpubClick(fragment: EbookMoreOptionDialogFragment, view: View) {
        fragment.viewModel.setSelectFileTypes(fragment.ebookItem.ebookId, EbookExtension.EPUB)
        fragment.getListener()?.onOpenEpubReader(fragment.ebookItem)
        fragment.dismiss()
    }

    private fun handleDeleteLocalClick(fragment: EbookMoreOptionDialogFragment, view: View) {
        fragment.getListener()?.onDeleteFileLocalStorage(fragment.ebookItem)
        fragment.dismiss()
    }

    private fun handleDeleteServerClick(fragment: EbookMoreOptionDialogFragment, view: View) {
        // Only the id is passed, unlike the other callbacks, which receive the whole item.
        fragment.getListener()?.onDeleteFileServer(fragment.ebookItem.ebookId)
        fragment.dismiss()
    }

    // --- State and Lifecycle Methods ---

    private fun EbookMoreOptionDialogFragment.restoreState(savedInstanceState: Bundle) {
        // Missing keys fall back to an empty item, false flags and an empty state, so a Bundle
        // lacking any key still gives a menu with every optional row hidden.
        ebookItem = savedInstanceState.getParcelable(EBOOK_ITEM) ?: EbookLoadingItemDao()
        isPdf = savedInstanceState.getBoolean(IS_PDF, false)
        isEpub = savedInstanceState.getBoolean(IS_EPUB, false)
        isDownloaded = savedInstanceState.getBoolean(IS_DOWNLOADED, false)
        isEbookSampleType = savedInstanceState.getBoolean(IS_EBOOK_SAMPLE_TYPE, false)
        state = savedInstanceState.getString(STATE, "")
    }

    private fun boolToVisibility(visible: Boolean): Int {
        // GONE rather than INVISIBLE, so hidden rows take no space in the sheet.
        return if (visible) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment has no arguments, so it must be made through
        // newInstance or Builder.build.
        if (savedInstanceState == null) {
            restoreState(requireArguments())
        } else {
            restoreState(savedInstanceState)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutMoreOptionEBookDialogBinding.inflate(inflater, container, false)
        initInstances()
        return binding.root
    }

    /**
     * Writes the same keys that restoreState reads, so a recreated sheet shows the same rows for
     * the same item.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            putParcelable(EBOOK_ITEM, ebookItem)
            putBoolean(IS_PDF, isPdf)
            putBoolean(IS_EPUB, isEpub)
            putBoolean(IS_DOWNLOADED, isDownloaded)
            putBoolean(IS_EBOOK_SAMPLE_TYPE, isEbookSampleType)
            putString(STATE, state)
        }
    }


    /**
     * Adds the fragment with a plain commit and logs any exception instead of rethrowing it, so a
     * failure such as committing after the host saved its state leaves the sheet unshown without
     * crashing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().apply {
                add(this@EbookMoreOptionDialogFragment, tag)
                commit()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * The setters are private, so values change only through the chainable set methods, each of
     * which returns this Builder via apply.
     */
    class Builder {
        var ebookItem: EbookLoadingItemDao = EbookLoadingItemDao()
            private set
        var isPdf: Boolean = false
            private set
        var isEpub: Boolean = false
            private set
        var isDownloaded: Boolean = false
            private set
        var isEbookSampleType: Boolean = false
            private set
        var state: String = ""
            private set

        fun setEbookItem(ebookItem: EbookLoadingItemDao) = apply { this.ebookItem = ebookItem }
        fun setIsPdf(isPdf: Boolean) = apply { this.isPdf = isPdf }
        fun setIsEpub(isEpub: Boolean) = apply { this.isEpub = isEpub }
        fun setIsDownloaded(isDownloaded: Boolean) = apply { this.isDownloaded = isDownloaded }
        fun setIsEbookSampleType(isEbookSampleType: Boolean) =
            apply { this.isEbookSampleType = isEbookSampleType }

        fun setState(state: String) = apply { this.state = state }
        fun build(): EbookMoreOptionDialogFragment {
            return newInstance(this)
        }
    }
}
