/*
 * Lets the signed-in user edit a profile picture, alias, birthday and gender, filling the form
 * from UserManager and keeping the edits in the activity-scoped EditProfileViewModel until Save
 * calls updateProfile. A picture goes through the Android photo picker on API 30 and up, or
 * through a storage permission check and a content chooser below that, and is then cropped square
 * by UCrop. The crop output is Base64-encoded into the view model and marks profileImageChanged.
 * The Save menu item starts disabled and is switched on and off by alias validation and by each
 * end of a pick, crop or submit. The view model's eventUpdateProfile and eventRequestUserLogin
 * events then drive the success, error and login dialogs.
 */
package com.ixvotix.apps.ui.profile

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.ixvotix.apps.R
import com.ixvotix.apps.activity.UserLoginActivity
import com.ixvotix.apps.databinding.FragmentEditProfileBinding
import com.ixvotix.apps.helper.RequestCode
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import app.announcement.RequestPermissionDialogFragment
import app.ui.fragment.BaseRequestFragment
import app.ui.MessageUtils
import app.common.ImageEncoder
import app.common.UserProfileHelper
import app.profile.EditProfileViewModel
import app.session.UserManager
import app.util.AppContextHolder
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.yalantis.ucrop.UCrop
import java.io.File
import java.util.Calendar
import timber.log.Timber

/**
 * Implements RequestPermissionListener so that the two buttons of the settings dialog shown by
 * handlePermissionResult come back to OnRequestPermissionPositiveButtonClick and
 * OnRequestPermissionNegativeButtonClick.
 */
class EditProfileFragment : BaseRequestFragment(),
    RequestPermissionDialogFragment.RequestPermissionListener {
    /**
     * Scoped to the host activity, so the pending image data, birthday millis and gender label
     * live as long as the activity rather than this fragment's view.
     */
    private val viewModel: EditProfileViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; any method below that touches binding before that point throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentEditProfileBinding
    /**
     * Set only by handleCropResult and cleared when a result dialog closes; submitProfile passes
     * it with the image data to updateProfile.
     */
    private var profileImageChanged = false
    /**
     * Null until onCreateOptionsMenu runs, so every enable or disable made before the menu exists
     * is a no-op.
     */
    private var saveMenuView: MenuItem? = null

    private fun showLoading() {
        binding.layoutLoading.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.run {
            layoutLoading.visibility = View.GONE
        }
    }

    companion object {
        /**
         * The arguments Bundle is empty and nothing reads it.
         */
        fun newInstance(): EditProfileFragment {
            val args = Bundle()
            val fragment = EditProfileFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private fun openImageChooser() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        // The chosen image returns to onActivityResult under IMAGE_GALLERY, which hands its uri to
        // startCrop.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_image)), RequestCode.IMAGE_GALLERY)
    }

    private fun launchPhotoPicker() {
        pickMediaLauncher.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly,
            )
        )
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * constructed, before it is started. A null uri means the picker closed without a choice, so
     * the overlay and Save are restored.
     */
    private val pickMediaLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                startCrop(uri)
            } else {
                hideLoading()
                saveMenuView?.isEnabled = true
            }
        }

    /**
     * Used on API 29 only. When the permission is missing it asks and returns; a grant then opens
     * the chooser from handlePermissionResult.
     */
    private fun requestReadStoragePermission() {
        val readPermission = ContextCompat.checkSelfPermission(
            AppContextHolder.getInstance().context,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), RequestCode.READ_EXTERNAL_STORAGE)
            return
        }
        openImageChooser()
    }

    /**
     * Used below API 29, where the write permission is asked for instead; otherwise the flow
     * matches requestReadStoragePermission.
     */
    private fun requestWriteStoragePermission() {
        val permission = ContextCompat.checkSelfPermission(
            AppContextHolder.getInstance().context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (permission != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), RequestCode.WRITE_PERMISSION)
            return
        }
        openImageChooser()
    }

    private fun startCrop(uri: Uri) {
        // The cache file name comes from the current time's toString, so it changes from one
        // second to the next.
        val filename = "${Calendar.getInstance().time}.png"
        val destination = Uri.fromFile(File(requireContext().cacheDir, filename))
        // Crops to a 1:1 ratio capped at 1200 by 1200 pixels and returns to this fragment's
        // onActivityResult under UCrop.REQUEST_CROP.
        UCrop.of(uri, destination)
            .withAspectRatio(1F, 1F)
            .withMaxResultSize(1200, 1200)
            .start(requireContext(), this)
        // Only schedules deletion for a normal VM exit; handleCropResult reads the file through
        // the output uri well before then.
        File(requireContext().cacheDir, filename).deleteOnExit()
    }

    private fun submitProfile() {
        // Blank text is rejected here, so whitespace alone is never trimmed to an empty alias
        // below.
        if (binding.textInputAliasName.editText?.text.isNullOrBlank()) {
            binding.run {
                textInputAliasName.editText?.error =
                    requireContext().getString(R.string.edit_profile_warning_username_empty)
            }
            return
        }
        binding.run {
            textInputAliasName.editText?.error = null
        }

        // The overlay stays up until showUpdateSuccess or showError hides it in response to the
        // view model's event.
        showLoading()
        //Submit edit profile
        Timber.tag("TAG_EDIT_PROFILE").apply {
            d(
                "------- Data EDIT PROFILE -------profile_picture : $profileImageChanged data:image/png;base64,${viewModel.editProfileImageData} \n" +
                        "aliasname : ${binding.textInputAliasName.editText?.text} \n" +
                        "birthday : ${UserProfileHelper.getBirthday(viewModel.editProfileBirthday)} \n" +
                        "gender : ${UserProfileHelper.getGender(viewModel.editProfileGender)}"
            )
        }
        // The data URL prefix is added whether or not a new picture was cropped;
        // profileImageChanged is passed with it to updateProfile.
        val imageData = "data:image/png;base64,${viewModel.editProfileImageData}"
        // Reaching here means the edit text exists and is not blank, so the trimmed alias has at
        // least one character.
        val aliasName = binding.textInputAliasName.editText?.text.toString().trim()
        val birthday = UserProfileHelper.getBirthday(viewModel.editProfileBirthday)
        val gender = UserProfileHelper.getGender(viewModel.editProfileGender)

        // Returns nothing; the outcome arrives later through eventUpdateProfile or
        // eventRequestUserLogin, observed in initViewModel.
        viewModel.updateProfile(profileImageChanged, imageData, aliasName, gender, birthday)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag onCreateOptionsMenu is not called, and the Save item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_save, menu)
        saveMenuView = menu.findItem(R.id.menuSave)
        // Save begins disabled; only later edits, pick results or dialogs enable it.
        saveMenuView?.isEnabled = false
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentEditProfileBinding.inflate(inflater, container, false)
        // Wires listeners, fills the form and attaches observers, so it must run after binding is
        // assigned.
        initInstances()
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuSave -> {
                // The keyboard is closed before the loading overlay and any result dialog appear.
                hideSoftKeyboard()
                submitProfile()
                return true
            }
            else -> {}
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Stores one NEVER_ASK_AGAIN flag; a missing key reads as true, meaning the
        // permanent-denial toast has not yet been shown.
        val sharedPreferences = activity?.getSharedPreferences(
            "RUNTIME_PERMISSION_STORAGE",
            Context.MODE_PRIVATE
        )

        when (requestCode) {
            RequestCode.WRITE_PERMISSION, RequestCode.READ_EXTERNAL_STORAGE -> {
                handlePermissionResult(
                    sharedPreferences,
                    sharedPreferences?.getBoolean("NEVER_ASK_AGAIN", true),
                    grantResults
                )
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    /**
     * Acts only when exactly one result arrives; any other size, such as the empty array of an
     * interrupted request, is ignored.
     */
    private fun handlePermissionResult(
        sharedPreferences: SharedPreferences?,
        firstAsked: Boolean?,
        grantResults: IntArray
    ) {
        if (grantResults.size == 1)
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openImageChooser()
            } else {
                activity?.let { activity ->
                    val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Manifest.permission.READ_EXTERNAL_STORAGE else Manifest.permission.WRITE_EXTERNAL_STORAGE
                    // No rationale after a denial is treated as a permanent refusal. For example,
                    // on the first such denial the flag is true, so the toast shows and false is
                    // stored; later denials read false and skip this toast.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            permission
                        ) && firstAsked != false
                    ) {
                        MessageUtils.toasting(
                            activity,
                            getString(R.string.request_permission_storage_alert_edit_image)
                        )
                        sharedPreferences?.edit {
                            putBoolean("NEVER_ASK_AGAIN", false)
                        }
                    }

                    // With no rationale the settings dialog is shown and its buttons clear the
                    // overlay. A plain denial that still allows asking again only hides the
                    // overlay and shows the toast.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            permission
                        )
                    ) {
                        val requestPermissionDialogFragment =
                            RequestPermissionDialogFragment.Builder()
                                .setTitle(R.string.request_permission_storage_title)
                                .setMessage(R.string.request_permission_storage_message_edit_image)
                                .setTextPositive(R.string.request_permission_btn_positive_default)
                                .setTextNegative(R.string.request_permission_btn_negative_default)
                                .build()
                        requestPermissionDialogFragment.show(
                            childFragmentManager,
                            "request_storage"
                        )
                    } else {
                        hideLoading()
                        MessageUtils.toasting(
                            activity,
                            getString(R.string.request_permission_storage_alert_edit_image)
                        )
                    }
                }
            }
    }

    /**
     * Only the OK button clears profileImageChanged; closing the dialog any other way leaves the
     * flag as it was.
     */
    private fun showError(message: String) {
        hideLoading()
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.title_error_default))
            .setMessage(message)
            .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                resetProfileImageFlagOnDismiss()
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Login clears the image flag and starts the login activity under REQUEST_LOGIN, whose non-OK
     * result re-enables Save in onActivityResult. Cancel finishes the host activity.
     */
    private fun showLoginRequired() {
        hideLoading()
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(requireContext().getString(R.string.need_to_login_before_profile_editing))
            .setPositiveButton(requireContext().getString(R.string.login)) { dialog, _ ->
                dialog.dismiss()
                resetProfileImageFlagOnDismiss()
                val intent = Intent(requireActivity(), UserLoginActivity::class.java)
                startActivityForResult(intent, RequestCode.REQUEST_LOGIN)
            }
            .setNegativeButton(requireContext().getString(R.string.cancel)) { dialog, _ ->
                requireActivity().finish()
                dialog.dismiss()
            }
            .show()
    }

    private fun showUpdateSuccess() {
        hideLoading()
        // Save stays disabled after success until a new edit enables it.
        saveMenuView?.isEnabled = false
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.edit_profile_title_success))
            .setMessage(getString(R.string.edit_profile_success))
            .setPositiveButton(getString(R.string.edit_profile_close)) { dialog, _ ->
                dialog.dismiss()
            }
            .setOnDismissListener {
                UserManager.getInstance().restore()
                resetProfileImageFlagOnDismiss()
            }
            .show()
    }

    /**
     * Shows the overlay and disables Save until the pick ends in a cancel, a crop result, a crop
     * error or a choice in the permission dialog.
     */
    private fun startPhotoPicking() {
        binding.run {
            layoutLoading.visibility = View.VISIBLE
        }
        saveMenuView?.isEnabled = false
        checkStoragePermission()
    }

    private fun checkStoragePermission() {
        when {
            // API 30 and up uses the photo picker, which needs no storage permission; API 29 asks
            // for read access and older levels for write access.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> launchPhotoPicker()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> requestReadStoragePermission()
            else -> requestWriteStoragePermission()
        }
    }

    private fun resetProfileImageFlagOnDismiss() {
        profileImageChanged = false
    }

    /**
     * Save is left disabled after a crop error until another edit or pick enables it.
     */
    private fun handleCropError(data: Intent?) {
        Timber.tag("UCROP").d("UCrop error : " + data?.let { UCrop.getError(it) })
        showError(getString(R.string.error_message_crop_image))
        saveMenuView?.isEnabled = false
    }

    private fun handleCropResult(data: Intent?) {
        Timber.tag("UCROP").d(" UCrop.REQUEST_CROP")
        val resultUri = data?.let { UCrop.getOutput(it) }
        // use closes the stream after decoding; a missing output uri gives a null stream to
        // decodeStream.
        val bitmap = resultUri?.let { requireContext().contentResolver.openInputStream(resultUri) }
            .use { BitmapFactory.decodeStream(it) }
        val imageString = ImageEncoder.bitmapToBase64String(bitmap)
        viewModel.editProfileImageData = imageString

        requireActivity().run {
            // Loads the cropped file through Glide with the activity as its lifecycle owner.
            Glide.with(this)
                .asBitmap()
                .load(resultUri)
                .centerCrop()
                .placeholder(R.drawable.thumbnail_snowman)
                .into(binding.userThumb)
        }
        hideLoading()
        profileImageChanged = true
        // Save depends only on the alias field having text once the new picture is in place.
        saveMenuView?.isEnabled =
            !binding.textInputAliasName.editText?.text.isNullOrEmpty()
    }

    private fun hideSoftKeyboard() {
        val imm: InputMethodManager? =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    private fun initInstances() {
        binding.run {
            // Tapping the thumbnail and tapping the camera button both start the same picking
            // flow.
            userThumb.setOnClickListener {
                startPhotoPicking()
            }
            viewButtonCamera.setOnClickListener {
                startPhotoPicking()
            }
            requireActivity().run {
                // Both Glide caches are skipped for the current thumb, so each time the view is
                // created it is fetched again.
                Glide.with(this)
                    .asBitmap()
                    .load(UserManager.getInstance().thumb)
                    .apply(RequestOptions.skipMemoryCacheOf(true))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                    .centerCrop()
                    .placeholder(R.drawable.thumbnail_snowman)
                    .into(userThumb)
            }
            txtUsername.text = "(@${UserManager.getInstance().username})"

            textInputAliasName.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                // Lengths 1 to 3 or above 32 show the length error and disable Save. Empty text
                // sets the empty warning with error display turned off and disables Save.
                // Otherwise a trimmed value that differs from the stored alias clears the error
                // and enables Save.
                override fun afterTextChanged(s: Editable?) {
                    val isEmpty = s.isNullOrEmpty()

                    // s is not null here because isEmpty is false. The length check counts the
                    // untrimmed text, so " bob " (5 characters) passes and is then compared as
                    // "bob".
                    if (!isEmpty && (s!!.length < 4 || s.length > 32)) {
                        textInputAliasName.isErrorEnabled = true
                        textInputAliasName.isHelperTextEnabled = false
                        textInputAliasName.error =
                            requireContext().getString(R.string.edit_profile_warning_text_length)
                        saveMenuView?.isEnabled = false
                    } else if (isEmpty) {
                        textInputAliasName.isErrorEnabled = false
                        textInputAliasName.isHelperTextEnabled = false
                        textInputAliasName.error =
                            requireContext().getString(R.string.edit_profile_warning_username_empty)
                        saveMenuView?.isEnabled = false
                    } else {
                        val text = textInputAliasName.editText?.text.toString().trim()
                        // Typing back the stored alias changes nothing, so an earlier error state
                        // and a disabled Save remain.
                        if (text != UserManager.getInstance().aliasname) {
                            textInputAliasName.isErrorEnabled = false
                            saveMenuView?.isEnabled = true
                        }
                    }
                }
            })
            // Set after the watcher is attached, so the initial alias runs through the same
            // validation.
            textInputAliasName.editText?.setText(UserManager.getInstance().aliasname)

            // DateValidatorPointBackward.now() allows only dates up to the current moment; the
            // picker opens on today in UTC.
            val constraintsBuilder = CalendarConstraints.Builder()
                .setValidator(DateValidatorPointBackward.now())
            // One picker instance is built per view and shown again on each tap of the birthday
            // field.
            val materialDatePicker = MaterialDatePicker.Builder.datePicker()
                .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                .setTitleText(resources.getString(R.string.edit_profile_birthday_title))
                .setCalendarConstraints(constraintsBuilder.build()).build()
            textInputBirthday.editText?.setOnClickListener {
                materialDatePicker.show(
                    requireActivity().supportFragmentManager, "MATERIAL_DATE_PICKER"
                )
            }
            // The selection is UTC milliseconds; it is shown through UserProfileHelper.getBirthday
            // and kept in the view model for submitProfile.
            materialDatePicker.addOnPositiveButtonClickListener {
                textInputBirthday.editText?.setText(UserProfileHelper.getBirthday(it))
                viewModel.editProfileBirthday = it
                saveMenuView?.isEnabled =
                    binding.textInputAliasName.editText?.text.toString().trim().isNotEmpty()
            }

            UserManager.getInstance().birthday?.let {
                textInputBirthday.editText?.setText(it)
                // The stored text is parsed as yyyy-MM-dd in the device time zone; text that does
                // not parse yields null and so stores 0.
                viewModel.editProfileBirthday = java.text.SimpleDateFormat("yyyy-MM-dd").parse(it, java.text.ParsePosition(0))?.time ?: 0
            } ?: kotlin.run {
                // With no stored birthday the field shows the hint string, and the view model's
                // editProfileBirthday is not changed.
                textInputBirthday.editText?.setText(resources.getString(R.string.edit_profile_hint))
            }

            val genderAdapter =
                ArrayAdapter.createFromResource(
                    requireContext(),
                    R.array.gender_array,
                    R.layout.item_edit_profile_gender
                )

            (textInputGender.editText as? AutoCompleteTextView)?.setAdapter(genderAdapter)
            (textInputGender.editText as? AutoCompleteTextView)?.setOnItemClickListener { _, _, position, _ ->
                viewModel.editProfileGender = genderAdapter.getItem(position).toString()
                saveMenuView?.isEnabled = !textInputAliasName.editText?.text.isNullOrEmpty()
                // Clearing focus closes the dropdown after a choice.
                textInputGender.editText?.clearFocus()
            }
            (textInputGender.editText as? AutoCompleteTextView)?.setText(
                genderAdapter.getItem(
                    UserProfileHelper.getPositionGender(UserManager.getInstance().sex ?: "N")
                ),
                false
            )
            // Seeds the view model from the shown label, so a submit without touching gender still
            // sends the current value.
            viewModel.editProfileGender = (textInputGender.editText as? AutoCompleteTextView)?.text.toString()
        }

        initViewModel()
    }

    private fun initViewModel() {
        // The event is a pair whose first value marks success and whose second carries the error
        // message shown otherwise.
        viewModel.eventUpdateProfile.observe(viewLifecycleOwner){ response ->
            if (response.first) {
                showUpdateSuccess()
            } else {
                showError(response.second)
            }
        }

        // Only a true value opens the login prompt; false is ignored.
        viewModel.eventRequestUserLogin.observe(viewLifecycleOwner){ needLogin ->
            if (needLogin) {
                showLoginRequired()
            }
        }
    }

    /**
     * Declining to open settings ends the pick: toast, overlay hidden and Save re-enabled.
     */
    override fun OnRequestPermissionNegativeButtonClick() {
        MessageUtils.toasting(
            AppContextHolder.getInstance().context,
            getString(R.string.request_permission_storage_alert_edit_image)
        )
        binding.run {
            layoutLoading.visibility = View.GONE
        }
        saveMenuView?.isEnabled = true
    }

    /**
     * Opens this app's system details page, where the permission can be granted; picking then
     * starts again only on another tap.
     */
    override fun OnRequestPermissionPositiveButtonClick() {
        hideLoading()
        saveMenuView?.isEnabled = true
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", activity?.packageName, null)
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.tag("TAG_COLLECTION").d("onActivityResult requestCode : $requestCode")

        // Apart from a crop error, any non-OK result, including a cancelled chooser, crop or login,
        // clears the loading overlay and re-enables save.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                RequestCode.IMAGE_GALLERY -> {
                    val selectedImage = data?.data
                    if (selectedImage == null) {
                        return
                    }
                    startCrop(selectedImage)
                }
                // UCrop.REQUEST_CROP delivers the cropped image and 96 a crop error, as handled by the
                // methods they call.
                UCrop.REQUEST_CROP -> {
                    handleCropResult(data)
                }
                96 -> {
                    handleCropError(data)
                }
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data)
        } else {
            hideLoading()
            saveMenuView?.isEnabled = true
        }
    }
}
