/*
 * Shows a bottom sheet of share targets for a url, a quote and an optional image path.
 * ShareContentBuilder collects the values, and newInstance puts them into the fragment's
 * arguments. onCreate reads them into fields from the arguments, or from saved state after
 * recreation, and onSaveInstanceState writes them back under the same keys. onCreateView fills a
 * MoreOptionAdapter with this sheet as its listener. Each tap tells the host listener first, then
 * runs one share method, which closes the sheet. The Facebook dialog is only built when that
 * target is chosen.
 */
package app.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.ixvotix.apps.databinding.LayoutShareDialogBinding
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ui.novelcommon.more.MoreOptionAdapter
import ui.novelcommon.more.MoreOptionClickListener
import ui.novelcommon.more.MoreOptionItem
import ui.novelcommon.more.MoreOptionType
import com.facebook.share.widget.ShareDialog
import timber.log.Timber
import analytics3.AnalyticsLogger
import com.facebook.share.Sharer.Result
import java.net.URLEncoder

class ShareBottomSheet : BottomSheetDialogFragment(), MoreOptionClickListener {

    /**
     * Either the parent fragment or the activity implements this. It hears every chosen type
     * before the share runs.
     */
    interface ShareActionListener {
        fun onItemMenuShareClickListener(type: MoreOptionType)
    }

    private lateinit var binding: LayoutShareDialogBinding

    private lateinit var shareFacebookDialog: ShareDialog
    /**
     * In onCreate, readArguments replaces this value, using an empty string when the key is
     * missing. So this initial value does not last past onCreate.
     */
    private var shareUrl: String = "https://www.storyshare.example/"
    private var shareQuote: String = ""
    private var sharePath: String = ""

    companion object {
        /**
         * These keys must match the ones in readArguments and onSaveInstanceState, or the values
         * are lost.
         */
        fun newInstance(builder: ShareContentBuilder): ShareBottomSheet {
            return ShareBottomSheet().apply {
                val arg = bundleOf(
                    "BUNDLE_URL" to builder.url,
                    "BUNDLE_QUOTE" to builder.quote,
                    "BUNDLE_PATH" to builder.imagePath
                )
                arguments = arg
            }
        }
    }

    /**
     * Each setter returns the builder so calls can be chained. A value that is never set stays an
     * empty string.
     */
    class ShareContentBuilder {
        var url = ""
            private set
        var quote = ""
            private set
        var imagePath = ""
            private set


        fun setUrlShare(url: String): ShareContentBuilder {
            this.url = url
            return this
        }

        fun setQuoteShare(quote: String): ShareContentBuilder {
            this.quote = quote
            return this
        }

        fun setImagePath(path: String): ShareContentBuilder {
            this.imagePath = path
            return this
        }

        fun build(): ShareBottomSheet {
            return newInstance(this)
        }
    }

    /**
     * Saved state takes priority over the arguments. requireArguments throws if no arguments were
     * set, so the sheet must be created through newInstance or build.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            requireArguments().also { readArguments(it) }
        } else {
            readArguments(savedInstanceState)
        }
    }


    /**
     * Writing the same three keys lets the fields survive recreation through the saved-state
     * branch of onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("BUNDLE_URL", shareUrl)
        outState.putString("BUNDLE_QUOTE", shareQuote)
        outState.putString("BUNDLE_PATH", sharePath)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned before setupShareMenu, because that method works through
        // the binding field rather than its parameter.
        binding = LayoutShareDialogBinding.inflate(layoutInflater)

        setupShareMenu(binding.root)

        return binding.root

    }

    /**
     * The list order is the display order: Facebook, Twitter, Line, copy link, more.
     */
    private fun setupShareMenu(view: ConstraintLayout) {

        val content = mutableListOf<MoreOptionItem>()

        val shareFacebook = MoreOptionItem().apply {
            moreItem = MoreOptionType.SHARE_FACEBOOK
        }

        content.add(shareFacebook)


        val shareTwitter = MoreOptionItem().apply {
            moreItem = MoreOptionType.SHARE_TWITTER
        }

        content.add(shareTwitter)


        val shareLine = MoreOptionItem().apply {
            moreItem = MoreOptionType.SHARE_LINE
        }

        content.add(shareLine)


        val copylink = MoreOptionItem().apply {
            moreItem = MoreOptionType.SHARE_COPY_LINK
        }
        content.add(copylink)

        val more = MoreOptionItem().apply {
            moreItem = MoreOptionType.SHARE_MORE
        }
        content.add(more)

        // With this sheet as the listener, taps arrive in onItemClickListener.
        val adapter = MoreOptionAdapter(this)

        binding.recyclerView.adapter = adapter

        adapter.listItem = content

        binding.viewClosePaging.setOnClickListener { dismissOnClick(it) }
    }

    private fun dismissOnClick(view: View) {
        dialog?.dismiss()
    }


    /**
     * The host is notified even when none is found, through the null-safe call. The else branch
     * covers SHARE_MORE and any other type.
     */
    override fun onItemClickListener(type: MoreOptionType) {
        Timber.tag("TAG_COLLECTION").d("Share onItemMenuShareClickListener")

        findActionListener()?.onItemMenuShareClickListener(type)
        when (type) {
            MoreOptionType.SHARE_FACEBOOK -> {
                shareFacebook()
            }
            MoreOptionType.SHARE_TWITTER -> {
                shareTwitter()
            }
            MoreOptionType.SHARE_LINE -> {
                shareLine()
            }
            MoreOptionType.SHARE_COPY_LINK -> {
                copyLink()
            }
            else -> {
                shareMore()
            }
        }

    }

    private fun shareToFacebook() {
        // An empty path, or an image that cannot be decoded, shares the url with the quote.
        // Otherwise only the image file is shared, and the url and quote are left out.
        // BitmapFactory.decodeFile returns null when the file cannot be decoded.
        val bitmap = if (sharePath.isEmpty()) null else BitmapFactory.decodeFile(sharePath)
        if (bitmap == null) {
            val content = ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(shareUrl))
                .setQuote(shareQuote)
                .build()
            // shareFacebookDialog is only set in initFacebookShare, which shareFacebook calls
            // right before this method.
            shareFacebookDialog.show(content)
        } else {
            val sharePhoto = SharePhoto.Builder().setBitmap(bitmap).build()
            val photoContent = SharePhotoContent.Builder()
                .addPhoto(sharePhoto)
                .build()
            shareFacebookDialog.show(photoContent)
        }
    }

    // The parent fragment is preferred; a host that is not a listener yields null.
    private fun findActionListener(): ShareActionListener? {
        return try {
            parentFragment.takeIf { null != it }?.let {
                // A parent fragment that does not implement the interface gives null here, and
                // the activity is tried instead.
                it as? ShareActionListener
            } ?: activity as ShareActionListener?

        } catch (e: ClassCastException) {
            // Reached when there is no listening parent fragment and the activity does not
            // implement the interface, so the cast fails.
            null
        }
    }

    private fun readArguments(arg: Bundle) {
        shareUrl = arg.getString("BUNDLE_URL", "")
        shareQuote = arg.getString("BUNDLE_QUOTE", "")
        sharePath = arg.getString("BUNDLE_PATH", "")
    }

    /**
     * Only the url is copied; the quote is left out. A toast confirms the copy before the sheet
     * closes.
     */
    private fun copyLink() {
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", shareUrl)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(requireContext(), "คัดลอกไปยังคลิปบอร์ดเรียบร้อยแล้ว", Toast.LENGTH_SHORT).show()
        dialog?.dismiss()
    }

    /**
     * canShow is checked for link content even when a photo is shared instead. The sheet closes
     * whether or not the dialog was shown.
     */
    private fun shareFacebook() {
        initFacebookShare()
        if (ShareDialog.canShow(ShareLinkContent::class.java)) {
            shareToFacebook()
        }
        dialog?.dismiss()
    }

    private fun initFacebookShare() {
        // A new dialog and a new callback manager are created each time Facebook is chosen.
        val callbackManager: CallbackManager = CallbackManager.Factory.create()
        shareFacebookDialog = ShareDialog(requireActivity())
        shareFacebookDialog.registerCallback(callbackManager, FacebookShareCallback())
    }

    private fun shareTwitter() {
        // The url and the quote are form-encoded separately as query values, so a quote such as "a
        // b" becomes "a+b".
        val url = URLEncoder.encode(shareUrl, "UTF-8")
        val tweetUrl = Uri.parse("https://twitter.com/intent/tweet?text=${URLEncoder.encode(shareQuote, "UTF-8")}&url=%0A${url}")
        startActivity(Intent(Intent.ACTION_VIEW, tweetUrl))
        dialog?.dismiss()
    }

    private fun shareLine() {
        // Quote and url are joined by a space and inserted encoded.
        val uri = Uri.parse("https://line.me/R/msg/text/?${Uri.encode("${shareQuote} ${shareUrl}")}")
        startActivity(Intent(Intent.ACTION_VIEW, uri))
        dialog?.dismiss()
    }

    private fun shareMore() {
        // Only this target sends a share analytics event here. The others rely on the host
        // listener.
        AnalyticsLogger.instance.sendEventShare("more_option", "")
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        // The subject and the text carry the same quote, followed by a line break and the url.
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "${shareQuote} \n" + shareUrl)
        shareIntent.putExtra(Intent.EXTRA_TEXT, "${shareQuote} \n" + shareUrl)
        // The chooser lets the user pick any app that accepts plain-text sends.
        startActivity(Intent.createChooser(shareIntent, "Share"))
        dialog?.dismiss()
    }

    // A failing commit (e.g. after the state was saved) is logged instead of crashing.
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val fragmentTransaction = manager.beginTransaction()
            // The fragment is added without a container, so it shows as a dialog rather than
            // inside a layout.
            fragmentTransaction.add(this, tag)
            fragmentTransaction.commit()
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }

    /**
     * Only logs the result; it changes no state in the sheet.
     */
    class FacebookShareCallback : FacebookCallback<Result> {
        override fun onCancel() {
            Timber.tag("TAG_SHARE").d("share facebook cancel.")
        }

        override fun onError(error: FacebookException) {
            Timber.tag("TAG_SHARE").d("share facebook error [message : ${error.message}].")
        }

        override fun onSuccess(result: Result) {
            Timber.tag("TAG_SHARE").d("share facebook success [postId : ${result.postId}].")
        }

    }


}
