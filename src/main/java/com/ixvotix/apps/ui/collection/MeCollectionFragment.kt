package com.ixvotix.apps.ui.collection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import app.common.reduceDragSensitivity
import app.session.UserManager
import app.signin.LoginActivityContract
import app.state.ErrorType
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.FragmentMeCollectionBinding
import com.google.android.material.chip.ChipGroup

/**
 * Shows the created and saved collection tabs to logged-in users. Otherwise it hides them and
 * shows a login prompt in the error state view.
 */
class MeCollectionFragment : MeCollectionFragmentBase() {
    // View binding instance for the fragment's UI
    private lateinit var binding: FragmentMeCollectionBinding

    // Adapter for managing the pages in the ViewPager2
    private lateinit var adapter: CollectionPagerAdapter

    // Launcher for handling the result of the login activity
    private val loginLauncher = registerForActivityResult(LoginActivityContract()) { isSuccess ->
        handleLoginResult(isSuccess)
    }

    /**
     * Initializes necessary instances and configurations for the ViewPager and chip group.
     */
    private fun initInstances() {
        // Initialize pager adapter with fragment manager and lifecycle
        adapter = CollectionPagerAdapter(childFragmentManager, lifecycle)
        binding.viewPager.adapter = adapter
        binding.viewPager.apply {
            currentItem = 0 // Set the current pager item to the first one
            reduceDragSensitivity() // Reduce drag sensitivity
            isUserInputEnabled = true // Enable user input for swiping
        }

        // Set up a listener to update chip selection when pager page changes
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Page indexes must match the CollectionPagerAdapter order: 0 is created, 1 is saved.
            // Other positions leave the chip selection unchanged.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> binding.chipGroup.check(R.id.chipMeList)
                    1 -> binding.chipGroup.check(R.id.chipSaveList)
                }
            }
        })

        // Initialize chip group selection to MeList
        binding.chipGroup.check(R.id.chipMeList)
        // Attached after the initial check, so selecting MeList at setup does not run
        // onChipChecked.
        binding.chipGroup.setOnCheckedChangeListener { group, checkedId ->
            onChipChecked(group, checkedId)
        }
    }

    /**
     * Checks if the user is logged in and shows corresponding content.
     */
    private fun checkLoginState() {
        // Runs on every onStart, so a login done elsewhere updates the visible content when the
        // fragment returns.
        val dao = UserManager.getInstance()
        if (dao.isLogin()) {
            showLoggedInContent() // Show content if the user is logged in
        } else {
            showLoginPrompt() // Prompt to log in if not
        }
    }

    /**
     * Handles the login result and updates the UI based on the login status.
     * @param isSuccess Whether the login was successful.
     */
    private fun handleLoginResult(isSuccess: Boolean) {
        // On a failed or cancelled login the prompt stays shown.
        if (isSuccess) {
            showLoggedInContent() // Show content if login was successful
            initInstances()
        }
    }

    /**
     * Displays the content that is accessible when the user is logged in.
     */
    private fun showLoggedInContent() {
        binding.errorStateView.state = ErrorType.NORMAL_STATE // Set state to normal
        binding.errorStateView.isVisible = false // Hide error state view
        binding.chipGroup.isVisible = true // Show chip group
        binding.viewPager.isVisible = true // Show ViewPager
    }

    /**
     * Updates the pager item based on the selected chip.
     * @param group The ChipGroup containing the chips.
     * @param checkedId The ID of the checked chip.
     */
    private fun onChipChecked(group: ChipGroup, checkedId: Int) {
        // This is the inverse of onPageSelected. Any other id, such as none checked, leaves the
        // current page as is.
        when (checkedId) {
            R.id.chipMeList -> binding.viewPager.currentItem = 0
            R.id.chipSaveList -> binding.viewPager.currentItem = 1
        }
    }

    /**
     * Launches the login activity.
     */
    private fun launchLogin() {
        loginLauncher.launch(1) // Start login activity
    }

    /**
     * Shows a prompt to the user asking them to log in.
     */
    private fun showLoginPrompt() {
        // Configure the error state view to prompt for login
        binding.errorStateView.setUpView(ErrorType.LOGIN_ISSUE) { launchLogin() }

        // Show the error state view and hide other content
        binding.errorStateView.isVisible = true
        binding.chipGroup.isVisible = false
        binding.viewPager.isVisible = false
    }

    /**
     * The pager is set up here while hidden. onStart decides whether it becomes visible.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout using view binding
        binding = FragmentMeCollectionBinding.inflate(inflater, container, false)
        initInstances()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Check the login state when the fragment starts
        checkLoginState()
    }

    companion object {
        fun newInstance(): MeCollectionFragment {
            return MeCollectionFragment().apply {
                // The arguments bundle is empty because the fragment takes no parameters.
                arguments = Bundle() // Create an empty bundle
            }
        }
    }
}
