/*
 * Shows the user's notification settings in an Epoxy list and sends toggle and time changes to a
 * view model shared with the host activity. On view creation it builds the controller, wires the
 * error view's click, observes four view-model events and loads data. Settings are fetched only
 * when UserManager reports a login; otherwise a login-issue state is shown. A fetch result swaps
 * between the list and an error view. An update result redraws from the view model's cached item
 * and shows a colored snackbar. Controller click relays are subscribed in onResume and cleared in
 * onStop, so list input is acted on only between those calls.
 */
package com.ixvotix.apps.ui.notification.settings

import analytics2.hide
import analytics2.show
import analytics2.splitTimeFormat
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.notification.settings.NotificationType2
import app.session.UserManager
import app.signin.LoginActivityContract
import app.state.ErrorType
import com.ixvotix.apps.R
import com.ixvotix.apps.activity.AppSettingNotificationActivity
import com.ixvotix.apps.core.model.notification.NotificationSettingsItemDao
import com.ixvotix.apps.databinding.FragmentNotificationSettingsBinding
import com.ixvotix.apps.ui.ProgressDialogFragment
import com.ixvotix.apps.ui.notification.settings.epoxy.NotificationSettingsController
import com.google.android.material.snackbar.Snackbar
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class NotificationSettingsFragment :
    NotificationSettingsHiltFragment(), TimePickerDialogFragment.OnTimePickedListener {
    /**
     * Holds the three controller relay subscriptions. It is cleared in onStop and again before
     * rebinding in onResume, so a resume without a stop in between does not subscribe twice.
     */
    private val subscriptions = CompositeDisposable()

    companion object {
        fun newInstance(): NotificationSettingsFragment {
            return NotificationSettingsFragment()
        }
    }

    private lateinit var binding: FragmentNotificationSettingsBinding
    lateinit var mController: NotificationSettingsController
    /**
     * activityViewModels scopes this instance to the host activity, so its cached settings item
     * outlives this fragment's view.
     */
    private val viewModel: NotificationSettingsViewModel by activityViewModels()
    private var progressDialog: ProgressDialogFragment? = null

    /**
     * The launcher is registered as the fragment is constructed, which registerForActivityResult
     * requires. A successful login reruns loadData.
     */
    private val loginLauncher: ActivityResultLauncher<Int> =
        registerForActivityResult(LoginActivityContract()) { isLoggedIn -> handleLoginStatus(isLoggedIn) }


    private fun showLoginIssueState() {
        binding.apply {
            errorStateView.state = ErrorType.LOGIN_ISSUE
            errorStateView.show()
            recyclerView.hide()
        }
    }

    /**
     * On API 26 and above this opens the system's per-app notification screen for this package.
     * Older versions fall back to an in-app activity.
     */
    private fun openNotificationSettings() {
        val intent: Intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
            startActivity(intent)
        } else {
            intent = Intent(requireContext(), AppSettingNotificationActivity::class.java);
            startActivity(intent)
        }
    }

    /**
     * Reads the item from the view model rather than from the event, and redraws nothing if it is
     * null. On success it only requests a model rebuild, since the controller is already attached.
     * On failure it reattaches the controller and rebuilds, so toggles snap back to the view
     * model's stored values.
     */
    private fun renderSettingsState(isSuccess: Boolean) {
        val itemDao = viewModel.getNotificationSettingsItemDao() ?: return
        mController.data = itemDao
        if (isSuccess) {
            mController.requestModelBuild()
        } else {
            binding.recyclerView.setControllerAndBuildModels(mController)
        }
    }

    /**
     * First dismisses any progress dialog already shown under the same tag in the activity's
     * fragment manager, so repeated loads leave at most one. The new dialog is kept in
     * progressDialog for dismissProgressDialog.
     */
    private fun showProgressDialog() {
        (requireActivity().supportFragmentManager.findFragmentByTag("dialog_progress_load") as? ProgressDialogFragment)
            ?.let { if (it.isAdded) { it.dismiss() } }
        ProgressDialogFragment().also {
            progressDialog = it
            it.show(requireActivity().supportFragmentManager, "dialog_progress_load")
        }
    }

    private fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed. Both
        // fetch outcomes dismiss the progress dialog first.
        viewModel.eventGetNotificationSettingsSuccessLiveData.observe(viewLifecycleOwner) { dto ->
            dismissProgressDialog()
            showContent()
            renderSettings(dto)
        }

        viewModel.eventGetNotificationSettingsFailedLiveData.observe(viewLifecycleOwner) { serverFailed ->
            dismissProgressDialog()
            showErrorState(serverFailed)
        }

        viewModel.eventUpdateNotificationSettingsSuccessLiveData.observe(viewLifecycleOwner) {
            showUpdateResultSnackbar(true)
        }

        viewModel.eventUpdateNotificationSettingsFailedLiveData.observe(viewLifecycleOwner) {
            showUpdateResultSnackbar(false)
        }
    }

    private fun initInstances() {
        // Starts with an empty item, so the controller has data before the first fetch returns.
        mController = NotificationSettingsController(NotificationSettingsItemDao())
        binding.errorStateView.setOnClickListenerErrorState {
            handleErrorStateClick(binding, this, it);
        }
        this.observeViewModel();
        loadData();
    }

    private fun loadData() {
        if (UserManager.getInstance().isLogin()) {
            showProgressDialog()
            viewModel.getNotificationSettings()
        } else {
            showLoginIssueState()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentNotificationSettingsBinding.inflate(inflater, container, false);
        initInstances();
        return binding.root
    }

    private fun bindControllerEvents() {
        // Each relay passes through throttleLast(100 ms), which emits only the last event of each
        // window. For example, toggles at 10, 40 and 90 ms give one call carrying the 90 ms value.
        // The throttle emits off the main thread, hence observeOn. Toggle events are triples
        // passed straight to setUpNotificationSettings. An error is logged and ends that
        // subscription until the next onResume.
        subscriptions += mController.bindOnToggleRelay()
            .throttleLast(100L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = Timber::e) { viewModel.setUpNotificationSettings(it.first, it.second, it.third) }
        subscriptions += mController.bindOnDailyNotificationButtonClickRelay()
            .throttleLast(100L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = Timber::e) { showTimePicker() }
        subscriptions += mController.bindOnButtonClickRelay()
            .throttleLast(100L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = Timber::e) { openNotificationSettings() }
    }

    override fun onResume() {
        super.onResume();
        // Clearing before binding keeps a second onResume from adding duplicate subscriptions.
        subscriptions.clear();
        bindControllerEvents();
    }


    override fun onStop() {
        super.onStop();
        subscriptions.clear();
    }

    override fun onTimePickedListener(timeInString: String) {
        // A picked time always enables NOTIFICATION_ENABLE, sending the picked string as its time.
        viewModel.setUpNotificationSettings(NotificationType2.NOTIFICATION_ENABLE, true, timeInString)
    }

    private fun showUpdateResultSnackbar(isSuccess: Boolean) {
        // Redraws the list before the snackbar appears. A success shows a gray snackbar and a
        // failure a red one, both with white text.
        renderSettingsState(isSuccess);
        Snackbar.make(
            binding.root,
            resources.getString(
                if (isSuccess) R.string.notification_settings_update_success else R.string.notification_settings_update_failed),
            Snackbar.LENGTH_SHORT,
        ).setBackgroundTint(
            if (isSuccess) ContextCompat.getColor(
                requireContext(), R.color.gray_night_rider_primary,
            ) else ContextCompat.getColor(requireContext(), R.color.red_tomato),
        ).setTextColor(ContextCompat.getColor(requireContext(), R.color.white)).show()
    }

    private fun showTimePicker() {
        // The picker starts at the stored chapterUpdateScheduleAt. That value is null when the
        // view model holds no item.
        TimePickerDialogFragment.Builder().setSplitTimeFormat(
            splitTimeFormat(viewModel.getNotificationSettingsItemDao()?.chapterUpdateScheduleAt)
        ).build()
            .also {
                childFragmentManager.beginTransaction().also { transaction ->
                    transaction.addToBackStack("time_picker_dialog")
                    it.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme_rounded_corner)
                    it.show(transaction, "time_picker_dialog")
                }
            }
    }

    private fun handleLoginStatus(isLoggedIn: Boolean) { if (isLoggedIn) loadData() }

    private fun dismissProgressDialog() {
        // Dismisses only the instance this fragment last showed, and only while it is added.
        progressDialog?.let { if (it.isAdded) { it.dismiss() } }
    }

    private fun renderSettings(data: NotificationSettingsItemDao) {
        mController.data = data
        binding.recyclerView.setControllerAndBuildModels(mController)
    }

    private fun handleErrorStateClick(binding: FragmentNotificationSettingsBinding, fragment: NotificationSettingsFragment, view: View) {
        // The click action depends on the state last set on the error view. Network or server
        // errors reload, a login issue launches login with input 1, and any other state ignores
        // the click.
        when (binding.errorStateView.state) {
            ErrorType.INTERNET_LOST_CONNECTION, ErrorType.SERVER_FAILED -> fragment.loadData()
            ErrorType.LOGIN_ISSUE -> fragment.loginLauncher.launch(1)
            else -> Unit
        }
    }

    private fun showErrorState(serverFailed: Boolean) {
        binding.apply {
            // A true serverFailed gives SERVER_FAILED and a false one gives
            // INTERNET_LOST_CONNECTION. Both lead to a reload on click.
            errorStateView.state = if (serverFailed) ErrorType.SERVER_FAILED else ErrorType.INTERNET_LOST_CONNECTION
            errorStateView.show()
            recyclerView.hide()
        }
    }

    private fun showContent() { binding.apply { errorStateView.hide(); recyclerView.show() } }
}
