/*
 * Shows a help page in a WebView and intercepts some of its links. onCreateView inflates the
 * layout, configures the WebView, loads the help page with extra headers and starts observing the
 * view model's onFinish. Tapping a report link either sends a support email straight away, or
 * first shows a progress dialog and asks the view model for IP details; when onFinish fires, the
 * dialog is dismissed and the email is composed with those details. The host can call canGoBack
 * and goBack to move back through WebView history.
 */
package com.ixvotix.apps.ui.info

import app.api.withApiOrigin
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.common.AuthHeaderProvider
import app.ui.DebugInfo
import app.ui.fragment.BaseRequestFragment
import app.util.AppContextHolder
import app.viewmodel.InfoViewModel
import analytics3.RemoteConfigManager
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.FragmentInfoBinding
import com.ixvotix.apps.ui.ProgressDialogFragment
import navigation.NavigationManager

class InfoFragment : BaseRequestFragment() {

    private lateinit var binding: FragmentInfoBinding
    private var webView: WebView? = null
    private val viewModel: InfoViewModel by viewModels()
    private lateinit var dialogProgressLoading: ProgressDialogFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Inflate the layout for this fragment
        binding = FragmentInfoBinding.inflate(inflater, container, false)

        // Setup runs before the root is returned, so the page starts loading while the view is
        // being created.
        initWebView(binding.root)

        return binding.root
    }

    private fun initWebView(rootView: View) {

        webView = rootView.findViewById(R.id.webViewInfo)

        configureWebView()

        // The observer is tied to viewLifecycleOwner, so it is dropped with the view and added
        // again each time the view is recreated.
        observeOnFinish()

    }

    // Handles report and member links inside the app; other links load in the WebView.
    private fun checkClickLinkWebView(url: String?): Boolean {

        // A null URL falls through and returns false, so the WebView handles the load itself.
        url?.let {

            when {
                // The report check comes first, so a URL containing both "mailto=report" and
                // "member" goes to reportIssue.
                it.contains("mailto=report") -> {
                    reportIssue()
                    return true
                }
                it.contains("member") -> {
                    // A navigation failure is only printed; the link still counts as handled, so
                    // the WebView never loads it.
                    try {
                        NavigationManager.getInstance()
                            .from(requireActivity())
                            .to(99)
                            .with("url", url)
                            .start()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return true
                }
            }

        }


        return false
    }

    private fun reportIssue() {

        // The remote config flag decides whether an IP lookup comes before the email. The dialog
        // is created here, just before the request starts.
        if (RemoteConfigManager.instance.getIsEnableIpAddress()) {
            dialogProgressLoading = ProgressDialogFragment()
            dialogProgressLoading.show(
                requireActivity().supportFragmentManager,
                "dialog_progress_load"
            )

            viewModel.getIpInformation()
        } else {
            sendSupportEmail()
        }

    }

    private fun observeOnFinish() {

        viewModel.onFinish.observe(viewLifecycleOwner) {

            // The dialog is dismissed only if it is still attached, so dismiss is not called on a
            // dialog that is no longer shown.
            if (dialogProgressLoading.isAdded) {
                dialogProgressLoading.dismiss()
            }

            sendSupportEmail()

        }

    }

    private fun sendSupportEmail() {

        // A null or empty value becomes an empty string, so no IP line is added. A value such as
        // "abc" becomes "\n IP Address: abc".
        val ipAddress =
            viewModel.ipAddress?.let { if (it.isEmpty()) "" else "\n IP Address: ${viewModel.ipAddress}" }
                ?: ""
        val ipLocation =
            viewModel.ipLocation?.let { if (it.isEmpty()) "" else "\n IP Location: ${viewModel.ipLocation}" }
                ?: ""

        val intent = Intent(Intent.ACTION_SEND)
        // The message/rfc822 type targets email apps, and the chooser lets the user pick one.
        intent.type = "message/rfc822"
        intent.putExtra(
            Intent.EXTRA_EMAIL,
            arrayOf(resources.getString(R.string.support_email))
        )
        intent.putExtra(
            Intent.EXTRA_SUBJECT,
            "${resources.getString(R.string.inform_application_issue)} [Android] [version 3.4.4]"
        )
        intent.putExtra(
            Intent.EXTRA_TEXT,
            (DebugInfo.getDebugingUserInfo(AppContextHolder.getInstance().context) + ipAddress + ipLocation)
                    + "\n\nพิมพ์รายละเอียดของปัญหาที่พบที่นี่ (ถ้าแนบรูปปัญหาที่เกิดขึ้นจะทำให้ตรวจสอบได้เร็วยิ่งขึ้น)\n\n\n"
        )
        try {
            startActivity(
                Intent.createChooser(
                    intent,
                    "ส่ง E-mail แจ้งปัญหาการใช้งาน App ${resources.getString(R.string.app_name)}"
                )
            )
        } catch (e: ActivityNotFoundException) {
            // If no app can take the send intent, a short toast is shown instead.
            Toast.makeText(requireActivity(), "ไม่มี Application สำหรับส่ง E-mail", Toast.LENGTH_SHORT).show()
        }

    }

    private fun configureWebView() {

        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.javaScriptCanOpenWindowsAutomatically = true
        // LOAD_NO_CACHE fetches the help page from the network on every load.
        webView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE

        webView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }

        }

        webView?.webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Returning true stops the WebView from loading the URL; false lets it load in
                // place.
                return checkClickLinkWebView(url)
            }
        }

        loadHelpPage()

    }

    private fun loadHelpPage() {
        // The URL passes through withApiOrigin, and the headers from AuthHeaderProvider are sent
        // with this first request.
        webView?.loadUrl(withApiOrigin("https://www.help-portal.example/help"), AuthHeaderProvider.getHeader())
    }

    /* Public Functions */

    fun canGoBack(): Boolean {
        // Returns false when the WebView has not been set up, so the host can fall back to its own
        // back handling.
        return webView?.canGoBack() ?: false
    }

    fun goBack() {
        webView?.goBack()
    }

    companion object {

        fun newInstance(): InfoFragment {
            val bundle = Bundle()

            val fragment = InfoFragment()
            // The bundle is empty and carries no arguments.
            fragment.arguments = bundle

            return fragment
        }
    }


}
