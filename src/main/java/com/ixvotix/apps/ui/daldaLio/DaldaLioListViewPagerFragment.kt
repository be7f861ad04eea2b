/*
 * Shows a three-tab pager of products to buy and sends the chosen selection to a summary screen.
 * Creating the view ties the tab titles and the confirm bar to the activity-shared view model,
 * then sets up the pager adapter, the tab mediator and the confirm handler. Confirming checks the
 * session: signed-in users open the summary screen with the selection packed into extras, and
 * others get a dialog that starts login, after which a successful login retries the confirm path.
 * A summary result flagged as a success closes the host activity with that flag, and any other OK
 * result refreshes the list.
 */
package com.ixvotix.apps.ui.daldaLio

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import analytics2.show
import analytics2.toStringNumberFormat
import app.common.reduceDragSensitivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.session.UserManager
import app.signin.LoginActivityContract
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.FragmentDaldaLioListViewPagerBinding
import com.ixvotix.apps.ui.daldaLio.model.PurchaseInfo
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class DaldaLioListViewPagerFragment : DaldaLioNovelProductViewPagerFragmentBase() {
    private lateinit var binding: FragmentDaldaLioListViewPagerBinding

    /**
     * Scoped to the host activity, so this state outlives the fragment's view and is shared with
     * anything that gets the same view model from that activity.
     */
    private val viewModel by activityViewModels<DaldaLioViewModel>()

    private lateinit var daldaLioActivityResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var tabLayoutMediator: TabLayoutMediator
    /**
     * The contract delivers a Boolean, and the launch call passes 1 as its input.
     */
    private val loginResultLauncher =
        registerForActivityResult(LoginActivityContract()) { loginResult ->
            handleLoginResult(loginResult)
        }

    /**
     * Positions 0, 1 and 2 must match the tab indices used by the count observers, and any other
     * position leaves the tab text unset.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        when (position) {
            0 -> {
                tab.text = getString(R.string.package_type)
            }
            1 -> {
                tab.text = getString(R.string.lock_type)
            }
            2 -> {
                tab.text = getString(R.string.early_access_type)
            }
        }
    }

    /**
     * A result that is not RESULT_OK, or that carries no data, is ignored. A success flag is
     * passed on to whoever started the host activity, which then finishes. An OK result without
     * the flag reloads the list.
     */
    private fun onPurchaseResult(it: ActivityResult) {
        if (it.resultCode == Activity.RESULT_OK && it.data != null) {
            if (it.data?.getBooleanExtra(
                    "com.ixvotix.apps.EXTRA_PURCHASE_SUCCESS",
                    false
                ) == true
            ) {
                val intent = Intent().apply {
                    putExtra("com.ixvotix.apps.EXTRA_PURCHASE_SUCCESS", true)
                }
                requireActivity().setResult(Activity.RESULT_OK, intent)
                requireActivity().finish()
            } else {
                viewModel.refreshList()
            }
        }
    }

    private fun registerPurchaseResultLauncher() {
        daldaLioActivityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                onPurchaseResult(result)
            }
    }

    /**
     * A failed login does nothing. A reported success still rechecks the session, and if no user
     * is signed in the dialog is shown again.
     */
    private fun handleLoginResult(isSuccess: Boolean) {
        if (isSuccess) {
            if (UserManager.getInstance().isLogin) {
                startDaldaLio()
            } else {
                showLoginRequiredDialog()
            }
        }
    }

    private fun buildPurchaseIntent(): Intent {
        // The novel id falls back to -1 when no novel info is loaded. The pairs run package, early
        // access, lock, with list codes 1, 2 and 3, which is not the tab order of package, lock,
        // early access.
        val purchaseInfo = PurchaseInfo(
            viewModel.novelInfo?.novelId ?: -1,
            Pair(viewModel.isSelectAllPackMode, viewModel.convertListToString(1)),
            Pair(viewModel.isSelectAllEAMode, viewModel.convertListToString(2)),
            Pair(viewModel.isSelectAllLockMode, viewModel.convertListToString(3))
        )
        return Intent(requireActivity(), DaldaLioSummaryActivity::class.java).apply {
            putExtra("com.ixvotix.apps.EXTRA_PURCHASE_ALL_INFO", purchaseInfo)
            putExtra(
                "com.ixvotix.apps.EXTRA_MAIN_CATEGORY",
                viewModel.mainCategory
            )
            putExtra("com.ixvotix.apps.EXTRA_SUB_CATEGORY", viewModel.subCategory)
        }
    }

    private fun showLoginRequiredDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(requireContext().getString(R.string.require_login))
            .setPositiveButton(requireContext().getString(R.string.text_login)) { dialog, _ ->
                loginResultLauncher.launch(1)
            }
            .setNegativeButton(requireContext().getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun initInstances() {
        // This must run before the confirm click can call startDaldaLio(), because the launcher
        // is lateinit.
        registerPurchaseResultLauncher()
        binding.contentPager.adapter = DaldaLioPagerAdapter(
            childFragmentManager,
            lifecycle
        )
        binding.contentPager.reduceDragSensitivity()
        // With exactly three pages, a limit of 3 keeps every page alive once it has been created,
        // so each tab's state survives switching between tabs.
        binding.contentPager.offscreenPageLimit = 3
        tabLayoutMediator = TabLayoutMediator(
            binding.contentTabLayout,
            binding.contentPager
        ) { tab, position ->
            configureTab(tab, position)
        }
        // Attaching builds the tabs through configureTab, and the count observers later overwrite
        // those titles by index.
        tabLayoutMediator.attach()
        binding.componentDaldaLioConfirmBottomBarView.setOnConfirmClick {
            startDaldaLio()
        }
    }

    private fun startDaldaLio() {
        if (UserManager.getInstance().isLogin) {
            daldaLioActivityResultLauncher.launch(
                buildPurchaseIntent()
            )
        } else {
            showLoginRequiredDialog()
        }
    }

    private fun observeViewModel() {
        viewModel.eventSetTotalPackageProduct.observe(viewLifecycleOwner) {
            // A count of 0 shows the bare title. Any other count is appended in parentheses after
            // being passed through toStringNumberFormat.
            binding.contentTabLayout.getTabAt(0)?.apply {
                if (it != 0) {
                    text =
                        "${requireContext().getString(R.string.package_type)} (${it.toStringNumberFormat()})"
                } else {
                    text = "${requireContext().getString(R.string.package_type)}"
                }
            }
        }
        viewModel.eventSetTotalLockProduct.observe(viewLifecycleOwner) {
            binding.contentTabLayout.getTabAt(1)?.apply {
                if (it != 0) {
                    text =
                        "${requireContext().getString(R.string.lock_type)} (${it.toStringNumberFormat()})"
                } else {
                    text = "${requireContext().getString(R.string.lock_type)}"
                }
            }
        }
        viewModel.eventSetTotalEarlyAccessProduct.observe(viewLifecycleOwner) {
            binding.contentTabLayout.getTabAt(2)?.apply {
                if (it != 0) {
                    text =
                        "${requireContext().getString(R.string.early_access_type)} (${it.toStringNumberFormat()})"
                } else {
                    text = "${requireContext().getString(R.string.early_access_type)}"
                }
            }
        }
        // The button's enabled state follows every event, but the bar is only shown on true and is
        // never hidden on false.
        viewModel.eventEnableConfirmButton.observe(
            viewLifecycleOwner
        ) {
            binding.componentDaldaLioConfirmBottomBarView.setEnableButton(it)
            if (it) {
                binding.componentDaldaLioConfirmBottomBarView.show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDaldaLioListViewPagerBinding.inflate(inflater, container, false)
        // The observers are registered before the tabs exist, but LiveData delivers to
        // viewLifecycleOwner only once it is started. That happens after this method returns, so
        // getTabAt finds the tabs by then.
        observeViewModel()
        initInstances()
        return binding.root
    }

    companion object {
        /**
         * The arguments bundle is empty, because the fragment reads all of its state from the
         * shared view model.
         */
        fun newInstance() = DaldaLioListViewPagerFragment().apply {
            arguments = Bundle().apply {

            }
        }
    }
}
