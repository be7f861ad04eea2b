/*
 * Shows a bottom sheet where the user picks a reason and submits a report. The Builder collects
 * the target user id, report type and comment item, and newInstance packs them into the fragment
 * arguments. onCreate copies those values into the activity-scoped ReportBlockViewModel before
 * onCreateView asks that model for the title and reasons. Tapping a row stores its title as the
 * reason, and the send button calls sendReport and then closes the sheet.
 */
package report.block

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import analytics2.asReportTypeExtension
import com.ixvotix.apps.data.model.report.ReportCommentItemDao
import com.ixvotix.apps.databinding.LayoutReportReasonDialogBinding
import com.ixvotix.apps.ui.report.ReportBlockViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber

class ReportBlockBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: LayoutReportReasonDialogBinding

    /**
     * Scoped to the host activity, so each sheet overwrites the shared fields in onCreate and the
     * activity sees the same values.
     */
    private val viewModel by activityViewModels<ReportBlockViewModel>()

    private lateinit var adapter: ReportReasonAdapter
    private lateinit var layoutManager: LinearLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // First creation reads the arguments from newInstance; after recreation the same keys are
        // read again from the retained arguments.
        if (savedInstanceState == null) {
            requireArguments().run {
                processBundle(this)
            }
        } else {
            processBundle(requireArguments())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutReportReasonDialogBinding.inflate(layoutInflater)
        setUpView(binding.root)
        return binding.root
    }

    // Commits the transaction directly so that a failing commit is logged instead of crashing
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().apply {
                add(this@ReportBlockBottomSheet, tag)
                commit()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun processBundle(bundle: Bundle) {
        // Reads -1 when the key is absent, which matches the Builder default when no user id is
        // set.
        viewModel.toUserId = bundle.getInt(BUNDLE_USER_ID, -1)
        // The string is the ReportType.type written by newInstance; getString yields null if the
        // key is missing, and the value is passed on unchanged.
        bundle.getString(BUNDLE_REPORT_TYPE).run {
            viewModel.reportType = this.asReportTypeExtension()
        }
        // Falls back to an empty ReportCommentItemDao when no parcelable is stored.
        viewModel.reportCommentItemDao = bundle.getParcelable(BUNDLE_COMMENT_ITEM) ?: ReportCommentItemDao()
    }

    private fun setUpView(view: View) {
        // The callback can refer to adapter because it runs only on a click, after this assignment
        // finishes. A tap marks the row's id as selected and keeps its title, the second half of
        // the pair, as the reason to send.
        adapter = ReportReasonAdapter {
            adapter.setIdSelect(it.first)
            viewModel.reason = it.second
        }
        layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerViewCategory.adapter = adapter
        binding.recyclerViewCategory.layoutManager = layoutManager
        binding.viewClose.setOnClickListener {
            onCancelClicked(it)
        }
        binding.buttonSend.setOnClickListener {
            onSubmitClicked(it)
        }
        // Loads the title and reasons for the report type set in processBundle; LiveData hands its
        // latest value to the observers below even if the data arrives before they register.
        viewModel.getReportItemByType()
        viewModel.eventTopicLiveData.observe(viewLifecycleOwner) {
            binding.tvTitle.text = it
        }
        viewModel.eventReportReasonItemLiveData.observe(viewLifecycleOwner) {
            adapter.setListItem(it)
            // setListItem only swaps the list reference, so this full refresh is what redraws the
            // rows.
            adapter.notifyDataSetChanged()
        }
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onSubmitClicked(view: View) {
        // The sheet is dismissed right away, without waiting for the send to finish.
        viewModel.sendReport()
        dismiss()
    }

    /**
     * Each setter returns the builder for chaining; unset fields keep the defaults of -1,
     * REPORT_COMMENT and an empty comment item.
     */
    class Builder {
        var toUserId: Int = -1
            private set
        var reportType: ReportType = ReportType.REPORT_COMMENT
            private set
        var item: ReportCommentItemDao = ReportCommentItemDao()
            private set

        fun setReportUserId(id: Int) = apply {
            this.toUserId = id
        }

        fun setReportType(type: ReportType) = apply {
            this.reportType = type
        }

        fun setCommentItem(item: ReportCommentItemDao) = apply {
            this.item = item
        }

        fun build() = ReportBlockBottomSheet.newInstance(this)
    }

    companion object Factory {
        private const val BUNDLE_USER_ID = "BUNDLE_USER_ID"
        private const val BUNDLE_COMMENT_ITEM = "BUNDLE_COMMENT_ITEM"
        private const val BUNDLE_REPORT_TYPE = "BUNDLE_REPORT_TYPE"
        /**
         * Values travel in the arguments Bundle so they come back with the fragment after
         * recreation, where onCreate reads them again.
         */
        fun newInstance(builder: Builder): ReportBlockBottomSheet {
            val bundle = Bundle().apply {
                putInt(BUNDLE_USER_ID, builder.toUserId)
                putString(BUNDLE_REPORT_TYPE, builder.reportType.type)
                putParcelable(BUNDLE_COMMENT_ITEM, builder.item)
            }
            return ReportBlockBottomSheet().apply {
                arguments = bundle
            }
        }

    }
}
