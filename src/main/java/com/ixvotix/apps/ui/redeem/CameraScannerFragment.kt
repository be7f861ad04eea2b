/*
 * Runs a QR scanner that turns a scanned or picked code into a coupon redemption. The camera
 * permission is requested as soon as the view is built, and the scanner starts only once it is
 * granted. The gallery button stops the camera and opens the system photo picker on Android 11 or
 * higher; on older versions it asks for the storage permission first. A picked image goes to the
 * activity-scoped view model, which sends it back through eventInputImage to the scanner's file
 * decoder. Scanner results arrive through the ScannerListener callbacks, and the view model's
 * eventRedeemCoupon outcome then finishes the activity, shows an error, or asks the user to log
 * in.
 */
package com.ixvotix.apps.ui.redeem

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import analytics2.hide
import analytics2.show
import analytics2.toRedeemCodeString
import app.announcement.RequestPermissionDialogFragment
import app.session.UserManager
import app.ui.GetContentContract
import app.ui.ImageMediaType
import com.ixvotix.apps.R
import com.ixvotix.apps.activity.UserLoginActivity
import com.ixvotix.apps.databinding.FragmentCameraScannerBinding
import com.ixvotix.apps.feature.qr.scanner.ui.DDComponentQrScanner
import com.ixvotix.apps.helper.RequestCode
import com.ixvotix.apps.ui.webview.NovelWebViewActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import timber.log.Timber

class CameraScannerFragment : CameraScannerFragmentBase(),
    RequestPermissionDialogFragment.RequestPermissionListener, DDComponentQrScanner.ScannerListener {

    /**
     * Assigned in onCreateView. Every helper below, including showScanner and hideScanner, reads
     * it, so nothing may touch the views before inflation.
     */
    private lateinit var binding: FragmentCameraScannerBinding
    /**
     * Reassigned on every call to showRedeemConfirmDialog and read nowhere else.
     */
    private lateinit var dialogConfirm: MaterialAlertDialogBuilder

    /**
     * Scoped to the hosting activity, so any fragment of that activity asking for this type gets
     * the same instance and sees the same events.
     */
    private val redeemViewModel: RedeemCouponViewModel by activityViewModels()
    private val getViewModel get() = redeemViewModel

    // -------------------------------------------------------------------------
    // Activity result launchers
    // -------------------------------------------------------------------------

    private val cameraPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            handleCameraPermissionResult(isGranted)
        }

    /**
     * Used only on the pre-Android 11 gallery path. Like the other launchers, it is registered as
     * a property initializer, so registration happens before the fragment is created.
     */
    private val storagePermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            handleStoragePermissionResult(isGranted)
        }

    /**
     * The callback may receive null when nothing was chosen; handlePickedImage restarts the
     * scanner in that case.
     */
    private val imagePickerLauncher: ActivityResultLauncher<ImageMediaType> =
        registerForActivityResult(GetContentContract()) { uri ->
            handlePickedImage(uri)
        }

    /**
     * Uses the system photo picker, which needs no storage permission. It yields null when the
     * user backs out.
     */
    private val pickVisualMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            handleScannedFileUri(uri)
        }

    // -------------------------------------------------------------------------
    // Lifecycle
    // -------------------------------------------------------------------------

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCameraScannerBinding.inflate(inflater, container, false)
        // Runs after binding is assigned because requestCameraPermission may call showScanner
        // immediately, and showScanner reads binding.
        setupViews(savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Whenever eventFillFormRedeemCodeLiveData emits, the observer below moves to the redeem
        // form, the same destination the coupon chip opens.
        getViewModel.checkFilFormRedeemCode()
        getViewModel.eventFillFormRedeemCodeLiveData.observe(viewLifecycleOwner) {
            view.findNavController().navigate(R.id.action_cameraScannerFragment_to_redeemFragment)
        }
    }

    // -------------------------------------------------------------------------
    // Setup
    // -------------------------------------------------------------------------

    private fun setupViews(savedInstanceState: Bundle?) {
        requestCameraPermission()
        // The fragment is passed for both arguments. It implements ScannerListener, so scan
        // results come back through the override methods further down.
        binding.qrScanner.init(this, this)
        binding.couponChip.setOnClickListener { view ->
            view.findNavController().navigate(R.id.action_cameraScannerFragment_to_redeemFragment)
        }
        // hideScanner stops the camera and disables this button before the picker opens, so a
        // second tap can't launch another picker. Every cancel or denial path below calls
        // showScanner to undo this.
        binding.pictureButton.setOnClickListener {
            hideScanner()
            pickImageFromGallery()

        }
        initViewModel()

    }

    private fun initViewModel() {
        // The view model pushes the picked image here for decoding. The outcome then reaches
        // onResultTextCameraScanner, onResultUriCameraScanner or onResultFailCameraScanner, just
        // like a live camera scan.
        getViewModel.eventInputImage.observe(viewLifecycleOwner) { binding.qrScanner.processFileImage(it) }
        // Each emission is destructured into a state and a message. States without a branch leave
        // the screen as it is, including a scanner already hidden by the confirm dialog.
        getViewModel.eventRedeemCoupon.observe(viewLifecycleOwner) { (state, message) ->
            when (state) {
                RedeemCouponState.SUCCESS -> {
                    val data = Intent()
                    // Returns RESULT_OK with an empty intent to whoever started this activity,
                    // then closes it.
                    requireActivity().setResult(Activity.RESULT_OK, data)
                    requireActivity().finish()
                }
                RedeemCouponState.FAIL -> {
                    showErrorDialog(getString(R.string.redeem_coupon_fail), message)
                }
                RedeemCouponState.REQUEST_LOGIN -> {
                    showLoginDialog(message)
                }
                else -> {}
            }
        }
    }

    // -------------------------------------------------------------------------
    // Permissions
    // -------------------------------------------------------------------------

    private fun requestCameraPermission() {
        // If the permission is already granted, the scanner starts directly. The rationale and
        // default branches launch the same request, so the rationale check doesn't change what
        // happens here.
        when {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED -> showScanner()
            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
            else -> {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    private fun requestStoragePermission() {
        // Reached only below Android 11, from pickImageFromGallery. Once the permission is
        // granted, the legacy content picker opens.
        when {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED -> launchImagePicker()
            shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) -> {
                storagePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            else -> {
                storagePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    // -------------------------------------------------------------------------
    // Image picker
    // -------------------------------------------------------------------------

    private fun pickImageFromGallery() {
        // Android 11 is API level 30 (VERSION_CODES.R).
        if (isAndroid11OrHigher()) {
            pickVisualMediaLauncher.launch(
                PickVisualMediaRequest(
                    ActivityResultContracts.PickVisualMedia.ImageOnly
                )
            )
        } else {
            requestStoragePermission()
        }
    }

    private fun launchImagePicker() {
        imagePickerLauncher.launch(ImageMediaType.IMAGE)
    }

    // -------------------------------------------------------------------------
    // Result Handlers
    // -------------------------------------------------------------------------

    private fun handlePickedImage(uri: Uri?) {
        // A null URI means no image was chosen, so the camera that the picture button stopped is
        // started again.
        if (uri != null) {
            Timber.tag("PhotoPicker").d("Selected URI: $uri")
            getViewModel.scanQrCodeFromFile(uri)
        } else {
            showScanner()
        }
    }

    private fun handleScannedFileUri(uri: Uri?) {
        if (uri != null) {
            getViewModel.scanQrCodeFromFile(uri)
        } else {
            showScanner()
        }
    }

    /**
     * On denial, only the explanation dialog is shown and the camera stays off. The user can grant
     * the permission from app settings through the dialog's positive button.
     */
    private fun handleCameraPermissionResult(isGranted: Boolean) {
        when {
            isGranted -> {
                showScanner()
            }
            else -> {
                showCameraPermissionDialog()
            }
        }
    }

    private fun handleStoragePermissionResult(isGranted: Boolean) {
        when {
            isGranted -> {
                launchImagePicker()
            }
            else -> {
                // Unlike the camera case, the scanner is restarted here, because the picture
                // button had stopped it before asking.
                showStoragePermissionDialog()
                showScanner()
            }
        }
    }

    // -------------------------------------------------------------------------
    // Dialogs
    // -------------------------------------------------------------------------

    private fun showCameraPermissionDialog() {
        // Shown in the child fragment manager under a fixed tag. The fragment implements
        // RequestPermissionListener, and its positive handler opens this app's settings page.
        RequestPermissionDialogFragment.Builder()
            .setTitle(R.string.request_permission_camera_title)
            .setMessage(R.string.request_permission_camera_message)
            .setTextPositive(R.string.request_permission_btn_positive_default)
            .setTextNegative(R.string.request_permission_btn_negative_default)
            .build()
            .show(childFragmentManager, "request_camera_permission_dialog")
    }

    private fun showStoragePermissionDialog() {
        RequestPermissionDialogFragment.Builder()
            .setTitle(R.string.request_permission_storage_title)
            .setMessage(R.string.request_permission_storage_message_default)
            .setTextPositive(R.string.request_permission_btn_positive_default)
            .setTextNegative(R.string.request_permission_btn_negative_default)
            .build()
            .show(childFragmentManager, "request_storage_permission_dialog")
    }

    private fun showErrorDialog(title: String, message: String) {
        // Stops the camera so no new scans arrive while the dialog is open. The dialog is not
        // cancelable, so OK is the only way out, and OK restarts the scanner.
        hideScanner()
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(getText(R.string.ok)) { dialog, _ ->
                showScanner()
                dialog.dismiss()
            }
            .setCancelable(false)
            .show()
    }

    private fun showRedeemConfirmDialog(code: String) {
        // The callers have already hidden the scanner, so this repeat call has no further effect.
        // Confirming does not restart the camera: the loading overlay stays up until
        // eventRedeemCoupon reports an outcome.
        hideScanner()
        dialogConfirm = MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.confirm_redeem_coupon))
            .setMessage(getString(R.string.redeem_coupon_account, UserManager.getInstance().username))
            .setPositiveButton(getString(R.string.confirm)) { _, _ ->
                getViewModel.redeemCouponByCode(code)
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                showScanner()
                dialog.dismiss()
            }
            .setCancelable(false)

        dialogConfirm.show()
    }

    private fun showLoginDialog(message: String) {
        // The scanner is already hidden here by the confirm dialog. Each way of leaving this
        // dialog (log in, later, or back) restarts it.
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(message)
            .setPositiveButton(getString(R.string.state_log_in_button)) { _, _ ->
                showScanner()
                val intent = Intent(requireActivity(), UserLoginActivity::class.java)
                // Opens the login screen for a result under RequestCode.ACTIVITY_RESULT_LOGIN.
                startActivityForResult(intent, RequestCode.ACTIVITY_RESULT_LOGIN)
            }
            .setNegativeButton(getString(R.string.for_later)) { dialog, _ ->
                showScanner()
                dialog.dismiss()
            }
            .setOnCancelListener { showScanner() }
            .show()
    }

    // -------------------------------------------------------------------------
    // UI State
    // -------------------------------------------------------------------------

    private fun showScanner() {
        // The mirror of hideScanner: the loading overlay, scanner visibility, camera and picture
        // button always switch together, so the button is enabled only while the camera runs.
        hideLoading()
        binding.qrScanner.show()
        binding.qrScanner.startCamera()
        binding.pictureButton.isEnabled = true
    }

    private fun hideScanner() {
        showLoading()
        binding.qrScanner.hide()
        binding.qrScanner.stopCamera()
        binding.pictureButton.isEnabled = false
    }

    private fun showLoading() {
        binding.loadingLayout.show()
    }

    private fun hideLoading() {
        binding.loadingLayout.hide()
    }

    // -------------------------------------------------------------------------
    // Navigation
    // -------------------------------------------------------------------------



    private fun openUrlInWebView(uri: Uri) {
        val intent = Intent(requireActivity(), NovelWebViewActivity::class.java).apply {
            // The scanned link is passed as a string extra under this key. The scanner activity
            // then finishes, so back navigation does not return to the scanner.
            putExtra("com.ixvotix.apps.EXTRA_URL", uri.toString())
        }
        startActivity(intent)
        requireActivity().finish()
    }

    // -------------------------------------------------------------------------
    // ScannerListener implementation
    // -------------------------------------------------------------------------

    override fun onResultTextCameraScanner(text: String) {
        Timber.tag("CAMERA_SCANNER").d("onResultTextCameraScanner : $text")
        hideScanner()
        // Text that parses as a valid URL goes through the same redeem-link check as a URI result.
        // Anything else is treated as the code itself; for example, scanning ABC123 asks to redeem
        // ABC123.
        if (URLUtil.isValidUrl(text)) {
            handleScannedUri(Uri.parse(text))
        } else {
            showRedeemConfirmDialog(text)
        }
    }

    override fun onResultUriCameraScanner(uri: Uri) {
        Timber.tag("CAMERA_SCANNER").d("onResultUriCameraScanner : $uri")
        hideScanner()
        // Any exception thrown while checking the link or building the confirm dialog sends the
        // user to the web view instead.
        try {
            handleScannedUri(uri)
        } catch (e: Exception) {
            // Fall back to opening the scanned link when it can't be handled as a redeem code
            openUrlInWebView(uri)
        }
    }

    override fun onResultFailCameraScanner(message: String) {
        // An empty failure message means no barcode was found, so a default not-found text is
        // shown in its place.
        if (message.isEmpty()) {
            showErrorDialog(
                getString(R.string.title_error_default),
                getString(R.string.error_message_not_found_barcode)
            )
        } else {
            showErrorDialog(getString(R.string.title_error_default), message)
        }
    }

    private fun handleScannedUri(uri: Uri) {
        // Returns null when the link carries no redeem code. Such a link is opened as an ordinary
        // page instead.
        val redeemCode = uri.toRedeemCodeString()
        if (redeemCode != null) {
            showRedeemConfirmDialog(redeemCode)
        } else {
            openUrlInWebView(uri)
        }
    }

    // -------------------------------------------------------------------------
    // RequestPermissionListener implementation
    // -------------------------------------------------------------------------

    override fun OnRequestPermissionPositiveButtonClick() {
        // Below Android 6.0 (API 23) permissions are granted at install time, so no settings
        // screen is opened there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:${requireActivity().packageName}")
            )
            startActivity(intent)
        }
    }

    /**
     * Dismissing the permission dialog does nothing else, so after a camera denial the scanner
     * stays stopped.
     */
    override fun OnRequestPermissionNegativeButtonClick() {}

    // -------------------------------------------------------------------------
    // Utilities
    // -------------------------------------------------------------------------

    private fun isAndroid11OrHigher(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    }
}
