/*
 * Shows a paged list of the chapters in one novel package and lets a logged-in user buy the
 * package with coins. The view model shared with the activity supplies the paging data and the
 * package header (novel id, pack id, price, category, writer id). The fragment feeds that data
 * into an adapter and mirrors the adapter's refresh state onto the list, loading and error views.
 * A purchase runs from a login check to a confirm dialog, a progress dialog and a call on the
 * purchase view model. Its observed outcomes then reload the list, offer a coin top-up or show an
 * error alert.
 */
package com.ixvotix.apps.ui.pack

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.FragmentNovelPackageBinding
import com.ixvotix.apps.ui.ProgressDialogFragment
import com.ixvotix.apps.ui.novelreader.NovelReaderActivity
import com.ixvotix.apps.ui.wallet.CoinPaymentsActivity
import com.ixvotix.apps.ui.writernovel.WriterNovelListActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.loadstate.FooterLoadStateAdapter
import androidx.paging.LoadState
import purchase.ProductType
import purchase.PurchaseProductDialog
import purchase.PurchaseProductDialogHandler
import purchase.PurchaseProductDialogItem
import purchase.PurchaseViewModel
import analytics2.lockScreenOrientation
import analytics2.unLockScreenOrientation
import app.session.UserManager
import app.signin.LoginActivityContract
import app.state.ErrorType

/**
 * The fragment handles both the adapter's row actions and the purchase dialog's buttons, so the
 * adapter and the dialog call back into this class.
 */
class NovelPackageFragment : NovelPackageFragmentBase(), PackageActionHandler, PurchaseProductDialogHandler {
    companion object {
        /**
         * The arguments bundle is empty, so all package state comes from the shared view model.
         */
        fun newInstance(): NovelPackageFragment {
            val args = Bundle()
            val fragment = NovelPackageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * This view model is shared with the host activity, so it outlives this fragment's view and
     * holds the novel and pack ids used below.
     */
    private val viewModel: NovelPackageViewModel by activityViewModels()

    // Scoped to this fragment, unlike the package view model shared with the activity
    private val purchaseViewModel: PurchaseViewModel by viewModels()
    /**
     * Both lateinit fields are set in onCreateView before anything reads them; touching them
     * earlier throws.
     */
    private lateinit var adapter: NovelPackageAdapter
    private lateinit var binding: FragmentNovelPackageBinding
    private var progressDialog: ProgressDialogFragment? = null
    private var purchaseDialog: PurchaseProductDialog? = null
    /**
     * The launcher is registered in a property initializer because activity-result registration
     * must happen before the fragment is created; the result is nullable.
     */
    private val loginLauncher = registerForActivityResult(LoginActivityContract()) { success ->
        onLoginSuccess(success)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = FragmentNovelPackageBinding.inflate(inflater, container, false)
        // This runs on every view creation, so a recreated view also re-observes and reloads.
        initInstances()
        return binding.root
    }

    private fun initAdapter() {
        adapter = NovelPackageAdapter(this)
        // The header and footer both retry the same adapter, so either one re-runs the failed
        // load.
        val footerAdapter = FooterLoadStateAdapter { adapter.retry() }
        val headerAdapter = FooterLoadStateAdapter { adapter.retry() }
        binding.recyclerView.adapter = adapter.withLoadStateHeaderAndFooter(headerAdapter, footerAdapter)
        val padding = DividerItemDecoration(requireActivity(), LinearLayoutManager.VERTICAL)
        ContextCompat.getDrawable(requireContext(), R.drawable.divider)?.let {
            padding.setDrawable(it)
        }
        binding.recyclerView.addItemDecoration(padding)
        // Collection is tied to the view lifecycle and stops when the view is destroyed;
        // collectLatest drops a state that is still being handled when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { loadStates ->
                val refreshState = loadStates.source.refresh
                binding.recyclerView.isVisible = refreshState is LoadState.NotLoading
                binding.loadingStateView.isVisible = refreshState is LoadState.Loading
                binding.errorStateView.isVisible = refreshState is LoadState.Error
                binding.errorStateView.stateError(
                    refreshState is LoadState.Error,
                    refreshState
                ) {
                    onInternetRetry()
                }
            }
        }
    }

    private fun initInstances() {
        // The adapter must exist before observeViewModel, because the chapter-list observer
        // submits data to it.
        initAdapter()
        observeViewModel()
        loadData()
    }

    private fun observeViewModel() {
        viewModel.eventChapterListLiveData.observe(viewLifecycleOwner) { packageChapterLists ->
            adapter.submitData(lifecycle, packageChapterLists)
        }
        purchaseViewModel.getEventPurchaseProduct().observe(viewLifecycleOwner) { purchaseProductDao ->
            hideProgressDialog()
            // Only an acknowledged purchase sends analytics (when a transaction id exists) and
            // reloads the list; otherwise the progress dialog just closes.
            if (purchaseProductDao.acknowledge) {
                purchaseProductDao.transactionId?.let {
                    viewModel.sendEventPurchaseAnalytics(it)
                }
                loadData()
            }
        }
        purchaseViewModel.getEventOpenTopUpCoinLiveData().observe(viewLifecycleOwner) { pair ->
            hideProgressDialog()
            // The first value of the pair is the coin amount needed and may be null; a null
            // message falls back to the default text.
            showCoinRequiredDialog(pair.first, pair.second ?: getString(R.string.coin_is_not_enough))
        }
        purchaseViewModel.getErrorMessage().observe(viewLifecycleOwner) { pair ->
            hideProgressDialog()
            // A null pair is ignored; a null title or message is replaced by a default string.
            pair?.let {
                val title = pair.first ?: getString(R.string.title_error_default)
                val msg = pair.second ?: getString(R.string.message_error_try_again_later)
                showErrorDialog(title, msg)
            }
        }
    }

    private fun loadData() {
        viewModel.loadData()
    }

    fun onInternetRetry() {
        // The retry only reloads after a lost connection; every other error type leaves the screen
        // as it is.
        when (binding.errorStateView.state) {
            ErrorType.INTERNET_LOST_CONNECTION -> {
                loadData()
            }
            else -> {
            }
        }
    }

    override fun clickPositivePurchaseProductDialog(amount: Int) {
        hidePurchaseDialog()
        showProgressDialog()
        // The purchase details are recorded first, with -1 wherever a header value is missing. The
        // package purchase then starts with the amount picked in the dialog.
        purchaseViewModel.setDataPurchaseProduct(
            viewModel.novelId,
            -1,
            viewModel.packId,
            ProductType.PACKAGE.value,
            viewModel.header?.price?.coin ?: -1,
            viewModel.header?.category?.main ?: -1,
            viewModel.header?.category?.sub ?: -1
        )
        purchaseViewModel.purchaseProduct(ProductType.PACKAGE.value, viewModel.packId, amount = amount)
    }

    override fun cancelPurchaseProductDialog() {
    }

    override fun statePackageNotReadyForSale() {
    }

    override fun onClickChapterItem(chapterId: Int) {
        // Opens the reader at the tapped chapter of this package's novel.
        startActivity(NovelReaderActivity.starterIntent(requireContext(), viewModel.novelId, chapterId))
    }

    override fun onClickPurchasePackage() {
        // A guest gets a login prompt instead. A successful login reloads the list but does not
        // reopen the purchase dialog.
        if (UserManager.getInstance().isLogin()) {
            showPurchaseDialog()
        } else {
            showLoginRequiredDialog()
        }
    }

    override fun onClickOpenNovel() {
    }

    override fun onClickWriterName() {
        startActivity(
            Intent(requireActivity(), WriterNovelListActivity::class.java).apply {
                // If the header has not loaded, the writer id extra is null.
                putExtra("com.ixvotix.apps.EXTRA_USER_ID", viewModel.header?.userId)
            }
        )
    }

    private fun showPurchaseDialog() {
        // Orientation stays locked while the confirm dialog is open; hidePurchaseDialog unlocks
        // it.
        requireActivity().lockScreenOrientation()
        viewModel.sendEventBeginCheckoutAnalytics()
        val packId = viewModel.packId
        // The price falls back to -1 when the header has not loaded.
        val price = viewModel.header?.price?.coin ?: -1
        // The first two item fields keep their defaults
        val data = PurchaseProductDialogItem(
            priceCoin = price,
            textPositive = getString(R.string.confirm),
            packageId = packId
        )
        purchaseDialog = PurchaseProductDialog(this, data)
        purchaseDialog?.show(requireActivity().supportFragmentManager, "dialog_confirm_purchase")
    }

    override fun clickNegativePurchaseProductDialog() {
        hidePurchaseDialog()
    }

    private fun showProgressDialog() {
        // Each call creates a new dialog and replaces the old reference.
        progressDialog = ProgressDialogFragment()
        progressDialog?.show(requireActivity().supportFragmentManager, "dialog_progress_loading")
    }

    private fun hideProgressDialog() {
        // Orientation is unlocked even when no progress dialog was ever shown.
        requireActivity().unLockScreenOrientation()
        progressDialog?.dismiss()
    }

    private fun hidePurchaseDialog() {
        // Orientation is unlocked only once a purchase dialog has been created; the reference is
        // never cleared after dismissal.
        purchaseDialog?.let {
            requireActivity().unLockScreenOrientation()
            purchaseDialog?.dismiss()
        }
    }

    private fun showErrorDialog(title: String, msg: String) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(msg)
            .setPositiveButton(getString(R.string.ok)) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .show()
    }

    private fun onLoginSuccess(success: Boolean?) {
        // A null or false result leaves the screen unchanged.
        if (success == true) {
            loadData()
        }
    }

    private fun showLoginRequiredDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(getString(R.string.require_login))
            .setPositiveButton(getString(R.string.text_login)) { _: DialogInterface, _: Int ->
                loginLauncher.launch(0)
            }
            .setNegativeButton(getString(R.string.cancel)) { dialogInterface: DialogInterface, _: Int ->
                dialogInterface.dismiss()
            }
            .show()
    }

    private fun showCoinRequiredDialog(needCoin: Int?, message: String) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(message)
            .setPositiveButton(getString(R.string.coin_positive_button_title)) { _, _ ->
                val intent = Intent(requireActivity(), CoinPaymentsActivity::class.java)
                // The payment screen opens on the "qrcode" tab and receives the coin amount
                // needed, which may be null.
                intent.putExtra("com.ixvotix.apps.EXTRA_SELECT_TAB_PAYMENT", "qrcode")
                intent.putExtra("com.ixvotix.apps.EXTRA_NEED_COIN_PAYMENT", needCoin)
                startActivity(intent)
            }
            .setNegativeButton(getString(R.string.cancel)) { dialogInterface: DialogInterface, _: Int ->
                dialogInterface.dismiss()
            }
            .show()
    }
}
