/*
 * Shows, in a bottom sheet dialog, a grid of the supporters who sent gifts for a user and novel,
 * plus that user's profile and gift total. onCreateView copies the user info from the arguments or
 * saved state into the activity-scoped view model, inflates the binding, registers observers and
 * then starts loading. If the user name is missing the profile is fetched first, and its success
 * event triggers the supporter request; otherwise the supporters are requested at once. Success
 * and failure events switch between the content, loading and error views, and retrying repeats the
 * same choice after a delay. Orientation changes rebuild the grid columns and resize the sheet.
 */
package com.ixvotix.apps.ui.donation.supporter

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics2.hide
import analytics2.show
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.donation.sheet.DonationSupporterUserStackAdapter
import app.donation.sheet.DonationViewModel
import app.state.ErrorType
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.donation.DonationSupporterUserStackItemDao
import com.ixvotix.apps.core.model.donation.DonationUserInfoItemDao
import com.ixvotix.apps.databinding.FragmentDonationSupporterUserStackBinding
import com.ixvotix.apps.ui.donation.DonationTypes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber
import kotlin.math.floor

class DonationSupporterUserStackFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentDonationSupporterUserStackBinding

    private lateinit var adapter: DonationSupporterUserStackAdapter

    /**
     * Scoped to the host activity, so userInfo and the event streams are shared with anything else
     * using this view model in that activity.
     */
    private val viewModel: DonationViewModel by activityViewModels()

    private fun getSpanCount(orientation: Int): Int {
        // Columns are the screen width divided by the item size for the orientation, rounded down;
        // for example 1080px over a 300px item gives 3.6, so 3 columns.
        return floor(
            resources.displayMetrics.widthPixels / requireActivity().resources.getDimension(
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    R.dimen.donation_landscape_item_size
                } else {
                    R.dimen.donation_portrait_item_size
                }
            )
        ).toInt()
    }

    private fun showDonationSupporters(donationSupporters: List<DonationSupporterUserStackItemDao>) {
        // A new adapter and layout manager are built on each success event, replacing the previous
        // list rather than updating it.
        adapter = DonationSupporterUserStackAdapter(
            userStackItemList = donationSupporters,
        )
        binding.supporterStackRecyclerView.adapter = adapter

        val orientation = requireActivity().resources.configuration.orientation
        val spanCount = getSpanCount(orientation = orientation)

        val layoutManager = GridLayoutManager(requireActivity(), spanCount)
        binding.supporterStackRecyclerView.layoutManager = layoutManager
    }

    private fun showErrorState() {
        // Resets the retry spinner that retryFetch turns on, so a failed retry shows the error
        // view again in its idle state.
        binding.componentErrorStateView.stateNotLoading()
        binding.groupViewNormalState.hide()
        binding.componentDonationSupporterUserStackLoading.hide()
        binding.componentErrorStateView.show()
        // The retry button runs retryFetch, which repeats the profile-or-supporters choice.
        binding.componentErrorStateView.setUpView(ErrorType.INTERNET_LOST_CONNECTION) {
            retryFetch()
        }
    }

    private fun showLoadingState() {
        binding.groupViewNormalState.hide()
        binding.componentDonationSupporterUserStackLoading.show()
        binding.componentErrorStateView.hide()
    }

    private fun showContentState() {
        binding.groupViewNormalState.show()
        binding.componentDonationSupporterUserStackLoading.hide()
        // The error view's state is reset to normal before hiding it, so a later error starts from
        // a clean state.
        binding.componentErrorStateView.state = ErrorType.NORMAL_STATE
        binding.componentErrorStateView.hide()
    }

    private fun loadUserInfo(bundle: Bundle) {
        // The key must match the one written in newInstance and onSaveInstanceState. A missing value
        // leaves userInfo null.
        viewModel.userInfo = bundle.getParcelable("BUNDLE_DONATION_USER_INFO")
    }

    private fun retryFetch() {
        binding.componentErrorStateView.stateLoading()
        // Waits 1000ms on the main thread before retrying, then takes the same branch as
        // initInstances: fetch the profile when the user name is null or empty, otherwise request
        // supporters.
        Handler(Looper.getMainLooper()).postDelayed({
            if (viewModel.userInfo?.userName.isNullOrEmpty()) {
                viewModel.fetchUserProfileData()
            } else {
                loadData()
            }
        }, 1000)
    }

    // Landscape wraps the content; portrait takes the screen height minus a 200px gap.
    private fun updateBottomSheetHeight(bottomSheet: View, orientation: Int) {
        val layoutParams = bottomSheet.layoutParams

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            // Raw pixels, not dp; on a 2400px-tall screen the sheet becomes 2200px.
            layoutParams.height = requireContext().resources.displayMetrics.heightPixels - 200
        }

        // Assigning the params back is what applies the new height to the sheet.
        bottomSheet.layoutParams = layoutParams
    }

    private fun observeViewModel() {
        // The pair carries the gift total first and the supporter list second; the content views
        // are shown before the grid is filled.
        viewModel.eventGetUserStackSuccess.observe(viewLifecycleOwner) { pair ->
            binding.componentDonationSupporterInfo.setTotalGift(pair.first)
            showContentState()
            showDonationSupporters(pair.second)
        }

        viewModel.eventGetUserStackFailed.observe(viewLifecycleOwner) {
            showErrorState()
        }

        // After the profile fetch, the header and profile are refreshed from viewModel.userInfo,
        // and only then are the supporters requested.
        viewModel.eventGetUserInfoSuccess.observe(viewLifecycleOwner) {
            viewModel.userInfo?.novelTitle?.let {
                binding.donationHeaderComponent.setNovelName(it)
            }

            viewModel.userInfo?.let { userInfo ->
                binding.componentDonationSupporterInfo.setUserProfile(
                    thumbUrl = userInfo.userThumb,
                    aliasName = userInfo.aliasName,
                    username = userInfo.userName,
                    anonymous = userInfo.anonymous
                )
            }

            loadData()
        }

        viewModel.eventGetUserInfoFailed.observe(viewLifecycleOwner) {
            showErrorState()
        }
    }

    private fun initInstances() {
        with(binding) {
            // Starts in the loading state; one of the observers later replaces it with content or
            // error.
            showLoadingState()
            donationHeaderComponent.setTitleImage(DonationTypes.TitleImageType.USER_STACK_SUPPORTER)
            donationHeaderComponent.setTitle(getString(R.string.gift_list))
            Timber.tag("TAG_DONATION").d("title:${viewModel.userInfo}")
            viewModel.userInfo?.novelTitle?.let {
                donationHeaderComponent.setNovelName(it)
            }

            // Dismisses first, then tells the view model the dialog was closed.
            ivClose.setOnClickListener {
                dismiss()
                viewModel.onClickCloseDialog()
            }

            // A null or empty user name means the profile must be fetched before supporters can be
            // requested; eventGetUserInfoSuccess then calls loadData.
            if (viewModel.userInfo?.userName.isNullOrEmpty()) {
                viewModel.fetchUserProfileData()
            } else {
                viewModel.userInfo?.let {
                    componentDonationSupporterInfo.setUserProfile(
                        thumbUrl = it.userThumb,
                        aliasName = it.aliasName,
                        username = it.userName,
                        anonymous = it.anonymous
                    )
                }
                loadData()
            }
        }
    }

    private fun loadData() {
        // With no userInfo nothing is requested, and the sheet stays in the loading state.
        viewModel.userInfo?.let { userInfo ->
            viewModel.getDonationSupporterByUserId(
                userInfo.userId,
                userInfo.novelId,
                userInfo.anonymous
            )
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // The grid is rebuilt because the column count depends on orientation; the sheet is also
        // resized, but only while the dialog and its Material bottom sheet view exist.
        val spanCount = getSpanCount(orientation = newConfig.orientation)
        val layoutManager = GridLayoutManager(requireActivity(), spanCount)
        binding.supporterStackRecyclerView.layoutManager = layoutManager

        dialog?.let { dialog ->
            val bottomSheet =
                (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->
                updateBottomSheetHeight(sheet, newConfig.orientation)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a context this falls back to the default dialog.
        return context?.let {
            val dialog = BottomSheetDialog(it, theme)
            dialog.setOnShowListener { dialogInterface ->
                val bottomSheetDialog = dialogInterface as BottomSheetDialog
                val bottomSheet =
                    bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.let { sheet ->
                    val behavior = BottomSheetBehavior.from(sheet)
                    // The sheet cannot be dragged, is sized for the current orientation, and opens
                    // fully expanded instead of at its peek height.
                    behavior.isDraggable = false

                    updateBottomSheetHeight(sheet, requireContext().resources.configuration.orientation)

                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            dialog
        } ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A null saved state means first creation, so the user info comes from the arguments;
        // after recreation it comes from what onSaveInstanceState stored.
        if (savedInstanceState == null) {
            loadUserInfo(bundle = requireArguments())
        } else {
            loadUserInfo(bundle = savedInstanceState)
        }

        binding = FragmentDonationSupporterUserStackBinding.inflate(inflater, container, false)
        // Observers are bound to viewLifecycleOwner before initInstances starts any request.
        observeViewModel()
        initInstances()
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same key as newInstance so loadUserInfo can restore it after
        // recreation.
        outState.putParcelable("BUNDLE_DONATION_USER_INFO", viewModel.userInfo)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Adds the fragment with a plain commit; if the transaction throws, for example an
        // IllegalStateException when committing after the host's state is saved, the error is
        // logged and the sheet is not shown.
        try {
            manager.beginTransaction().apply {
                add(this@DonationSupporterUserStackFragment, tag)
                commit()
            }
        } catch (illegalStateException: Exception) {
            Timber.e(illegalStateException)
        }
    }

    /**
     * Collects the optional user info before building; if none is set, the arguments hold null and
     * userInfo stays null.
     */
    class Builder {

        private var userInfo: DonationUserInfoItemDao? = null

        fun setUserInfo(userInfo: DonationUserInfoItemDao): Builder {
            this.userInfo = userInfo
            return this
        }

        fun getUserInfo(): DonationUserInfoItemDao? {
            return userInfo
        }

        fun build(): DonationSupporterUserStackFragment {
            return newInstance(this)
        }
    }

    companion object {

        /**
         * Puts the user info in the arguments, where onCreateView reads it on first creation.
         */
        fun newInstance(builder: Builder): DonationSupporterUserStackFragment {
            val args = Bundle().apply {
                putParcelable("BUNDLE_DONATION_USER_INFO", builder.getUserInfo())
            }

            return DonationSupporterUserStackFragment().apply {
                arguments = args
            }
        }
    }
}
