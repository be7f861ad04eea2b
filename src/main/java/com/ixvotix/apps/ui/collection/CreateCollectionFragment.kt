/*
 * Lets the user create a new collection or edit an existing one, with a name, a description, a
 * public or only-me switch and a 16:9 cover image. The activity-scoped CollectionViewModel holds
 * the shared state: a non-empty collectionId means edit mode, and collectionImageData holds the
 * cover that is sent with the save. Its LiveData events report each save's outcome back to this
 * fragment. A cover is chosen in this order: thumbnail click, then a permission check or the photo
 * picker, then UCrop cropping, then Base64 encoding into the view model. The loading overlay stays
 * visible and the save item stays disabled until a step finishes or fails. When
 * selectedNovelToSave is non-empty, a successful create goes on to add that novel and returns the
 * result to the calling activity.
 */
package com.ixvotix.apps.ui.collection

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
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
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.announcement.RequestPermissionDialogFragment
import app.common.ImageEncoder
import app.reader.ReaderSettings
import app.ui.MessageUtils
import app.util.AppContextHolder
import analytics2.hide
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ixvotix.apps.R
import com.ixvotix.apps.data.model.AppScreen
import com.ixvotix.apps.databinding.FragmentCreateCollectionBinding
import com.ixvotix.apps.helper.RequestCode
import com.ixvotix.apps.ui.novelcommon.EventViewModel
import com.yalantis.ucrop.UCrop
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import timber.log.Timber
import java.io.File
import java.util.Calendar

class CreateCollectionFragment : CreateCollectionFragmentBase(), RequestPermissionDialogFragment.RequestPermissionListener  {
    /**
     * Set only in onCreateOptionsMenu, so it is null until the menu exists; that is why every
     * access in this class goes through ?.
     */
    private var saveMenuItem: MenuItem? = null
    private lateinit var binding: FragmentCreateCollectionBinding

    /**
     * Scoped to the host activity, so collectionId, selectedNovelToSave and collectionImageData
     * can be set before this fragment exists and outlive its view.
     */
    private val collectionViewModel: CollectionViewModel by activityViewModels()
    private val eventViewModel : EventViewModel by activityViewModels()

    /**
     * Registered as a property initializer because an activity result launcher has to be
     * registered before the fragment reaches STARTED. Used only on API 30+ and delivers a null URI
     * when the picker is cancelled.
     */
    private val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()) { uri ->
        onImagePicked(uri)
    }

    /**
     * Receives two results: the chooser result from openImageChooser and the crop result, because
     * startCrop starts UCrop with this fragment as the target. On a successful chooser result, the
     * image goes on to cropping. On a cancel, the overlay is hidden and the save item is enabled
     * again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.tag("TAG_COLLECTION").d("onActivityResult requestCode : ${requestCode}")
        if (resultCode == Activity.RESULT_OK) {
            // 103: image chooser, 69: UCrop result, 96: UCrop error
            when (requestCode) {
                RequestCode.IMAGE_GALLERY -> {
                    data?.data?.let { uri -> startCrop(uri) }
                }
                UCrop.REQUEST_CROP -> handleCropResult(data)
                UCrop.RESULT_ERROR -> handleCropError(data)
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR) {
            binding.layoutLoading.visibility = View.GONE
            handleCropError(data)
        } else {
            binding.layoutLoading.visibility = View.GONE
            saveMenuItem?.isEnabled = true
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // The NEVER_ASK_AGAIN flag defaults to true, so it reads as true until
        // onStoragePermissionResult has stored false once.
        val sp = (activity)?.getSharedPreferences("RUNTIME_PERMISSION_STORAGE", Context.MODE_PRIVATE)
        val checkFirstAsk = sp?.getBoolean("NEVER_ASK_AGAIN", true)
        when(requestCode){
            RequestCode.WRITE_PERMISSION -> onStoragePermissionResult(sp,checkFirstAsk,grantResults)
            RequestCode.READ_EXTERNAL_STORAGE -> onStoragePermissionResult(sp,checkFirstAsk,grantResults)
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Called from the explanation dialog that onStoragePermissionResult shows. The overlay stays
     * visible while that dialog is open, so both buttons must restore it.
     */
    override fun OnRequestPermissionNegativeButtonClick() {
        MessageUtils.toasting(
            AppContextHolder.getInstance().context,
            getString(R.string.request_permission_storage_alert_edit_image)
        )
        binding.layoutLoading.visibility = View.GONE
        saveMenuItem?.isEnabled = true
    }

    /**
     * Opens this app's system details screen so the user can grant storage access by hand. The
     * overlay and the save item are restored first because no picker result will come back from
     * there.
     */
    override fun OnRequestPermissionPositiveButtonClick() {
        binding.layoutLoading.visibility = View.GONE
        saveMenuItem?.isEnabled = true
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri: Uri = Uri.fromParts("package", activity?.packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    private fun onImagePicked(uri: Uri?) {
        when(uri){
            null -> {
                binding.layoutLoading.visibility = View.GONE
                saveMenuItem?.isEnabled = true
            }
            else -> startCrop(uri)
        }
    }

    /**
     * The permission checked here must match the one requested in checkStoragePermissionAndPick:
     * READ_EXTERNAL_STORAGE on API 29 and WRITE_EXTERNAL_STORAGE below it. On a grant, the flow
     * continues straight to the chooser without clearing the overlay.
     */
    private fun onStoragePermissionResult(sp : SharedPreferences?, checkFirstAsk : Boolean?, grantResults: IntArray) {
        when {
            // Both requests ask for exactly one permission, so any other result size only restores
            // the overlay and the save item.
            grantResults.size != 1 -> {
                binding.layoutLoading.visibility = View.GONE
                saveMenuItem?.isEnabled = true
            }
            grantResults[0] == PackageManager.PERMISSION_GRANTED -> {
                openImageChooser()
            }
            else -> {
                activity?.let {
                    val storagePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    } else {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }
                    val shouldShowRationalePermission = it.let { it1 ->
                        ActivityCompat.shouldShowRequestPermissionRationale(
                            it1,
                            storagePermission
                        )
                    }
                    // The toast is shown at most once per stored flag. The first denial without a
                    // rationale writes false, and after that checkFirstAsk != false no longer
                    // holds.
                    if (!shouldShowRationalePermission && checkFirstAsk != false) {
                        MessageUtils.toasting(
                            activity,
                            getString(R.string.request_permission_storage_alert_edit_image)
                        )
                        sp?.edit()?.also { editor ->
                            editor.putBoolean("NEVER_ASK_AGAIN", false)
                            editor.apply()
                        }
                    }
                    // No rationale after a denial usually means the system will not show the
                    // prompt again. In that case a dialog explains the situation and offers the
                    // settings screen through OnRequestPermissionPositiveButtonClick.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            it,
                            storagePermission
                        )
                    ) {
                        RequestPermissionDialogFragment.Builder()
                            .setTitle(R.string.request_permission_storage_title)
                            .setMessage(R.string.request_permission_storage_message_edit_image)
                            .setTextPositive(R.string.request_permission_btn_positive_default)
                            .setTextNegative(R.string.request_permission_btn_negative_default)
                            .build()
                            .show(childFragmentManager, "request_storage")
                    } else {
                        // The rationale branch ends the attempt here: the overlay is hidden, the
                        // save item is enabled again and a toast is shown, without asking again.
                        binding.layoutLoading.hide()
                        saveMenuItem?.isEnabled = true
                        MessageUtils.toasting(
                            activity,
                            getString(R.string.request_permission_storage_alert_edit_image)
                        )
                    }
                }
            }

        }
    }

    private fun onEditNowClicked(di: DialogInterface, index: Int) {
        di.dismiss()
    }

    private fun onExitConfirmed(di: DialogInterface, index: Int) {
        di.dismiss()
        // The back press runs from inside the dialog callback, so leaving happens only after the
        // user confirms.
        requireActivity().onBackPressed()
    }

    /**
     * The overlay and the disabled save item block another save while the image flow is in
     * progress. Every exit path of that flow restores at least the save item.
     */
    private fun onThumbnailClicked() {
        binding.layoutLoading.visibility = View.VISIBLE
        saveMenuItem?.isEnabled = false
        checkStoragePermissionAndPick()
    }

    private fun onPublicSwitchChanged(status: Boolean) {
        if (status) {
            binding.tvStatusCollection.text = getString(R.string.public_status)
        } else {
            binding.tvStatusCollection.text = getString(R.string.only_me_status)
        }
    }

    private fun initInstances() {
        binding.textInputNameCollectionLayout.editText?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Clears a "name required" error set by saveCollection as soon as the user edits
                // the name. The inner check also skips an empty error text.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    binding.textInputNameCollectionLayout.editText?.error?.let {
                        if (binding.textInputNameCollectionLayout.editText?.error.isNullOrEmpty().not()) {
                            binding.textInputNameCollectionLayout.editText?.error = null
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })

        binding.switchStatusCollection.setOnCheckedChangeListener { buttonView, isChecked ->
            onPublicSwitchChanged(isChecked)
        }
        initViewModel()
        // Edit mode fills the fields from the view model. The switch is checked when the
        // collection is public, the inverse of isHidden, matching how saveCollection computes
        // isHidden.
        if(collectionViewModel.collectionId.isNotEmpty()){
            binding.textInputNameCollectionLayout.editText?.setText(collectionViewModel.collectionTitle)
            binding.textInputDescriptionCollectionLayout.editText?.setText(collectionViewModel.collectionDescription)
            binding.switchStatusCollection.isChecked = collectionViewModel.isHidden.not()
        }
        // With no cover chosen or stored yet, a fixed default cover address is loaded instead of
        // collectionImageData. After cropping, collectionImageData holds Base64 text, which is
        // passed to Glide as it stands.
        val collectionImageData = when(collectionViewModel.collectionImageData.isEmpty()){
            true -> "https://image.example/contentimg/writer/assets/og/cover_collection.png"
            else -> collectionViewModel.collectionImageData
        }
        Glide.with(requireContext()).load(collectionImageData)
            .centerCrop()
            .placeholder(if (ReaderSettings.getInstance().nightMode) R.drawable.shape_rectangle_primary_bg_night_mode else R.drawable.shape_rectangle_primary_bg_day_mode)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.ivThumbCollection)
        binding.ivThumbCollection.setOnClickListener {
            onThumbnailClicked()
        }
    }

    /**
     * The pair carries the new collection ID first and an error message second. A null or empty ID
     * is treated as a failure, and the message is shown in a dialog.
     */
    private fun observeCreateCollection(data: Pair<String?, String>) {
        binding.layoutLoading.visibility = View.GONE
        when (data.first.isNullOrEmpty()) {
            false -> {
                Timber.d("Create Collection Success [Collection ID : ${data.first}]")
                // With no pending novel, opens the collection list for the new ID and closes this
                // activity with RESULT_OK. Otherwise the add call's result arrives later through
                // eventUpdateNovelToCollection.
                when(collectionViewModel.selectedNovelToSave){
                    "" -> {
                        val intent = Intent(requireActivity(), NovelCollectionListActivity::class.java)
                        intent.putExtra("com.ixvotix.apps.EXTRA_COLLECTION_ID",data.first)
                        intent.putExtra("com.ixvotix.apps.EXTRA_CREATE_COLLECTION",true)
                        requireActivity().startActivityForResult(intent, RequestCode.ACTIVITY_RESULT_CREATE_COLLECTION)
                        requireActivity().setResult(Activity.RESULT_OK, Intent())
                        requireActivity().finish()
                    }
                    else -> {
                        collectionViewModel.page = AppScreen.COLLECTION_COVER.value
                        collectionViewModel.addNovelCollectionList(data.first,collectionViewModel.selectedNovelToSave)
                    }
                }

            }
            else -> {
                saveMenuItem?.isEnabled = true
                showErrorDialog(data.second)
            }
        }
    }

    /**
     * The pair carries a success flag and an error message. On success the activity closes with
     * RESULT_OK; on failure the user stays on the form with the save item enabled again.
     */
    private fun observeEditCollection(data: Pair<Boolean, String?>) {
        binding.layoutLoading.visibility = View.GONE
        when (data.first) {
            true -> {
                requireActivity().setResult(Activity.RESULT_OK, Intent())
                requireActivity().finish()
            }
            else -> {
                saveMenuItem?.isEnabled = true
                showErrorDialog(data.second)
            }
        }
    }

    private fun showErrorDialog(message: String?) {
        MaterialAlertDialogBuilder(requireContext()).setTitle(getString(R.string.title_error_default))
            .setMessage(message)
            .setPositiveButton(getString(R.string.ok)) { di, index ->
                dismissDialog(di, index)
            }
            .show()
    }

    private fun dismissDialog(di: DialogInterface, index: Int) {
        di.dismiss()
    }

    /**
     * Does nothing with either bundle, so arguments and saved state currently have no effect on
     * this screen.
     */
    private fun handleArguments(bundle: Bundle) {}

    /**
     * Ignored unless a novel is pending, since only that path calls addNovelCollectionList. On
     * success the result carries a fixed saved message and data.second as the collection ID. On
     * failure data.second is the message. The boolean flag is set in both cases.
     */
    private fun observeUpdateNovelToCollection(data: Pair<Boolean, String?>) {
        when (collectionViewModel.selectedNovelToSave) {
            "" -> {}
            else -> {
                val result = Intent()
                when (data.first) {
                    true -> {
                        result.putExtra(
                            "com.ixvotix.apps.EXTRA_COLLECTION_ADD_RESPONSE_MESSAGE",
                            getString(R.string.saved_to_collection)
                        )
                        result.putExtra("com.ixvotix.apps.EXTRA_COLLECTION_ID", data.second)
                    }
                    else -> {
                        result.putExtra("com.ixvotix.apps.EXTRA_COLLECTION_ADD_RESPONSE_MESSAGE", data.second)
                    }
                }
                result.putExtra("com.ixvotix.apps.EXTRA_COLLECTION_ADD_RESPONSE_BOOLEAN", data.first)
                requireActivity().setResult(Activity.RESULT_OK, result)
                requireActivity().finish()
            }
        }

    }

    /**
     * Observers are tied to viewLifecycleOwner, so they are removed with the view and added again
     * each time onCreateView runs.
     */
    private fun initViewModel() {
        collectionViewModel.eventCreateCollection.observe(
            viewLifecycleOwner,
            Observer {
                observeCreateCollection(it)
            })
        collectionViewModel.eventEditCollection.observe(
            viewLifecycleOwner,
            Observer {
                observeEditCollection(it)
            })
        collectionViewModel.eventUpdateNovelToCollection.observe(
            viewLifecycleOwner,
            Observer {
                    observeUpdateNovelToCollection(it)
                }
        )
        // Each key-down event from EventViewModel is handled like the toolbar Up button.
        eventViewModel.getEventKeyDown().observe(
            viewLifecycleOwner,
            Observer {
                handleBackPress()
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newInstance always sets an empty arguments bundle, which keeps requireArguments from
        // throwing on a first creation.
        when (savedInstanceState) {
            null -> {
                handleArguments(requireArguments())
            }
            else -> {
                handleArguments(savedInstanceState)
            }
        }
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_create_collection, menu)
        saveMenuItem = menu.findItem(R.id.menu_save_collection)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreateCollectionBinding.inflate(inflater, container, false)
        initInstances()
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                handleBackPress()
            }
            R.id.menu_save_collection -> {
                saveCollection()
            }
        }
        // Returns the superclass result for every item, including the two handled above.
        return super.onOptionsItemSelected(item)
    }

    private fun handleBackPress() {
        // Leaves at once only when both fields are empty. Text in either field shows a
        // confirmation dialog that cannot be cancelled, so the user must pick Exit or Edit now.
        if (binding.textInputNameCollectionLayout.editText?.text.isNullOrEmpty() && binding.textInputDescriptionCollectionLayout.editText?.text.isNullOrEmpty()) {
            requireActivity().onBackPressed()
        } else {
            MaterialAlertDialogBuilder(requireActivity())
                .setTitle(resources.getString(R.string.create_collection_back_title))
                .setMessage(resources.getString(R.string.create_collection_back_description))
                .setPositiveButton(resources.getString(R.string.exit)) { di, index ->
                    onExitConfirmed(di, index)
                }
                .setNegativeButton(resources.getString(R.string.edit_now)) { di, index ->
                    onEditNowClicked(di, index)
                }
                .setCancelable(false)
                .show()
        }
    }

    private fun saveCollection() {
        // isNullOrEmpty lets a name of only spaces, such as "  ", pass this check and be saved.
        when(binding.textInputNameCollectionLayout.editText?.text.isNullOrEmpty()){
            true -> binding.textInputNameCollectionLayout.editText?.error = getString(R.string.error_text_name_collection)
            else ->{
                binding.textInputNameCollectionLayout.editText?.error = null
                binding.layoutLoading.visibility = View.VISIBLE
                // The overlay and the disabled save item are undone only by
                // observeCreateCollection or observeEditCollection when the view model reports
                // back.
                saveMenuItem?.isEnabled = false
                val collectionName = binding.textInputNameCollectionLayout.editText?.text.toString()
                val collectionDescription = binding.textInputDescriptionCollectionLayout.editText?.text.toString()
                val isHidden = !binding.switchStatusCollection.isChecked
                // An empty collection ID means a new collection is being created
                when(collectionViewModel.collectionId.isEmpty()){
                    true -> collectionViewModel.createCollection(collectionName,collectionDescription,isHidden,collectionViewModel.collectionImageData)
                    else -> collectionViewModel.editCollection(
                        name = collectionName,
                        description = collectionDescription,
                        isHidden = isHidden,
                        thumb = collectionViewModel.collectionImageData
                    )
                }
            }
        }
    }

    /**
     * Its result returns through onActivityResult under RequestCode.IMAGE_GALLERY and is then
     * handed to startCrop.
     */
    private fun openImageChooser() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
        }
        startActivityForResult(
            Intent.createChooser(
                intent,
                getString(R.string.select_image)
            ), RequestCode.IMAGE_GALLERY
        )
    }
    private fun launchPhotoPicker() {
        pickImageLauncher.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }
    /**
     * From API 30 the system photo picker needs no storage permission. Below that, a missing
     * permission is requested and the flow resumes in onRequestPermissionsResult; an existing
     * grant goes straight to the chooser.
     */
    private fun checkStoragePermissionAndPick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            launchPhotoPicker()
            return
        }
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                if ((ContextCompat.checkSelfPermission(
                        AppContextHolder.getInstance().context,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED)
                ) {
                    requestPermissions(
                        arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE),
                        RequestCode.READ_EXTERNAL_STORAGE
                    )
                    return
                }
            }
            else -> {
                if ((ContextCompat.checkSelfPermission(
                        AppContextHolder.getInstance().context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED)
                ) {
                    requestPermissions(
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        RequestCode.WRITE_PERMISSION
                    )
                    return
                }
            }
        }
        openImageChooser()
    }

    private fun startCrop(imageUri: Uri) {
        // The crop output is named from the current time's text form and written to the app cache
        // directory.
        val fileName = "${Calendar.getInstance().time}.png"
        val destinationUri: Uri = Uri.fromFile(File(requireContext().cacheDir, fileName))
        // The 16:9 ratio matches the size cap: 1200 / 16 × 9 = 675, so a full-size result is
        // exactly 1200×675.
        UCrop.of(imageUri, destinationUri)
            .withAspectRatio(16f, 9f)
            .withMaxResultSize(1200, 675)
            .start(requireContext(), this)
        // Only marks the path for deletion when the JVM exits; the cropped file stays in the cache
        // while the app runs.
        File(requireContext().cacheDir, fileName).deleteOnExit()
    }

    private fun handleCropResult(data: Intent?) {
        Timber.tag("UCROP").d(" UCrop.REQUEST_CROP")
        val resultUri: Uri? = data?.let { UCrop.getOutput(it) }
        val imageStream = resultUri?.let { requireContext().contentResolver.openInputStream(it) }
        // use closes the stream after decoding, including when resultUri is null and the stream is
        // therefore null.
        val selectedImage = imageStream.use { BitmapFactory.decodeStream(it) }
        // The Base64 form is what saveCollection later sends as thumb. The Glide call below
        // displays the cropped file from its URI, not this string.
        collectionViewModel.collectionImageData = ImageEncoder.bitmapToBase64String(selectedImage)
        Glide.with(requireActivity())
            .asBitmap()
            .load(resultUri)
            .centerCrop()
            .placeholder(if (ReaderSettings.getInstance().nightMode) R.drawable.shape_rectangle_primary_bg_night_mode else R.drawable.shape_rectangle_primary_bg_day_mode)
            .into(binding.ivThumbCollection)
        binding.layoutLoading.visibility = View.GONE
        saveMenuItem?.isEnabled = true
    }

    /**
     * Logs the crop error, shows a generic error dialog and enables the save item again. The
     * overlay is hidden only by the caller in the non-OK branch of onActivityResult.
     */
    private fun handleCropError(data: Intent?) {
        val cropError: Throwable? = data?.let { UCrop.getError(it) }
        Timber.tag("UCROP").d("UCrop error : $cropError")
        showErrorDialog(getString(R.string.error_message_crop_image))
        saveMenuItem?.isEnabled = true
    }

    companion object {
        /**
         * Always attaches an empty arguments bundle so that onCreate can call requireArguments.
         */
        fun newInstance() = CreateCollectionFragment().apply {
            arguments = Bundle().apply {}
        }
    }
}
