/*
 * A bottom sheet where the user picks a view type, a sort order and a completion status from three
 * chip groups, storing each pick in a view model shared with the host activity. When the view is
 * created it inflates the binding, attaches the chip and button listeners, and then checks the
 * chips that match the view model's current selections. Pressing the confirm button asks the view
 * model to reload data with the filter and closes the sheet.
 */
package ui.purchasednovel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.binding.events.Orientation
import app.novel3.CompletionFilter
import app.novel3.SortOrder
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.LayoutPurchasedNovelFilterDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.ChipGroup

class PurchasedNovelFilterDialog : BottomSheetDialogFragment() {
	/**
	 * Scoped to the activity, so selections written here are still held by the same view model
	 * after the sheet is dismissed.
	 */
	private val viewModel: PurchasedNovelViewModel by activityViewModels()
	companion object FilterDialogCompanion {
		fun newInstance(): PurchasedNovelFilterDialog {
			return PurchasedNovelFilterDialog().apply {
				arguments = Bundle()
				retainInstance = true
			}
		}
	}

	private lateinit var dataBinding: LayoutPurchasedNovelFilterDialogBinding

	class FilterDialogBuilder {
		fun build(): PurchasedNovelFilterDialog {
			return PurchasedNovelFilterDialog.newInstance()
		}
	}

	/**
	 * Passes the checked chip's resource id unchanged, not an Orientation value, so the view model
	 * receives layout ids.
	 */
	private fun onViewTypeChanged(group: ChipGroup, checkedId: Int) {
		viewModel.setViewType(checkedId)
	}

	private fun onOrderChanged(group: ChipGroup, checkedId: Int) {
		viewModel.setOrder(checkedId)
	}

	private fun onStatusCheckedChanged(group: ChipGroup, checkedId: Int) {
		viewModel.setStatus(checkedId)
	}

	/**
	 * The reload is requested here, after the chip listeners have already stored each selection.
	 */
	private fun onApplyClicked(view: View) {
		viewModel.loadDataByFilter()
		dismiss()
	}

	/**
	 * Maps the stored SortOrder back to its chip, so the sheet reopens showing the current order.
	 */
	private fun checkOrderChip() {
		when (viewModel.getOrderSelect()) {
			SortOrder.DESCENDING -> {
				dataBinding.chipGroupOrder.check(R.id.chipNovelOrderDescending)
			}
			SortOrder.ASCENDING -> {
				dataBinding.chipGroupOrder.check(R.id.chipNovelOrderAscending)
			}
		}
	}

	private fun checkStatusChip() {
		when (viewModel.getStatusSelect()) {
			CompletionFilter.ALL -> {
				dataBinding.chipGroupStatus.check(R.id.chipStatusAll)
			}
			CompletionFilter.OVER -> {
				dataBinding.chipGroupStatus.check(R.id.chipStatusEnding)
			}
			CompletionFilter.NOT_OVER_YET -> {
				dataBinding.chipGroupStatus.check(R.id.chipStatusNotOver)
			}
		}
	}
	/**
	 * VERTICAL maps to the cover chip and HORIZONTAL to the list chip, the reverse of what the
	 * names might suggest.
	 */
	private fun checkViewTypeChip() {
		when (viewModel.getViewTypeSelect()) {
			Orientation.VERTICAL -> {
				dataBinding.chipGroupViewType.check(R.id.chipCoverType)
			}
			Orientation.HORIZONTAL -> {
				dataBinding.chipGroupViewType.check(R.id.chipListType)
			}
		}
	}
	private fun syncChips() {
		checkViewTypeChip()
		checkOrderChip()
		checkStatusChip()
	}

	private fun initInstances() {
		dataBinding.chipGroupViewType.setOnCheckedChangeListener(::onViewTypeChanged)
		dataBinding.chipGroupOrder.setOnCheckedChangeListener(::onOrderChanged)
		dataBinding.chipGroupStatus.setOnCheckedChangeListener(::onStatusCheckedChanged)
		dataBinding.buttonConfirm.setOnClickListener(::onApplyClicked)
		// Runs after the listeners are attached, so checking a chip here can call the matching set
		// method again with that chip's id.
		syncChips()
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Inflates with the fragment's own layoutInflater and no container, so the root is not
		// attached to a parent.
		dataBinding = LayoutPurchasedNovelFilterDialogBinding.inflate(layoutInflater)
		initInstances()
		return dataBinding.root
	}
}
