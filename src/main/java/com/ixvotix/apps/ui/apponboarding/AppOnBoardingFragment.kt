/*
 * Lets the user pick novel categories in a two-column grid and submits that choice, handling the
 * login a submit needs. The view model is scoped to the activity and holds the shared selection
 * state. View setup asks it for the category list, and the answer arrives through observed events
 * that build the adapter or show an error state. Each tap, reset or restore updates both the view
 * model's id list and the adapter's string id set, then refreshes the confirm and reset buttons.
 * Confirming saves the choice locally, then either submits it or starts a login that resumes the
 * submit.
 */
package com.ixvotix.apps.ui.apponboarding

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.R
import com.ixvotix.apps.activity.UserLoginActivity
import com.ixvotix.apps.databinding.FragmentAppOnBoardingBinding
import com.ixvotix.apps.ui.apponboarding.model.AppOnBoardingNovelRecommendForeverTypeDao
import com.ixvotix.apps.ui.home.MainActivity
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import app.common.SpaceItemDecoration
import analytics2.hide
import analytics2.show
import timber.log.Timber
import app.session.UserManager
import app.state.ErrorType

/**
 * Receives item taps from the adapter through OnNovelCategoryClickListener, because initAdapter
 * passes this fragment in as the listener.
 */
@AndroidEntryPoint
class AppOnBoardingFragment : HiltAppOnBoardingFragment(), OnNovelCategoryClickListener {

    /**
     * Inflated in onCreateView; every helper below reads views through it, so none may run before
     * that.
     */
    private lateinit var binding: FragmentAppOnBoardingBinding

    /**
     * Scoped to the activity, so the selection, the isEdit flag and the events outlive this
     * fragment's view and are shared with other fragments of the same activity.
     */
    private val viewModel: AppOnBoardingViewModel by activityViewModels()

    private lateinit var layoutManager: GridLayoutManager
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Replaced by a new instance on every initAdapter call, and unset until the first list event
     * arrives. The reset button stays hidden until then, which keeps its handler from reaching
     * this field too early.
     */
    private lateinit var categoryAdapter : AppOnBoardingNovelCategoryListAdapter

    /**
     * Redraws every row and then recomputes the buttons, so every selection change should end
     * here.
     */
    private fun refreshCategoryAdapter() {
        categoryAdapter.notifyDataSetChanged()
        updateConfirmButtonState()
    }

    /**
     * Touches only the adapter's set; the id is already in the view model when this runs.
     */
    private fun addSelectedCategoryId(categoryId: Int) {
        categoryAdapter.categorySelectedIds.add(categoryId.toString())
    }

    /**
     * Writes to the view model and the adapter together, so the ids stay in step. The adapter
     * stores ids as strings and the view model stores them as ints.
     */
    private fun selectCategory(category: AppOnBoardingNovelRecommendForeverTypeDao) {
        viewModel.addNovelCategory(category)
        categoryAdapter.categorySelectedIds.add(category.groupCategory.toString())
    }

    private fun deselectCategory(category: AppOnBoardingNovelRecommendForeverTypeDao) {
        viewModel.removeNovelCategory(category)
        categoryAdapter.categorySelectedIds.remove(category.groupCategory.toString())
    }

    private fun updateConfirmButtonState() {

        // Enabled only for 2 to 8 selected ids: 1 fails the size > 1 check and 9 fails the size <
        // 9 check.
        binding.confirmButton.isEnabled = viewModel.novelCategoriesIdSelected.isNotEmpty() &&
                viewModel.novelCategoriesIdSelected.size > 1 &&
                viewModel.novelCategoriesIdSelected.size < 9

        // INVISIBLE rather than GONE, so the button keeps its space in the layout.
        binding.resetButton.visibility =  if (viewModel.novelCategoriesIdSelected.isEmpty()) View.INVISIBLE else View.VISIBLE

        // Shown on every update while 9 or more ids are selected, not only on the tap that passes
        // the limit.
        if (viewModel.novelCategoriesIdSelected.size >= 9) {
            showSelectionLimitSnackbar()
        }
    }

    private fun highlightSubTitle() {
        // SPANNABLE buffer type lets the text accept spans after it has been set.
        binding.subtitleText.setText(
            getString(R.string.on_boading_sub_title),
            TextView.BufferType.SPANNABLE
        )
        val spannable = SpannableString.valueOf(binding.subtitleText.text)
        "อย่างน้อย 2 แนว".toRegex().findAll(binding.subtitleText.text).forEach { matchResult ->
            val range = matchResult.range
            // Regex ranges are inclusive while setSpan's end is exclusive, hence last + 1. A match
            // at 10..20 gets spans from 10 to 21, colored orange and bold.
            spannable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.orange_tangerine
                    )
                ),
                range.first, range.last + 1, Spannable.SPAN_INTERMEDIATE
            )
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                range.first, range.last + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Edit mode comes from either the shared view model flag or the navigation argument.
        // onResume clears the flag, so a later view rebuild relies on the argument alone.
        setupView(viewModel.isEdit || (arguments?.getBoolean("BUNDLE_IS_ON_BOARDING_EDIT", false) == true))
    }

    private fun setupView(isEdit: Boolean) {
        binding.apply {
            titleView.setUpEditState(isEdit)

            // Skipping still marks onboarding as seen. When this activity is the task root there
            // is nothing behind it, so MainActivity is started; otherwise finishing returns to the
            // caller.
            titleView.setOnClickSkippingListener {

                viewModel.saveOnBoardingFirstTimeChecked()

                if (requireActivity().isTaskRoot) {
                    openMainActivity()
                } else {
                    requireActivity().finish()
                }
            }

            confirmButton.setOnClickListener {
                // Disabled at once so repeated taps cannot submit twice. It is turned back on by
                // eventEnableConfirmButton or by the next button state update.
                confirmButton.isEnabled = false
                // Saved locally before the login check, so the choice survives the login round
                // trip.
                viewModel.saveSelectedNovelCategoryToLocal()
                if (UserManager.getInstance().isLogin()) {
                    submitCategorySelection()
                } else {
                    findNavController().navigate(R.id.action_appOnBoardingFragment_to_onBoardingLoginBottomSheetDialog)
                }
            }

            // Clears both id stores, then refreshes the grid and hides the reset button again.
            resetButton.setOnClickListener {
                viewModel.novelCategoriesIdSelected.clear()
                categoryAdapter.categorySelectedIds.clear()
                refreshCategoryAdapter()
            }

            // Runs before showLoadingState, which hides the reset button again even if a restored
            // selection made it visible here.
            updateConfirmButtonState()
            highlightSubTitle()
            showLoadingState()
            // Its answer comes back through one of the events observed in observeViewModel.
            viewModel.showCategoryList(isEdit)
        }
    }

    private fun showConfirmIdle() {
        binding.apply {
            progressBar.hide()
            confirmButton.text = getString(R.string.confirm)
        }
    }

    /**
     * The button text is blanked while the progress bar shows. showConfirmIdle restores it when a
     * success or failure event arrives.
     */
    private fun submitCategorySelection() {
        binding.apply {
            progressBar.show()
            confirmButton.text = ""
            viewModel.updateNovelCategorySelected()
        }
    }

    private fun openMainActivity() {
        val intent = Intent(requireContext(), MainActivity::class.java)
        requireActivity().startActivity(intent)
        requireActivity().finish()
    }

    private fun launchLogin() {
        val intent = Intent(requireActivity(), UserLoginActivity::class.java)
        activityResultLauncher.launch(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAppOnBoardingBinding.inflate(inflater, container, false)
        // Observers and the result launcher are set up here, before the fragment starts, which is
        // when registerForActivityResult must be called.
        observeViewModel()
        registerLoginLauncher()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Clears the edit flag once the screen has opened in edit mode, so the next open defaults
        // to a plain first-time selection.
        viewModel.isEdit = false // clear value edit state
    }

    private fun observeViewModel() {

        // After a successful submit, onboarding is marked as seen before moving on to the
        // recommended list.
        viewModel.eventUpdateNovelCategorySelectedSuccess.observe(viewLifecycleOwner) {
            viewModel.saveOnBoardingFirstTimeChecked()
            showConfirmIdle()
            findNavController().navigate(R.id.action_appOnBoardingFragment_to_appOnBoardingNovelRecommendedForeverListFragment)
        }

        viewModel.eventUpdateNovelCategorySelectedFailed.observe(viewLifecycleOwner) {
            showErrorDialog()
            showConfirmIdle()
        }

        viewModel.eventShowLoginDialog.observe(viewLifecycleOwner) {
            launchLogin()
        }

        // Rebuilds the adapter from ids already held in the view model, then adds each selected
        // item returned by the server to both stores.
        viewModel.eventGetNovelCategorySelectedSuccess.observe(viewLifecycleOwner) { items ->
            showCategoryGroupVisible()
            initAdapter()
            items?.forEach { selectCategory(it) }
            refreshCategoryAdapter()
            showCategoryList2()
        }

        // Both failure events share one handler that picks an error screen from the flag.
        viewModel.eventGetNovelCategoryFailed.observe(viewLifecycleOwner) { isInternetLostConnection ->
            showErrorStateByConnection(isInternetLostConnection)
        }

        viewModel.eventGetNovelCategorySelectedFailed.observe(viewLifecycleOwner) { isInternetLostConnection ->
            showErrorStateByConnection(isInternetLostConnection)
        }

        // Restores a selection that is already in the view model. initAdapter copies those ids
        // into the adapter, and the loop below adds them again through addSelectedCategoryId.
        viewModel.eventAddIdsFromLocalToAdapter.observe(viewLifecycleOwner) {
            showCategoryGroupVisible()
            initAdapter()

            viewModel.novelCategoriesIdSelected.forEach {
                addSelectedCategoryId(it)
            }
            refreshCategoryAdapter()
            showCategoryList2()
        }

        viewModel.eventEnableConfirmButton.observe(viewLifecycleOwner) {
            binding.confirmButton.isEnabled = true
        }
    }

    /**
     * Safe to call repeatedly: the decoration and snap helper are added only once, while the
     * adapter, layout manager and view pool are replaced each time.
     */
    private fun initAdapter() {
        categoryAdapter = AppOnBoardingNovelCategoryListAdapter(this, null)
        categoryAdapter.categoryListItem = viewModel.novelCategoryList

        if (viewModel.novelCategoriesIdSelected.size != 0) {
            viewModel.novelCategoriesIdSelected.forEach { item ->
                categoryAdapter.categorySelectedIds.add(item.toString())
            }
        }
        layoutManager = GridLayoutManager(requireContext(), 2)

        binding.novelCategoryList.apply {

            // Without this check each rebuild would stack another spacing decoration, adding 16dp
            // more per call.
            if (itemDecorationCount == 0) {
                val spacingInPixels = resources.getDimensionPixelSize(R.dimen.margin_16dp)
                addItemDecoration(SpaceItemDecoration(spacingInPixels))
            }

            setRecycledViewPool(RecyclerView.RecycledViewPool())

            // A SnapHelper sets the RecyclerView's fling listener when attached, and attaching a
            // second one throws, so a null listener shows none is attached yet.
            if (onFlingListener == null) {
                val snapHelper = GravitySnapHelper(Gravity.START)
                snapHelper.attachToRecyclerView(binding.novelCategoryList)
                snapHelper.setSnapToPadding(true)
            }

            layoutManager = this@AppOnBoardingFragment.layoutManager
            adapter = categoryAdapter
        }

    }

    override fun onClickNovelCategoryItemListener(category: AppOnBoardingNovelRecommendForeverTypeDao) {
        toggleCategory(category)
    }

    private fun toggleCategory(category: AppOnBoardingNovelRecommendForeverTypeDao) {
        // Membership is checked by groupCategory in the view model's int list, which is also the
        // id that select and deselect write.
        if (category.groupCategory in viewModel.novelCategoriesIdSelected) {
            deselectCategory(category)
        } else {
            selectCategory(category)
        }
        refreshCategoryAdapter()
    }

    private fun showSelectionLimitSnackbar() {
        Snackbar.make(
            requireActivity().findViewById(R.id.appOnBoardingActivity),
            getString(R.string.on_boarding_alert_dialog_error_selection),
            Snackbar.LENGTH_SHORT
        ).show()
    }

    /**
     * Only dismisses on OK; the confirm button gets its text back through showConfirmIdle, called
     * right after.
     */
    private fun showErrorDialog() {
        MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(resources.getString(R.string.on_boarding_alert_dialog_error_title))
            setMessage(resources.getString(R.string.on_boarding_alert_dialog_error_description))
            setPositiveButton(R.string.ok, { dialog, _ ->
                dialog.dismiss()
            }).show()
        }
    }

    private fun showLoadingState() {
        binding.apply {
            errorStateView.hide()
            loadingState.show()
            categoryNovelGroup.hide()
            resetButton.hide()
        }
    }

    /**
     * Recomputes the buttons because the selection may have changed while the list was loading.
     */
    private fun showCategoryList2() {
        binding.apply {
            loadingState.hide()
            categoryNovelGroup.show()
        }
        updateConfirmButtonState()
    }

    /**
     * Clears any leftover error view and its loading spinner before the grid appears.
     */
    private fun showCategoryGroupVisible() {
        binding.apply {
            loadingState.hide()
            errorStateView.stateNotLoading()
            errorStateView.hide()
            categoryNovelGroup.show()
        }
    }


    /**
     * A true flag maps to the server-failed screen and false maps to the lost-connection screen.
     */
    private fun showErrorStateByConnection(isInternetLostConnection: Boolean) {
        if (isInternetLostConnection) {
            showErrorState(ErrorType.SERVER_FAILED)
        } else {
            showErrorState(ErrorType.INTERNET_LOST_CONNECTION)
        }
    }
    /**
     * Types without their own screen fall back to the lost-connection screen. The error view is
     * reset to not loading both before and after it is configured.
     */
    private fun showErrorState(state: ErrorType) {
        binding.apply {
            errorStateView.stateNotLoading()

            when (state) {
                ErrorType.ITEM_NOT_FOUND -> showItemNotFoundState()
                ErrorType.INTERNET_LOST_CONNECTION -> showInternetLostState()
                ErrorType.SERVER_FAILED -> showServerFailedState()
                else -> showInternetLostState()
            }

            loadingState.hide()
            categoryNovelGroup.hide()
            resetButton.hide()
            errorStateView.show()

            errorStateView.stateNotLoading()
        }
    }

    /**
     * Each error screen's button runs the same retry path.
     */
    private fun showInternetLostState() {
        binding.errorStateView.setUpCustomState(
            customState = ErrorType.INTERNET_LOST_CONNECTION,
            imgRes = R.drawable.ic_no_internet_state,
            title = requireContext().getString(R.string.state_internet_lost_connection_title),
            description = requireContext().getString(R.string.state_internet_lost_connection_des),
            buttonTitle = requireContext().getString(R.string.state_internet_lost_connection_button),
            onClickListener = {
                retryLoadCategories()
            }
        )
    }

    private fun showItemNotFoundState() {
        binding.errorStateView.setUpCustomState(
            customState = ErrorType.ITEM_NOT_FOUND,
            imgRes = R.drawable.ic_novel_not_found,
            title = requireContext().getString(R.string.state_item_not_found_title),
            description = requireContext().getString(R.string.state_item_not_found_des),
            buttonTitle = requireContext().getString(R.string.state_internet_lost_connection_button),
            onClickListener = {
                retryLoadCategories()

            }
        )
    }

    private fun showServerFailedState() {
        binding.errorStateView.setUpCustomState(
            customState = ErrorType.SERVER_FAILED,
            imgRes = R.drawable.ic_gear_state,
            title = requireContext().getString(R.string.state_server_failed_title),
            description = requireContext().getString(R.string.state_server_failed_des),
            buttonTitle = requireContext().getString(R.string.state_server_failed_button),
            onClickListener = {
                retryLoadCategories()
            }
        )
    }

    /**
     * Shows the error view's spinner, then fetches again one second later on the main thread. The
     * result arrives through the same observed events as the first load.
     */
    private fun retryLoadCategories() {
        binding.errorStateView.stateLoading()
        Handler(Looper.getMainLooper()).postDelayed({
            viewModel.getNovelCategoryForOnBoarding(fromSplashScreen = false)
        }, 1000)
    }

    /**
     * Only RESULT_OK is handled; any other result code leaves the screen as it was.
     */
    private fun registerLoginLauncher() {
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    Timber.tag("TAG_ON_BOARDING").d("result ok")
                    // A missing extra becomes null, and an absent key becomes "". Neither equals
                    // "success_login", so both show the failure toast.
                    val returnString = result.data?.extras?.getString("result", "")

                    if (returnString == "success_login") {
                        submitCategorySelection()
                    } else {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.log_in_failed),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
    }
}
