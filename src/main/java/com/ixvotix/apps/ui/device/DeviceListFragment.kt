/*
 * Shows the user's devices in an Epoxy-driven list and lets them log out one device or all devices
 * after confirming in a dialog. onCreateView registers the LiveData observers first, then wires
 * the adapter, the controller's deactivate relay and the bottom bar, and finally asks the
 * activity-scoped DevicesViewModel to load. Each view-state update either feeds the controller or
 * switches to an error view. Each logout result shows a toast, and a success also triggers a
 * refresh. The Rx subscription and the controller data are released in onDestroyView, while the
 * binding is replaced each time the view is created.
 */
package com.ixvotix.apps.ui.device

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import analytics2.hide
import analytics2.show
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.state.ErrorType
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.FragmentDeviceListBinding
import com.ixvotix.apps.ui.device.epoxy.DeviceListEpoxyController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DeviceListFragment : DeviceListFragmentBase() {

    private lateinit var binding: FragmentDeviceListBinding

    @Inject
    lateinit var mController: DeviceListEpoxyController

    /**
     * activityViewModels scopes the ViewModel to the host activity, so it outlives this fragment's
     * view and is shared with other fragments of that activity.
     */
    private val viewModel by activityViewModels<DevicesViewModel>()
    /**
     * Holds the relay subscription made in initInstances. It is cleared, not disposed, so the same
     * container can take a new subscription when the view is created again.
     */
    private val subscriptions = CompositeDisposable()

    private fun onLogoutAllButtonClick(v: View) {
        showLogoutAllDialog()
    }

    private fun showLogoutAllDialog() {
        MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(getString(R.string.device_alert_dialog_title))
            setMessage(getString(R.string.device_alert_dialog_description_all_devices))
            setPositiveButton(getString(R.string.confirm), ::onLogoutAllConfirmed)
            setNegativeButton(getString(R.string.cancel), ::onCancelLogoutAllClicked)
        }.show()
    }

    private fun onLogoutAllConfirmed(dialog: DialogInterface, which: Int) {
        viewModel.logoutAllDevices()
    }

    private fun onCancelLogoutAllClicked(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun showLogoutDeviceDialog(deviceId: String) {
        MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(getString(R.string.device_alert_dialog_title))
            setMessage(getString(R.string.device_alert_dialog_description_selected_devices))
            // A lambda is used here so the confirm handler receives deviceId; a plain function
            // reference could not carry it.
            setPositiveButton(getString(R.string.confirm)) { dialog, which ->
                onLogoutDeviceConfirmed(deviceId, dialog, which)
            }
            setNegativeButton(getString(R.string.cancel), ::onCancelLogoutDeviceClicked)
        }.show()
    }

    /**
     * A null deviceId only dismisses the dialog and makes no logout call.
     */
    private fun onLogoutDeviceConfirmed(deviceId: String?, dialog: DialogInterface, which: Int) {
        if (deviceId != null) {
            viewModel.logoutByDeviceId(deviceId)
        } else {
            dialog.dismiss()
        }
    }

    private fun onCancelLogoutDeviceClicked(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Hides the list and bottom bar and shows the error view before configuring it for the given
     * type. Any other ErrorType shows the error view without configuring it here.
     */
    private fun showErrorState(state: ErrorType) {
        binding.apply {
            recycleView.hide()
            componentAppErrorStateView.show()
            componentDeviceBottomBar.hide()
        }
        when (state) {

            ErrorType.INTERNET_LOST_CONNECTION -> {
                binding.componentAppErrorStateView.setUpView(
                    ErrorType.INTERNET_LOST_CONNECTION,
                    ::onRetryClicked
                )
            }

            ErrorType.SERVER_FAILED -> {
                binding.componentAppErrorStateView.setUpView(
                    ErrorType.SERVER_FAILED,
                    ::onRetryServerClicked
                )
            }

            ErrorType.ITEM_NOT_FOUND -> {

                binding.componentAppErrorStateView.setUpCustomState(
                    ErrorType.ITEM_NOT_FOUND,
                    R.drawable.ic_novel_not_found,
                    getString(R.string.state_device_not_found_title)
                )
                // ITEM_NOT_FOUND sets up no retry callback, so its state button is hidden.
                binding.componentAppErrorStateView.hideStateButton()
            }

            else -> {}
        }
    }

    private fun onRetryClicked(v: View) {
        refreshContent()
    }

    private fun onRetryServerClicked(v: View) {
        refreshContent()
    }

    private fun observeViewModel() {

        viewModel.devicesViewStateLiveData.observe(viewLifecycleOwner) {
            it?.let { state ->
                Timber.tag("TAG_DEVICE").d("devicesViewStateLiveData:$state")

                // The not-found state requires both no current device and an empty list. For
                // example, a set currentDevice with no other devices still renders the list, while
                // the bottom bar below stays hidden because it depends only on devices.
                if (state.currentDevice == null && state.devices.isEmpty()) {
                    showErrorState(ErrorType.ITEM_NOT_FOUND)
                } else {
                    restoreContentState()
                    mController.setData(state)
                }

                if (state.devices.isNotEmpty()) {
                    binding.componentDeviceBottomBar.show()
                } else {
                    binding.componentDeviceBottomBar.hide()
                }
            } ?: run {
                mController.setData(null)
            }
        }

        viewModel.errorStateLiveData.observe(viewLifecycleOwner, ::showErrorState)
        viewModel.logoutSuccessLiveData.observe(viewLifecycleOwner) {
            Toast.makeText(
                requireContext(),
                getString(R.string.device_logout_success),
                Toast.LENGTH_SHORT
            ).show()
            // refreshContent first puts the error view into its loading state and then asks the
            // ViewModel for fresh data.
            refreshContent()
        }
        viewModel.logoutErrorLiveData.observe(viewLifecycleOwner) {
            Toast.makeText(
                requireContext(),
                getString(R.string.device_logout_failed),
                Toast.LENGTH_SHORT
            ).show()
        }
        viewModel.logoutAllSuccessLiveData.observe(viewLifecycleOwner) {
            Toast.makeText(
                requireContext(),
                getString(R.string.device_logout_all_success),
                Toast.LENGTH_SHORT
            ).show()
            refreshContent()
        }
        viewModel.logoutAllErrorLiveData.observe(viewLifecycleOwner) {
            // true selects the total-failure message; false selects the message for failure on
            // some devices.
            if (it) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.device_logout_all_failed),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.device_logout_all_failed_on_some_device),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun initInstances() {
        binding.recycleView.setAdapter(mController.adapter)
        // Epoxy removes the adapter when the RecyclerView detaches from its window, after the 1 ms
        // delay set on the next line.
        binding.recycleView.setRemoveAdapterWhenDetachedFromWindow(true)
        binding.recycleView.setDelayMsWhenRemovingAdapterOnDetach(1)

        // throttleLast emits only the latest tap in each 500 ms window, so rapid taps open one
        // dialog, not several. Results move to the main thread because the dialog is built there.
        // The first element of the emitted value is used as the device id.
        subscriptions += mController.bindDeactivateDeviceRelay()
            .throttleLast(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { deviceIdRef ->
                    showLogoutDeviceDialog(deviceIdRef.first)
                }
            )

        binding.componentDeviceBottomBar.apply {
            setOnClickLogoutAllButton(::onLogoutAllButtonClick)
        }

        // Called last, after the observers, the adapter and the relay are in place.
        viewModel.loadData()
    }

    private fun refreshContent() {
        // The loading state is set even when the error view is hidden; restoreContentState resets
        // it to not-loading once content returns.
        binding.componentAppErrorStateView.stateLoading()
        viewModel.refreshData()
    }

    // Leaves the error state and shows the device list again
    private fun restoreContentState() {
        // Acts only while the error view is visible, so normal updates skip it. The observer sets
        // the bottom bar from the device list right afterwards anyway.
        if (binding.componentAppErrorStateView.isVisible) {
            binding.componentAppErrorStateView.stateNotLoading()
            binding.componentAppErrorStateView.hide()
            binding.componentDeviceBottomBar.show()
            binding.recycleView.show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDeviceListBinding.inflate(inflater, container, false)
        observeViewModel()
        initInstances()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        subscriptions.clear()
        // The injected controller lives as long as the fragment, so its data is dropped together
        // with the destroyed view.
        mController.setData(null)
    }

    companion object {
        /**
         * Attaches an empty arguments Bundle to the new fragment.
         */
        fun newInstance(): DeviceListFragment {
            val args = Bundle()
            val fragment = DeviceListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
