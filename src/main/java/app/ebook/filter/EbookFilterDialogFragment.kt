/*
 * Shows a bottom-sheet dialog where the user picks an ebook list's view type, sort order and
 * download filter through three chip groups. The ebook type comes from the fragment arguments or
 * the saved state, and is kept on a view model shared with the host activity. Once the view
 * exists, the dialog observes filter events from the view model and then asks it to load the
 * stored filter. An INIT event checks the matching chips, and any other event passes the filter to
 * a FilterListener. Confirming saves the checked chip ids through the view model and closes the
 * dialog.
 */
package app.ebook.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.ebook.EbookType
import app.ebook.asEbookType
import app.novel3.DownloadFilter
import app.novel3.Orientation
import app.novel3.SortDirection
import com.ixvotix.apps.R
import com.ixvotix.apps.data.model.ebook.EbookFilterDataItem
import com.ixvotix.apps.databinding.LayoutEbookFilterDialogBinding
import com.ixvotix.apps.ui.ebook.filter.EbookFilterDialogViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EbookFilterDialogFragment : BottomSheetDialogFragment() {
    /**
     * Scoped to the host activity, so it is shared with that activity's other fragments and
     * outlives this dialog.
     */
    private val viewModel by activityViewModels<EbookFilterDialogViewModel>()
    private lateinit var binding: LayoutEbookFilterDialogBinding

    /**
     * Each apply method checks the one chip that matches its value; any other value leaves that
     * group's current selection as it is.
     */
    private fun applyOrderBy(orderBy: SortDirection) {
        when (orderBy) {
            SortDirection.ASCENDING -> {
                binding.orderChipGroup.check(R.id.chipNovelOrderFromOld)
            }
            SortDirection.DESCENDING -> {
                binding.orderChipGroup.check(R.id.chipNovelOrderFromNew)
            }
            else -> {
            }
        }
    }

    private fun applyDownloadStatus(downloadStatus: DownloadFilter) {
        when (downloadStatus) {
            DownloadFilter.ALL -> {
                binding.downloadStatusChipGroup.check(R.id.chipDownloadAll)
            }
            DownloadFilter.DOWNLOAD_ONLY -> {
                binding.downloadStatusChipGroup.check(R.id.chipDownloadFromDevice)
            }
            else -> {
            }
        }
    }

    /**
     * VERTICAL maps to the cover chip and HORIZONTAL to the list chip.
     */
    private fun applyViewType(viewType: Orientation) {
        when (viewType) {
            Orientation.VERTICAL -> {
                binding.viewTypeChipGroup.check(R.id.chipCoverType)
            }
            Orientation.HORIZONTAL -> {
                binding.viewTypeChipGroup.check(R.id.chipListType)
            }
            else -> {
            }
        }
    }

    /**
     * Each call touches a different chip group, so their order does not matter.
     */
    private fun applyFilter(filterDataItem: EbookFilterDataItem) {
        applyViewType(filterDataItem.viewType)
        applyOrderBy(filterDataItem.orderBy)
        applyDownloadStatus(filterDataItem.downloadStatus)
    }

    private fun initInstances() {
        binding.confirmButton.setOnClickListener {
            onSaveFilterClick(it)
        }
        // Tied to the view lifecycle, so the observer is removed when this dialog's view is
        // destroyed.
        viewModel.eventEbookFilterItemLiveData.observe(viewLifecycleOwner) {
            // INIT only updates the chips; every other event value, CONFIRM included, goes to the
            // listener, and nothing happens when there is none.
            if (it.first == FilterEvent.INIT) {
                applyFilter(it.second)
            } else {
                getFilterListener()?.onConfirmFilterClickListener(it.second)
            }
        }
        viewModel.loadFilterFromPreference()
    }

    // The listener is the parent fragment if there is one, else the host activity.
    private fun getFilterListener(): FilterListener? {
        // A parent or activity that does not implement FilterListener makes the cast throw, and
        // that exception turns into a null listener.
        return try {

            if (parentFragment != null) {
                parentFragment as FilterListener
            } else {
                activity as FilterListener?
            }
        } catch (e: ClassCastException) {
            null
        }
    }

    /**
     * Saves chip ids, not enum values; a group with nothing checked reports View.NO_ID.
     */
    private fun onSaveFilterClick(view: View?) {
        viewModel.saveFilterToPreference(
            binding.viewTypeChipGroup.checkedChipId,
            binding.orderChipGroup.checkedChipId,
            binding.downloadStatusChipGroup.checkedChipId
        )
        dismiss()
    }

    /**
     * The RELEASE fallback applies only when the key is absent or holds null; a Builder used
     * without setEbookType still stores its initial string, which is passed on as is.
     */
    private fun restoreEbookType(bundle: Bundle) {
        viewModel.ebookType = bundle.getString(
                BUNDLE_EBOOK_TYPE,
                EbookType.RELEASE.type
            ).asEbookType()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new fragment must have arguments, because requireArguments throws without them; after
        // recreation the saved state is used instead.
        if (savedInstanceState == null) {
            restoreEbookType(requireArguments())
        } else {
            restoreEbookType(savedInstanceState)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutEbookFilterDialogBinding.inflate(layoutInflater)
        initInstances()
        return binding.root
    }

    /**
     * Implemented by the parent fragment or host activity to receive the filter from any event
     * that is not INIT.
     */
    interface FilterListener {
        fun onConfirmFilterClickListener(filterDataItem: EbookFilterDataItem)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written here so that onCreate can restore the same type after the fragment is recreated.
        outState.putString(BUNDLE_EBOOK_TYPE, viewModel.ebookType.type)
    }

    /**
     * Holds the bundle key shared by newInstance, onCreate and onSaveInstanceState.
     */
    companion object FragmentFactory {
        private const val BUNDLE_EBOOK_TYPE = "BUNDLE_EBOOK_TYPE"

        fun newInstance(builder: Builder): EbookFilterDialogFragment {
            val args = Bundle().apply {
                putString(BUNDLE_EBOOK_TYPE, builder.ebookType)
            }
            val fragment = EbookFilterDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Collects the ebook type as its string form; build puts it into the fragment arguments
     * through newInstance.
     */
    class Builder {
        var ebookType: String = ""
            private set

        fun setEbookType(type: EbookType): Builder {
            this.ebookType = type.type
            return this
        }

        fun build(): EbookFilterDialogFragment {
            return newInstance(this)
        }
    }
}
