/*
 * Shows the filter search flow in a bottom-sheet dialog that hosts a nested navigation graph, with
 * a toolbar that switches between a filter mode, where the close button dismisses, and a
 * group-category mode, where the back button pops the nested back stack. Events from a view model
 * shared with the host activity drive the toolbar switches and closing. The dialog is built
 * non-cancelable in onCreateDialog, then sized and expanded when shown. onViewCreated runs later,
 * expands the sheet again and turns cancelling back on.
 */
package com.ixvotix.apps.ui.search.filter

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.LayoutFilterSearchDialogBinding
import com.ixvotix.apps.ui.filter.ComponentGroupCategoryToolbar.ButtonType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class FilterSearchDialogFragment : HiltFilterSearchDialogFragment() {

    /**
     * Scoped to the host activity, so its state outlives this dialog and is shared with anything
     * else in that activity that uses activityViewModels.
     */
    private val viewModel: FilterSearchViewModel by activityViewModels()
    private lateinit var binding: LayoutFilterSearchDialogBinding

    /**
     * Stays null if no fragment with navHostFragment's id is found; back clicks then dismiss the
     * dialog instead of popping.
     */
    private var navController: NavController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme_rounded_corner)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Runs only once the dialog is shown, when the sheet view with design_bottom_sheet's id
        // exists and can be looked up.
        dialog.setOnShowListener { dialog -> setupBottomSheet(dialog) }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        return dialog
    }

    private fun setupBottomSheet(dialog: DialogInterface) {
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)

        if (bottomSheet != null) {
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior.isDraggable = false
            // Falls back to portrait when the fragment has no context.
            val orientation =
                context?.resources?.configuration?.orientation ?: Configuration.ORIENTATION_PORTRAIT
            setBottomSheetHeight(bottomSheet, orientation)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * In portrait the sheet is fixed at 80% of the display height, for example 2000 px gives 1600
     * px; in landscape it wraps its content.
     */
    private fun setBottomSheetHeight(bottomSheet: View, orientation: Int) {
        val layoutParams = bottomSheet.layoutParams
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            val displayHeight = context?.resources?.displayMetrics?.heightPixels ?: -1
            layoutParams.height = (displayHeight * 0.8f).toInt()
        }
        bottomSheet.layoutParams = layoutParams
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateWindowLayout(newConfig.orientation)
    }

    /**
     * Landscape wraps the window width and fills the height; portrait fills the width and wraps
     * the height.
     */
    private fun updateWindowLayout(orientation: Int) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setStyle(STYLE_NORMAL, R.style.AppTheme)
        } else {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setStyle(STYLE_NO_INPUT, R.style.AppTheme)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = LayoutFilterSearchDialogBinding.inflate(layoutInflater)
        observeViewModel()
        initInstances()
        return binding.root
    }

    private fun observeViewModel() {
        viewModel.eventCloseDialog.observe(viewLifecycleOwner, ::onCloseFilter)
        viewModel.eventOpenGroupCategoryList.observe(viewLifecycleOwner, ::onSelectCategoryGroup)
        viewModel.eventOpenFilterChoice.observe(viewLifecycleOwner, ::onFilterChoice)
    }

    /**
     * Runs on every view creation, including recreation after a configuration change. The toolbar
     * is then chosen from the nested graph's current destination, so a restored back stack gets
     * the matching title and button.
     */
    private fun initInstances() {
        viewModel.initFilter()

        navController = childFragmentManager.findFragmentById(R.id.navHostFragment)
            ?.let { navHostFragment -> navHostFragment.findNavController() }

        if (navController?.currentDestination?.id == R.id.filterSearchCategoryListFragment)
            showGroupCategoryToolbar()
        else showFilterToolbar()
    }

    private fun onCloseFilter(isClose: Boolean) = dismiss()

    private fun showGroupCategoryToolbar() {
        binding.toolbar.setTitle(getString(R.string.select_group_category))
        binding.toolbar.setOnClickCancel(ButtonType.BACK, ::onBackClicked)
    }

    /**
     * Sets the same title and back button as showGroupCategoryToolbar; the bundle is not read.
     */
    private fun onSelectCategoryGroup(args: Bundle) {
        binding.toolbar.setTitle(getString(R.string.select_group_category))
        binding.toolbar.setOnClickCancel(ButtonType.BACK, ::onBackClicked)
    }

    private fun onBackClicked(view: View) {
        // popBackStack returns a non-null Boolean, so dismiss only runs when navController is
        // null. The filter toolbar is then shown on the assumption that one pop returns to the
        // filter screen.
        navController?.popBackStack() ?: dismiss()
        showFilterToolbar()
    }

    private fun onFilterChoice(isTrigger: Boolean) = showFilterToolbar()

    private fun showFilterToolbar() {
        binding.toolbar.setTitle(getString(R.string.filter))
        binding.toolbar.setOnClickCancel(ButtonType.CLOSE, ::onCloseClicked)
    }

    private fun onCloseClicked(view: View) = dismiss()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.apply {
            behavior.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                // Keep the sheet expanded whenever a drag starts
                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    // Snaps the sheet back to expanded as soon as a drag begins, on top of
                    // isDraggable being false.
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_DRAGGING)
                            this@apply.state = BottomSheetBehavior.STATE_EXPANDED
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
                isDraggable = false
            }
        }
        // These run after onCreateDialog, so they replace its false values, and touching outside
        // or pressing back then dismisses the dialog.
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
    }

}
