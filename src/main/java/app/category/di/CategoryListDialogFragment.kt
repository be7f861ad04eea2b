/*
 * Shows a non-draggable bottom sheet where the user picks a category from a grouped list that
 * CategoryListViewModel loads and a CategoryListEpoxyController renders. The Builder packs four
 * integers into the arguments, and restoreArguments copies them into the view model before any
 * data arrives. Each success event builds a fresh controller, subscribes to its select, see-more
 * and see-less relays, and shows the list; each failure event sets up the error view with a retry
 * or search action. A pick is reported to the parent fragment, or else the activity, through
 * CategorySelectListener, then stored in the view model before the sheet closes.
 */
package app.category.di

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import analytics2.hide
import analytics2.show
import app.state.ErrorType
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.category.NovelCategoryItemDao
import com.ixvotix.apps.databinding.LayoutGroupCategoryListDialogBinding
import com.ixvotix.apps.ui.category.CategoryListViewModel
import com.ixvotix.apps.ui.category.epoxy.CategoryListEpoxyController
import com.ixvotix.apps.ui.filter.ComponentGroupCategoryToolbar
import com.ixvotix.apps.ui.search.SearchActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import timber.log.Timber

class CategoryListDialogFragment : InjectableBottomSheetFragment() {

    /**
     * Holds the relay subscriptions made in bindControllerEvents; onDismiss clears it, which
     * disposes them but leaves the container usable for later additions.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    private lateinit var binding: LayoutGroupCategoryListDialogBinding
    /**
     * Assigned only inside the success observer, so it must not be read before the first list
     * arrives, or lateinit access throws.
     */
    private lateinit var controller: CategoryListEpoxyController
    private val viewModel : CategoryListViewModel by viewModels()


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        // The sheet container is looked up only once the dialog is shown, so that sizing and state
        // are applied to the view actually in the dialog.
        bottomSheetDialog.setOnShowListener { dialog: DialogInterface ->
            configureBottomSheet(dialog)
        }
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.setCancelable(true)
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutGroupCategoryListDialogBinding.inflate(inflater, container, false)
        observeViewModel()

        // On recreation the saved bundle carries a copy of the arguments (see
        // onSaveInstanceState), so both branches read the same four keys.
        if (savedInstanceState == null) {
            val bundle = requireArguments()
            restoreArguments(bundle)
        } else {
            restoreArguments(savedInstanceState) // Load from saved instance state
        }

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the original arguments are copied; choices made in the sheet since it opened are
        // not written here.
        arguments?.let { outState.putAll(it) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        disposables.clear()
        // Detaching the adapter releases the controller from the recycler view once the sheet is
        // gone.
        binding.epoxyRecyclerView.adapter = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from SearchActivity reloads the data, fires the
        // success event again and rebuilds the controller.
        viewModel.loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initInstances()
    }

    private fun initInstances() {
        binding.categoryToolbar.setTitle(getString(R.string.select_group_category))
        binding.categoryToolbar.setOnClickCancel(ComponentGroupCategoryToolbar.ButtonType.CANCEL) {
            onCancelClicked(it)
        }
        binding.componentAppErrorStateView.setOnClickListenerErrorState {
            onErrorStateClicked(binding, it)
        }
        // Prepares the view model's temporary selection before loading; showLoading keeps the list
        // hidden until the first success or failure event.
        viewModel.createTempCategorySelected()
        showLoading()
    }

    private fun onCancelClicked(view: View) {
        // Discards the temporary selection state so a cancel leaves no pending choice in the view
        // model.
        viewModel.resetTempCategoryList()
        dialog?.dismiss()
    }

    private fun observeViewModel() {
        viewModel.getEventSuccessToGetCategoryList().observe(viewLifecycleOwner) { novelGroupCategoryItemDaoList ->
            hideErrorState()
            // The pair's two halves, the temporary selection and the remote-config flag are handed
            // to a new controller on each success.
            controller = CategoryListEpoxyController(
                novelGroupCategoryItemDaoList.first,
                novelGroupCategoryItemDaoList.second,
                viewModel.tempSelectedGroupCategory,
                viewModel.enableExpandGroupCategoryRemoteConfig,
            )
            bindControllerEvents()
            showRecyclerView()
            // The layout manager is set before models are built so group headers can stick while
            // scrolling.
            binding.epoxyRecyclerView.layoutManager = StickyHeaderLinearLayoutManager(requireContext())
            binding.epoxyRecyclerView.setHasFixedSize(false)
            binding.epoxyRecyclerView.setControllerAndBuildModels(controller)
            // The view model maps the controller's selected position to the adapter position to
            // scroll to, so the current choice is visible on open.
            binding.epoxyRecyclerView.scrollToPosition(
                viewModel.getPositionSelected(controller.selectedPosition)
            )
        }

        viewModel.getEventFailToGetCategoryList().observe(viewLifecycleOwner) { errorType ->
            when (errorType) {
                // A server failure shows the server-failed view, with the same retry action as a
                // network failure.
                ErrorType.SERVER_FAILED -> binding.componentAppErrorStateView.setUpView(
                    ErrorType.SERVER_FAILED,
                    createRetryListener()
                )
                ErrorType.INTERNET_LOST_CONNECTION -> binding.componentAppErrorStateView.setUpView(
                    ErrorType.INTERNET_LOST_CONNECTION,
                    createRetryListener()
                )
                // An empty result shows a custom state whose button opens search instead of
                // retrying.
                ErrorType.ITEM_NOT_FOUND -> {
                    val title = getString(R.string.state_writer_ebook_empty_title)
                    val des = getString(R.string.state_item_not_found_des)
                    val btnText = getString(R.string.title_novel_search)
                    binding.componentAppErrorStateView.setUpCustomState(
                        ErrorType.ITEM_NOT_FOUND,
                        R.drawable.ic_novel_not_found,
                        title,
                        des,
                        btnText,
                        createSearchListener()
                    )
                }
                else -> {}
            }
            // Runs for every error type, including those the when ignores, which then show the
            // error view without reconfiguring it.
            showErrorState()
        }
    }

    private fun bindControllerEvents(){
        // throttleLast passes only the last tap in each 50 ms window, so a quick double tap yields
        // one selection. The triple's first and second are the group order and category index;
        // third is the item. The see-more callback and the temporary state go first, then the
        // selection, then the dismiss.
        disposables += controller.bindCategorySelectingRelay()
            .throttleLast(50,TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onNext = { triple ->
                    getListener()?.onSeeMoreClickedListener(triple.first, triple.second)
                    viewModel.setTempLastSeeMoreGroupOrderClicked(triple.first)
                    viewModel.setTempSelectedCategoryIndex(triple.second)
                    notifyCategorySelected(triple)
                    dialog?.dismiss()
                }
            )
        disposables += controller.bindOnClickSeeMoreCategoriesRelay()
            .throttleLast(50, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    controller.seeMoreCategoryList[it.groupOrder] = true
                    controller.requestModelBuild()
                }
            )

        disposables += controller.bindOnClickSeeLessCategoriesRelay()
            .throttleLast(50,TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    controller.seeMoreCategoryList[it.groupOrder] = false
                    controller.requestModelBuild()
                }
            )
    }

    private fun notifyCategorySelected(triple: Triple<Int, Int, NovelCategoryItemDao>) {
        // The listener and the view model receive the same main, sub and subTitle values, so host
        // and view model agree on the choice.
        getListener()?.onItemSelectCategoryListener(
            mainCategory = triple.third.main,
            subCategory = triple.third.sub,
            textCategory = triple.third.subTitle
        )
        viewModel.setSelectedCategory(
            triple.third.main,
            triple.third.sub,
            triple.third.subTitle
        )
    }

    /**
     * The parent fragment takes precedence over the activity. If the chosen host does not
     * implement the interface, the cast throws and null is returned, so callers skip notification
     * through the safe call.
     */
    private fun getListener(): CategorySelectListener? = try {
        (if (parentFragment != null) parentFragment else activity)?.let {
            it as CategorySelectListener?
        }
    } catch (e: ClassCastException) {
        null
    }


    private fun configureBottomSheet(dialog: DialogInterface) {
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        // If the sheet container is not found, the dialog keeps its default behaviour.
        if (bottomSheet != null) {
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior.apply {
                // Dragging is off, so the sheet closes only through cancel, a tap outside or a
                // selection.
                isDraggable = false
                val orientation = context?.resources?.configuration?.orientation
                    ?: Configuration.ORIENTATION_PORTRAIT
                adjustSheetHeight(bottomSheet, orientation)
                // Expanded state opens the sheet at the height set just above instead of a peek
                // height.
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    private fun adjustSheetHeight(bottomSheet: View, orientation: Int) {
        val params = bottomSheet.layoutParams
        // Landscape wraps content; otherwise the sheet takes 80% of the screen, for example 2000
        // px high gives 1600 px.
        params.height = when (orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> ViewGroup.LayoutParams.WRAP_CONTENT
            else -> {
                val screenHeight = context?.resources?.displayMetrics?.heightPixels
                        ?: ViewGroup.LayoutParams.MATCH_PARENT
                (0.8F * screenHeight).toInt()
            }
        }
        bottomSheet.layoutParams = params
    }

    private fun restoreArguments(bundle: Bundle) {
        viewModel.apply {
            // Missing keys fall back to main 0 and sub -1, matching the Builder's defaults; the
            // last two fall back to getInt's default of 0.
            setMainCategorySelected(bundle.getInt(BUNDLE_MAIN_CATEGORY, 0))
            setSubCategorySelected(bundle.getInt(BUNDLE_SUB_CATEGORY, -1))
            setTempLastSeeMoreGroupOrderClicked(bundle.getInt(BUNDLE_CLICKED_SEE_MORE_CATEGORY))
            setTempSelectedCategoryIndex(bundle.getInt(BUNDLE_SELECTED_POSITION_CATEGORY))
        }
    }


    private fun showErrorState() {
        binding.componentGroupCategoryListDialogLoadingState.hide()
        // The loading view is always hidden, but the error view and list are swapped only when the
        // error view is not yet visible, so a repeated failure does not toggle them again.
        if (binding.componentAppErrorStateView.visibility != View.VISIBLE) {
            binding.componentAppErrorStateView.show()
            binding.epoxyRecyclerView.hide()
        }
    }

    private fun createSearchListener(): View.OnClickListener {
        return View.OnClickListener {
            openSearch(it)
        }
    }

    private fun openSearch(it: View?) {
        startActivity(Intent(requireActivity(), SearchActivity::class.java))
    }

    private fun createRetryListener(): View.OnClickListener {
        return View.OnClickListener {
            retryLoad(it)
        }
    }

    private fun retryLoad(it: View?) {
        // The error view switches to its own loading state; the reload result comes back through
        // the observers registered in observeViewModel.
        binding.componentAppErrorStateView.stateLoading()
        viewModel.loadData()
    }

    private fun onErrorStateClicked(binding: LayoutGroupCategoryListDialogBinding, view: View?) {
        // Routes by the error view's current state to the same actions that the listeners passed
        // in observeViewModel perform.
        when (binding.componentAppErrorStateView.state) {
            ErrorType.ITEM_NOT_FOUND -> {
                openSearch(view)
            }
            ErrorType.SERVER_FAILED -> {
                retryLoad(view)
            }
            ErrorType.INTERNET_LOST_CONNECTION -> {
                retryLoad(view)
            }
            else -> {}
        }
    }

    private fun hideErrorState() {
        // Only toggles views when an error is showing, so the first success leaves visibility to
        // showRecyclerView.
        if (binding.componentAppErrorStateView.visibility == View.VISIBLE) {
            binding.componentAppErrorStateView.hide()
            binding.epoxyRecyclerView.show()
        }
    }

    private fun showRecyclerView() {
        binding.componentGroupCategoryListDialogLoadingState.hide()
        binding.epoxyRecyclerView.show()
    }

    private fun showLoading() {
        binding.componentGroupCategoryListDialogLoadingState.show()
        binding.epoxyRecyclerView.hide()
    }


    override fun show(manager: FragmentManager, tag: String?) {
        // Commits a transaction on the given manager; failures are logged instead of thrown
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            // commit schedules the add on the main thread, so the sheet appears after this
            // returns; an exception here means it never appears.
            ft.commit()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }


    companion object {

        /**
         * These keys are shared by newInstance, restoreArguments and the copy made in
         * onSaveInstanceState.
         */
        const val BUNDLE_SUB_CATEGORY = "BUNDLE_SUB_CATEGORY"
        const val BUNDLE_MAIN_CATEGORY = "BUNDLE_MAIN_CATEGORY"
        const val BUNDLE_CLICKED_SEE_MORE_CATEGORY = "BUNDLE_CLICKED_SEE_MORE_CATEGORY"
        const val BUNDLE_SELECTED_POSITION_CATEGORY = "BUNDLE_SELECTED_POSITION_CATEGORY"

        /**
         * All four Builder values are always written, so restoreArguments finds every key on first
         * creation.
         */
        fun newInstance(builder: Builder) = CategoryListDialogFragment().apply {
            arguments = Bundle().apply {
                putInt(BUNDLE_MAIN_CATEGORY, builder.mainCategorySelected)
                putInt(BUNDLE_SUB_CATEGORY, builder.subCategorySelected)
                putInt(
                    BUNDLE_CLICKED_SEE_MORE_CATEGORY,
                    builder.lastSeeMoreOrLessGroupOrderClicked
                )
                putInt(
                    BUNDLE_SELECTED_POSITION_CATEGORY,
                    builder.categorySelectedIndex
                )
            }
        }
    }

    /**
     * Implemented by the parent fragment or the host activity, as resolved in getListener.
     */
    interface CategorySelectListener {
        fun onItemSelectCategoryListener(mainCategory: Int, subCategory: Int, textCategory: String)
        fun onSeeMoreClickedListener(groupOrder: Int, categoryIndex : Int)
    }

    /**
     * Fields are read-only from outside, so values can be set only through the chained setters;
     * build passes this builder to newInstance.
     */
    class Builder {
        var mainCategorySelected = 0
            private set
        /**
         * -1 is the default sub category, the same fallback restoreArguments uses when the key is
         * missing.
         */
        var subCategorySelected = -1
            private set
        var lastSeeMoreOrLessGroupOrderClicked = 0
            private set
        var categorySelectedIndex = 0
            private set

        fun setMainCategorySelect(mainCategory: Int) = apply {
            this.mainCategorySelected = mainCategory
        }

        fun setSubCategorySelect(subCategory: Int) = apply {
            this.subCategorySelected = subCategory
        }

        fun setLastSeeMoreOrLessGroupOrderClicked(lastSeeMoreOrLessGroupOrderClicked: Int) =
            apply {
                this.lastSeeMoreOrLessGroupOrderClicked = lastSeeMoreOrLessGroupOrderClicked
            }

        fun setCategorySelectedIndex(categorySelectedIndex: Int) =
            apply {
                this.categorySelectedIndex = categorySelectedIndex
            }

        fun build() = newInstance(this)
    }
}
