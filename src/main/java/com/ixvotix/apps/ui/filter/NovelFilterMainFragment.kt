/*
 * Shows the main novel filter screen as a list built by an injected controller from the temporary
 * filter state in the activity-scoped view model. Chip toggles go to the view model as type, sort
 * and status changes. Reset events and category updates are observed for the view's lifetime, and
 * each category update rebuilds the list. While the fragment is resumed, category-entry taps from
 * the controller's relay navigate to the category list. The apply button commits the filter and
 * then dismisses the dialog.
 */
package com.ixvotix.apps.ui.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.ixvotix.apps.fragment.core.BaseFragment
import app.novel3.ChipToggleListener
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.LayoutFilterBinding
import com.ixvotix.apps.ui.filter.epoxy.FilterNovelController
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber
import androidx.navigation.fragment.findNavController
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

@AndroidEntryPoint
internal class NovelFilterMainFragment : NovelFilterMainFragmentBase(), ChipToggleListener {
  /**
   * Cleared in onResume before resubscribing, so repeated resumes never stack subscriptions, and
   * in onStop, so no navigation fires while the fragment is stopped.
   */
  private val subscriptions = CompositeDisposable()
  private lateinit var dataBinding: LayoutFilterBinding

  @Inject
  lateinit var filterNovelController: FilterNovelController

  /**
   * The view model is scoped to the activity, so the category list screen works on the same
   * temporary state.
   */
  private val viewModel by activityViewModels<FilterViewModel>()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    dataBinding = LayoutFilterBinding.inflate(layoutInflater)
    observeViewModelEvents()
    initInstances()
    return dataBinding.root
  }

  private fun initInstances() {
    filterNovelController.apply {
      // Routes the three chip toggle callbacks below to this fragment.
      actionListener = this@NovelFilterMainFragment
    }
    dataBinding.recycleView.adapter = filterNovelController.adapter
    filterNovelController.setData(viewModel.selectedTempFilterState)
    dataBinding.buttonUse.setOnClickListener {
      onApplyClick(this, it)
    }
  }

  override fun onResume() {
    super.onResume()
    subscriptions.clear()
    observeOpenCategoryList()
  }

  override fun onStop() {
    super.onStop()
    subscriptions.clear()
  }

  private fun observeOpenCategoryList() {
    // Throttled so repeated taps open the category list only once
    subscriptions += filterNovelController.bindOpenCategoryListRelay()
        .throttleLast(100, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(onError = Timber::e) {
          // The same bundle goes to the view model and becomes the navigation arguments.
          val bundle = bundleOf(
            "categoryItem" to viewModel.categoryTemp
          )
          viewModel.openGroupCategoryList(bundle)
          findNavController().navigate(R.id.action_novelFilterMainFragment_to_novelFilterCategoryListFragment, bundle)
        }
  }

  private fun observeViewModelEvents() {
    viewModel.eventResetFilter
        .observe(viewLifecycleOwner) {
          resetFilter()
        }
    viewModel.categoryTempLiveData
        .observe(viewLifecycleOwner) {
          // The emitted value is ignored, and the list is rebuilt from the whole temporary state.
          filterNovelController.setData(viewModel.selectedTempFilterState)
        }
  }

  private fun resetFilter() {
    viewModel.resetMainFilter()
  }

  private fun onApplyClick(
    _this: NovelFilterMainFragment,
    it: View
  ) {
    viewModel.useFilter()
    viewModel.dismissDialog()
  }

  override fun onNovelTypeChipToggleAction(checkedId: Int) {
    viewModel.setType(checkedId)
  }

  override fun onNovelOrderChipToggleAction(checkedId: Int) {
    viewModel.setSortBy(checkedId)
  }

  override fun onNovelStatusChipToggleAction(checkedId: Int) {
    viewModel.setStatus(checkedId)
  }

  companion object
}
