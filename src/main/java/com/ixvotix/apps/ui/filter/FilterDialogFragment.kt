/*
 * Shows a non-draggable bottom-sheet dialog that hosts a nested navigation host, keeps its toolbar
 * in step with the page being shown, and reports the chosen category to its parent fragment or
 * activity. The dialog and its theme come from onCreate and onCreateDialog. The sheet is sized and
 * expanded once it is shown, and onViewCreated keeps it from being dragged. onCreateView inflates
 * the binding, subscribes to three view-model events and picks the starting toolbar from the nav
 * controller. The view model is scoped to the hosting activity, not to this fragment.
 */
package com.ixvotix.apps.ui.filter

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.LayoutFilterNavigationDialogFragmentBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber

/**
 *  [FilterDialogFragment] hosts a navigation graph that switches between the filter choice page and the group category list.
 *  Instantiate it through [FilterDialogFragment.Builder].
 * */
class FilterDialogFragment : BottomSheetDialogFragment() {

    /**
     * Implemented by the parent fragment or the activity; it gets the selected category text just
     * before the dialog dismisses itself.
     */
    interface FilterSelectionListener {
        fun onUseFilterClickListener(categoryText: String)
    }

    class Builder {
        /**
         * Delegates to newInstance, so dialogs made through the builder also get an empty
         * arguments bundle.
         */
        fun build(): FilterDialogFragment = newInstance()
    }

    /**
     * Stays null if no nav host fragment is found, and then back clicks dismiss the dialog
     * instead.
     */
    private var navController: NavController? = null
    private lateinit var binding: LayoutFilterNavigationDialogFragmentBinding
    private val viewModel: FilterViewModel by activityViewModels()

    /**
     * The parent fragment is tried first: if one exists but does not implement the interface, the
     * cast throws and this returns null without trying the activity.
     */
    private fun findListener(): FilterSelectionListener? = try {
        (parentFragment ?: activity) as FilterSelectionListener?
    } catch (e: ClassCastException) {
        null
    }

    private fun Dialog.setupBottomSheet(it: DialogInterface) {
        // The cast holds because onCreateDialog always builds a BottomSheetDialog; if the Material
        // sheet container is not found, no sizing is done.
        val sheet = (it as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)

        if (sheet != null) {
            BottomSheetBehavior.from(sheet).run {
                isDraggable = false
                // Falls back to portrait when the fragment has no context.
                val currentOrientation =
                    this@FilterDialogFragment.context?.resources?.configuration?.orientation
                        ?: Configuration.ORIENTATION_PORTRAIT
                sheet.setBottomSheetHeight(currentOrientation)
                this.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * Only called from onConfigurationChanged, so the first layout comes from setupBottomSheet
     * rather than from here.
     */
    private fun applyOrientation(orientation: Int) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape layout: Adjust width to fit content
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
            setStyle(
                STYLE_NORMAL,
                R.style.AppTheme
            )
        } else {
            // Portrait layout: full width, height wraps content
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            setStyle(STYLE_NO_INPUT, R.style.AppTheme)
        }
    }

    private fun showGroupCategoryToolbar() {
        binding.run {
            toolbar.setTitle(getString(R.string.select_group_category))

            // The BACK button type goes with the category list page, while the filter page uses
            // RESET.
            toolbar.setOnClickCancel(ComponentGroupCategoryToolbar.ButtonType.BACK) {
                onBackClick(it)
            }
        }
    }

    private fun onBackClick(view: View) {
        // Dismiss runs only when navController is null; a false result from popBackStack is not
        // null and does not dismiss. Either way the toolbar then switches back to the filter page.
        this.navController?.popBackStack() ?: dismiss()
        showFilterToolbar()
    }

    private fun showFilterToolbar() {
        binding.run {
            toolbar.setTitle(getString(R.string.filter))

            toolbar.setOnClickCancel(ComponentGroupCategoryToolbar.ButtonType.RESET) {
                onResetClick(it)
            }
        }
    }

    private fun onResetClick(view: View) {
        // Only the shared view model is reset; the toolbar and the current page stay as they are.
        viewModel.resetFilter()
    }

    private fun View.setBottomSheetHeight(orientation: Int) {
        // Get the current LayoutParams of the bottom sheet view
        val layoutParams = this.layoutParams

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Set the height to wrap content for landscape mode
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            val displayMetrics = this@FilterDialogFragment.context?.resources?.displayMetrics
            // Get the screen height and calculate 80%
            val screenHeight = displayMetrics?.heightPixels ?: -1
            // For example, a 2000 px tall screen gives a sheet height of 1600 px.
            val targetHeight = (screenHeight * 0.8f).toInt() // 80% of the screen height

            // Set the height for portrait mode
            layoutParams.height = targetHeight
        }

        // Apply the new layout parameters
        this.layoutParams = layoutParams
    }

    private fun observeViewModel() {
        // Observers are bound to the view lifecycle, so they are removed with the view and added
        // again when it is recreated.
        viewModel.eventOpenGroupCategoryList.observe(viewLifecycleOwner) {
            binding.run {
                toolbar.setTitle(getString(R.string.select_group_category))
                toolbar.setOnClickCancel(ComponentGroupCategoryToolbar.ButtonType.BACK) { onBackClick(it) }
            }
        }
        viewModel.eventOpenFilterChoice.observe(viewLifecycleOwner) {
            showFilterToolbar()
        }
        viewModel.eventDismissDialog.observe(viewLifecycleOwner) {
            // The listener is notified before dismiss, while the fragment is still attached, so
            // findListener can still reach its parent or activity.
            findListener()?.onUseFilterClickListener(viewModel.categoryUserSelect.categoryText)
            dismiss()
        }
    }

    private fun initInstances() {
        // The nav host lives in the child fragment manager, so it is looked up there and not in
        // the activity's manager.
        navController = (childFragmentManager.findFragmentById(R.id.navHostFragment))?.let {
            it.findNavController()
        }

        // adjust toolbar depending on the destination
        when (navController?.currentDestination?.id) {
            // After the fragment is restored, the nav host may already be on the category list, so
            // the toolbar follows that destination instead of assuming the filter page.
            R.id.novelFilterCategoryListFragment -> showGroupCategoryToolbar()
            else -> showFilterToolbar()
        }
        viewModel.setUpTempValue()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Handle orientation change
        applyOrientation(newConfig.orientation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme set here is what onCreateDialog reads through theme.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme_rounded_corner)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme).apply {
            // The sheet container only exists once the dialog is shown, so sizing and expanding
            // are deferred to the show listener.
            setOnShowListener {
                setupBottomSheet(it)
            }

            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Must be assigned before observeViewModel and initInstances, because both use binding.
        binding = LayoutFilterNavigationDialogFragmentBinding.inflate(layoutInflater)
        observeViewModel()
        initInstances()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Ensure the dialog is expanded and non-draggable
        (dialog as? BottomSheetDialog)?.let { bottomSheetDialog ->
            bottomSheetDialog.behavior.apply {
                state = BottomSheetBehavior.STATE_EXPANDED

                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(
                        bottomSheet: View,
                        slideOffset: Float,
                    ) {
                        // do nothing
                    }

                    override fun onStateChanged(
                        bottomSheet: View,
                        newState: Int,
                    ) {
                        // If a drag starts anyway, the state is set back to expanded, on top of
                        // isDraggable being false.
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            this@apply.state = BottomSheetBehavior.STATE_EXPANDED // Prevent dragging
                        }
                    }
                })

                isDraggable = false
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Adds the fragment with a plain transaction; a failed commit, such as one after the
            // state has been saved, is logged and not thrown.
            manager.beginTransaction().add(this, tag).commit()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    companion object {

        /** Creates the dialog with an empty arguments bundle. */
        fun newInstance(): FilterDialogFragment = FilterDialogFragment().apply {
            // Arguments are set at creation, so code reading them never finds them null.
            arguments = Bundle()
        }
    }
}
