/*
 * Shows a wallet QR code page in a WebView that is loaded with a bearer token, and saves a QR
 * image into the device gallery when the page asks for it. The page calls saveImage through the
 * "qrcode" JavaScript bridge. On Android 10 and later that goes straight to loadQrImage; on older
 * versions checkStoragePermission runs first, and onRequestPermissionsResult resumes the load once
 * access is granted. loadQrImage fetches the bitmap with Glide, and saveBitmapToGallery writes it
 * as a JPEG, with each step reported as a PaymentsBus event. Between onStart and onStop the
 * fragment also listens on that bus for reload requests, and qrUrl carries the image URL from the
 * bridge call to the permission callback.
 */
package com.ixvotix.apps.ui.wallet

import app.api.withApiOrigin
import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.ixvotix.apps.R
import com.ixvotix.apps.helper.RequestCode
import com.ixvotix.apps.view.ElementsMedic.EnchantedWebView
import app.ui.fragment.BaseRequestFragment
import com.ixvotix.apps.bus.PaymentsBus
import app.util.AppContextHolder
import app.announcement.RequestPermissionDialogFragment
import com.ixvotix.DDAL.libraries.bus.EventParams
import app.reader.ReaderSettings
import com.ixvotix.DDAL.helpers.MapBuider
import com.squareup.otto.Subscribe
import app.session.UserManager
import timber.log.Timber
import app.ui.DeeplinkParser
import app.ui.MessageUtils
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Implements the permission dialog listener so that the two buttons of the settings dialog built
 * in handlePermissionResult call back into this fragment.
 */
class QrCodeCoinFragment : BaseRequestFragment(), RequestPermissionDialogFragment.RequestPermissionListener {
    companion object {
        fun newInstance(): QrCodeCoinFragment {
            return QrCodeCoinFragment().apply {
                // Takes no parameters, so the arguments bundle stays empty.
                arguments = Bundle()
            }
        }
    }

    // ARGB 0xFFF36915
    private val progressTintColor = -825067

    /**
     * Assigned in initViews during onCreateView; reading any of these before the view exists
     * throws.
     */
    private lateinit var viewLoadingQrCode: View
    private lateinit var progressBarLoadingQrCode: ProgressBar
    private lateinit var webViewQrCode: EnchantedWebView

    /**
     * Image URL from the last saveImage call, kept so that a later permission grant can still load
     * it.
     */
    private var qrUrl: String? = null

    /**
     * Rebuilt on every read so the page URL follows the current reader setting; with no
     * ReaderSettings instance it falls back to nightmode=0.
     */
    private val nightModeQuery: String
        get() = if (ReaderSettings.getInstance() != null && ReaderSettings.getInstance().nightMode) {
            "&nightmode=1"
        } else {
            "&nightmode=0"
        }

    /**
     * Checks the read permission on Android 10 and later and the write permission below that; the
     * answer to a request comes back in onRequestPermissionsResult under the matching request
     * code.
     */
    private fun checkStoragePermission() {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                if (ContextCompat.checkSelfPermission(AppContextHolder.getInstance().context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), RequestCode.READ_EXTERNAL_STORAGE)
                } else {
                    loadQrImage(qrUrl)
                }
            }
            ContextCompat.checkSelfPermission(AppContextHolder.getInstance().context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED -> {
                requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), RequestCode.WRITE_PERMISSION)
            }
            else -> {
                loadQrImage(qrUrl)
            }
        }
    }

    /**
     * Broadcasts a scan request so the gallery indexes a file written by path; only the
     * pre-Android 10 branch of saveBitmapToGallery supplies such a path.
     */
    private fun scanMediaFile(saveImagePath: String) {
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val contentUri = Uri.fromFile(File(saveImagePath))
        mediaScanIntent.data = contentUri
        activity?.sendBroadcast(mediaScanIntent)
    }

    private fun initViews(rootView: View) {
        viewLoadingQrCode = rootView.findViewById(R.id.viewLoadingQRCode)
        progressBarLoadingQrCode = rootView.findViewById(R.id.progressBarLoadingQRCode)
        webViewQrCode = rootView.findViewById(R.id.webViewQRCode)
        progressBarLoadingQrCode.indeterminateDrawable.setColorFilter(progressTintColor, PorterDuff.Mode.SRC_IN)

        // The loading overlay stays up and the WebView hidden until onPageFinished swaps them.
        viewLoadingQrCode.visibility = View.VISIBLE
        webViewQrCode.visibility = View.GONE

        applyNightMode(ReaderSettings.getInstance().nightMode)
        setupWebView()
    }

    /**
     * Gives a header only for an online, logged-in user; in every other case the empty token
     * yields null, callers then skip loading and the loading overlay stays.
     */
    private fun getAuthHeaders(): Map<String, String>? {
        val token = if (UserManager.getInstance().isOnline && UserManager.getInstance().isLogin) {
            UserManager.getInstance().storeToken
        } else {
            ""
        }

        return if (token.isNotEmpty()) {
            MapBuider().run {
                with("Authorization", "Bearer $token")
                map
            }
        } else {
            null
        }
    }

    private fun loadQrImage(url: String?) {
        // Fired before the URL is checked, so a null or blank URL still sends the loading event
        // but is never followed by a success or fail event.
        PaymentsBus.getInstance().trigger("ON.LOADING.IMAGE.QR")

        url?.takeIf { it.isNotBlank() }?.let {
            // Bridge methods run on a WebView background thread, so the Glide request is posted to
            // the UI thread.
            webViewQrCode.post {
            Glide.with(AppContextHolder.getInstance().context)
                .asBitmap()
                .load(url)
                .into(object : SimpleTarget<Bitmap>() {
                    // No failure callback is overridden, so a failed download sends no bus event.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        saveBitmapToGallery(resource)
                    }
                })
            }
        }
    }

    private fun getQrUrl(): String {
        return DeeplinkParser.URLQueryItem(withApiOrigin("https://app.shelf.example/wallet/writerapp/qrcode")) + nightModeQuery
    }

    /**
     * Keeps in the WebView only https URLs whose host matches the QR page host, ignoring case and
     * path; an http link to the same host returns false and leaves the app.
     */
    private fun isQrPageUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        val qrHost = Uri.parse(getQrUrl()).host
        return uri.scheme.equals("https", ignoreCase = true) &&
                qrHost != null && uri.host.equals(qrHost, ignoreCase = true)
    }

    private fun applyNightMode(nightMode: Boolean) {
        if (nightMode) {
            onNightNodeEnabled()
        } else {
            onNightNodeDisabled()
        }
    }

    private fun saveBitmapToGallery(bitmap: Bitmap) {
        val folderName = "นิยาย Shelf"
        // The name has one-second resolution, so on the file path two saves within the same second
        // write to the same file.
        val fileName = "NOVEL_SHELF_" + SimpleDateFormat("yyyyMMdd_HHmmss").format(Date()) + ".jpg"
        var saveImagePath: String?
        var inputFileStream: OutputStream?

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentResolver = AppContextHolder.getInstance().context.contentResolver
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/$folderName")
            }
            // On Android 10 and later the image goes through MediaStore under DCIM, with no file
            // path, so the media scan is skipped; a failed insert leaves the stream null.
            val imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            saveImagePath = null
            inputFileStream = imageUri?.let {
                contentResolver.openOutputStream(it)
            }
        } else {
            // Before Android 10 the file is written directly to external storage, and a folder
            // that cannot be created ends the save with the fail event.
            val folder = File(Environment.getExternalStorageDirectory(), "/$folderName")
            if (folder.exists() || folder.mkdirs()) {
                val imageFile = File(folder, fileName)
                saveImagePath = imageFile.absolutePath
                inputFileStream = FileOutputStream(imageFile)
            } else {
                saveImagePath = null
                inputFileStream = null
                PaymentsBus.getInstance().trigger("ON.SAVE.IMAGE.QR.FAIL")
                return
            }
        }

        try {
            // A null stream makes compress throw, which the catch turns into the fail event; the
            // quality of 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, inputFileStream)
            inputFileStream?.close()
            if (!saveImagePath.isNullOrEmpty()) {
                scanMediaFile(saveImagePath)
            }
            PaymentsBus.getInstance().trigger("ON.SAVE.IMAGE.QR.SUCCESS")
        } catch (e: Exception) {
            Timber.e(e)
            PaymentsBus.getInstance().trigger("ON.SAVE.IMAGE.QR.FAIL")
        }
    }

    private fun setupWebView() {
        // Caching is off so that every load fetches a fresh QR code from the server.
        webViewQrCode.settings.run {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            setSupportZoom(false)
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        // Exposes reloadQRCode and saveImage to the page's scripts under the name "qrcode".
        webViewQrCode.addJavascriptInterface(this@QrCodeCoinFragment, "qrcode")
        webViewQrCode.isHorizontalScrollBarEnabled = false
        webViewQrCode.webChromeClient = QrWebChromeClient()

        webViewQrCode.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                viewLoadingQrCode.visibility = View.GONE
                webViewQrCode.visibility = View.VISIBLE
            }

            // Returning false lets a link on the QR host load in place; any other link is handed
            // to an external app, and if none can open it the error is only logged and the WebView
            // still stays on the current page.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (isQrPageUrl(url)) {
                    return false
                }
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: Exception) {
                    Timber.e(e)
                }
                return true
            }
        }

        getAuthHeaders()?.let {
            webViewQrCode.loadUrl(getQrUrl(), it)
        }
    }

    /**
     * Acts only when exactly one result arrives, so an empty array from a cancelled request does
     * nothing. The stored flag starts as true, so the first permanent denial shows a toast and
     * clears the flag, then opens the settings dialog; later permanent denials open only the
     * dialog, and a denial that still allows a rationale shows only the toast.
     */
    private fun handlePermissionResult(sp: SharedPreferences?, checkFirstAsk: Boolean?, grantResults: IntArray) {
        when {
            grantResults.size == 1 -> {
                when (grantResults[0]) {
                    PackageManager.PERMISSION_GRANTED -> {
                        loadQrImage(qrUrl)
                    }
                    else -> {
                        val activity = activity
                        if (activity != null) {
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) && checkFirstAsk != false) {
                                MessageUtils.toasting(activity, getString(R.string.request_permission_storage_alert_save_image))
                                sp?.edit()?.run {
                                    putBoolean("NEVER_ASK_AGAIN", false)
                                    apply()
                                }
                            }

                            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                RequestPermissionDialogFragment
                                        .Builder()
                                        .setTitle(R.string.request_permission_storage_title)
                                        .setMessage(R.string.request_permission_storage_message_save_image)
                                        .setTextPositive(R.string.request_permission_btn_positive_default)
                                        .setTextNegative(R.string.request_permission_btn_negative_default)
                                        .build()
                                        .show(childFragmentManager, "request_storage")
                            } else {
                                MessageUtils.toasting(activity, getString(R.string.request_permission_storage_alert_save_image))
                            }
                        }
                    }
                }
            }
        }
    }

    override fun OnRequestPermissionNegativeButtonClick() {
        MessageUtils.toasting(AppContextHolder.getInstance().context, getString(R.string.request_permission_storage_alert_save_image))
    }

    /**
     * Opens this app's system settings page so that the user can grant storage access by hand.
     */
    override fun OnRequestPermissionPositiveButtonClick() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", this@QrCodeCoinFragment.activity?.packageName, null)
        intent.data = uri
        startActivity(intent)
    }
    
    /**
     * Handles only the reload event; the overlay it shows is hidden again by onPageFinished, or
     * stays if there are no auth headers to load with.
     */
    @Subscribe
    fun __bus__(eventParams: EventParams) {
        when {
            eventParams.isEvent("ON.RELOAD.COIN.PAYMENTS") -> {
                viewLoadingQrCode.visibility = View.VISIBLE
                webViewQrCode.visibility = View.GONE
                onRefresh()
            }
        }
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_qr_code_coin, container, false)

        initViews(view)

        return view
    }

    fun onNightNodeDisabled() {
        webViewQrCode.setBackgroundResource(R.color.White)
    }

    fun onNightNodeEnabled() {
        webViewQrCode.setBackgroundResource(R.color.NightModeBackground)
    }

    fun onRefresh() {
        getAuthHeaders()?.let {
            webViewQrCode.loadUrl(getQrUrl(), it)
        }
    }

    /**
     * The preference is read fresh on each result and is null when the fragment has no activity,
     * which counts as a first ask; both storage request codes share one handler.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val sp = activity?.getSharedPreferences("RUNTIME_PERMISSION_STORAGE", Context.MODE_PRIVATE)
        val checkFirstAsk = sp?.getBoolean("NEVER_ASK_AGAIN", true)

        // 102: read storage request, 101: write storage request
        when (requestCode) {
            RequestCode.READ_EXTERNAL_STORAGE -> {
                handlePermissionResult(sp, checkFirstAsk, grantResults)
            }
            RequestCode.WRITE_PERMISSION -> {
                handlePermissionResult(sp, checkFirstAsk, grantResults)
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onStart() {
        super.onStart()
        // The fragment is registered only while started, so reload events sent while it is stopped
        // are missed.
        PaymentsBus.getInstance().register(this)
    }

    override fun onStop() {
        super.onStop()
        PaymentsBus.getInstance().unregister(this)
    }

    @JavascriptInterface
    fun reloadQRCode() {
        // Posted because loadUrl has to run on the UI thread, while bridge calls do not arrive on
        // it.
        webViewQrCode.post { onRefresh() }
    }

    @JavascriptInterface
    fun saveImage(text: String?) {
        Timber.d("URL : $text")
        qrUrl = text
        // On Android 10 and later the MediaStore path is used without any permission check; older
        // versions go through checkStoragePermission, which reads qrUrl.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            loadQrImage(text)
        } else {
            checkStoragePermission()
        }
    }
}
