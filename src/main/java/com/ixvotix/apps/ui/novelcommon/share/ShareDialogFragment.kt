/*
 * Shows a bottom sheet of share targets and sends a stored link and quote to whichever target the
 * user taps. Callers build it through the nested Builder, which packs url and quote into fragment
 * arguments. onCreate reads them back, or reads the saved state after recreation, and
 * onSaveInstanceState writes them out again so the pair survives. onCreateView fills a
 * MoreOptionAdapter with six fixed items and passes this fragment as its handler. Each tap reaches
 * onItemClickListener, which tells the host first and then hands the link to another app, the
 * clipboard or a Facebook SDK dialog before closing the sheet.
 */
package com.ixvotix.apps.ui.novelcommon.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager

import com.ixvotix.apps.databinding.LayoutShareDialogBinding
import com.ixvotix.apps.libraries.firebase.DDLogEvent
import com.ixvotix.apps.ui.novelcommon.more.MoreItem
import com.ixvotix.apps.ui.novelcommon.more.MoreOptionActionHandler
import com.ixvotix.apps.ui.novelcommon.more.MoreOptionAdapter
import com.ixvotix.apps.ui.novelcommon.more.MoreOptionItem
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.MessageDialog
import com.facebook.share.widget.ShareDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import timber.log.Timber

class ShareDialogFragment : BottomSheetDialogFragment(),
    MoreOptionActionHandler {

    /**
     * Assigned in onCreateView. Because it is lateinit, reading it before then throws.
     */
    private lateinit var binding :  LayoutShareDialogBinding
    /**
     * Replaced in onCreate by the argument or saved value, so this initial value is only seen
     * before onCreate runs.
     */
    private var url = "https://novel.example/store/"
    private var quote = ""
    /**
     * Created anew by initShareFacebook on every Facebook tap.
     */
    private lateinit var shareFacebookDialog: ShareDialog

    /**
     * Implemented by the parent fragment or the host activity, and looked up at click time through
     * getOnDialogListener.
     */
    interface OnShareDialogListener {
        fun onItemMenuShareClickListener(type: MoreItem)
        fun onShareSuccessListener(message: String)
        fun onShareFailListener(message: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation the Builder's arguments are read, and requireArguments throws if the
        // fragment was not made through newInstance. After recreation the saved bundle holds the
        // same two keys.
        if (savedInstanceState == null) {
            val bundle = requireArguments()
            onRestoreInstanceState(bundle)
        } else {
            onRestoreInstanceState(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(BUNDLE_URL, url)
        outState.putString(BUNDLE_QUOTE, quote)
    }

    private fun onRestoreInstanceState(bundle: Bundle) {
        // The two-argument getString returns the empty default when the key is missing or maps to
        // null.
        url = bundle.getString(BUNDLE_URL, "")
        quote = bundle.getString(BUNDLE_QUOTE, "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent, so the root is returned
        // unattached.
        binding = LayoutShareDialogBinding.inflate(layoutInflater)
        initInstances(binding.root)
        return this.binding.root
    }

    private fun initInstances(root: ConstraintLayout) {
        // Each item carries only its MoreItem. The adapter gets this fragment as its
        // MoreOptionActionHandler, which is how a tapped type reaches onItemClickListener.
        val shareItemList = arrayListOf<MoreOptionItem>()
        shareItemList.add(MoreOptionItem().apply { this.moreItem = MoreItem.SHARE_FACEBOOK })
        shareItemList.add(MoreOptionItem().apply { this.moreItem = MoreItem.SHARE_MESSENGER })
        shareItemList.add(MoreOptionItem().apply { this.moreItem = MoreItem.SHARE_TWITTER })
        shareItemList.add(MoreOptionItem().apply { this.moreItem = MoreItem.SHARE_LINE })
        shareItemList.add(MoreOptionItem().apply { this.moreItem = MoreItem.SHARE_COPY_LINK })
        shareItemList.add(MoreOptionItem().apply { this.moreItem = MoreItem.SHARE_MORE })
        val shareMoreOptionAdapter = MoreOptionAdapter(this)
        binding.recyclerView.adapter = shareMoreOptionAdapter
        shareMoreOptionAdapter.listItem = shareItemList

        // Closes the sheet without sharing anything.
        binding.viewClosePaging.setOnClickListener {
            dialog?.dismiss()
        }
    }

    /**
     * A failure here, such as a commit after state is saved, is logged and the sheet is simply not
     * shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    /**
     * The parent fragment wins, and the activity is used only when the sheet is not nested. A host
     * that does not implement the interface makes the cast throw ClassCastException, so null is
     * returned and listener calls become no-ops.
     */
    private fun getOnDialogListener(): OnShareDialogListener? {
        return try {
            if (parentFragment != null) {
                parentFragment as OnShareDialogListener?
            } else {
                activity as OnShareDialogListener?
            }
        } catch (e: ClassCastException) {
            null
        }
    }

    /**
     * The host hears about the tap before the share runs. Any type other than the five named,
     * including SHARE_MORE, goes to the system chooser.
     */
    override fun onItemClickListener(type: MoreItem) {
        Timber.tag("TAG_COLLECTION").d("Share onItemMenuShareClickListener")
        getOnDialogListener()?.onItemMenuShareClickListener(type)
        when (type) {
            MoreItem.SHARE_FACEBOOK -> createContentFacebook()
            MoreItem.SHARE_MESSENGER -> createContentMessenger()
            MoreItem.SHARE_TWITTER -> createContentTwitter()
            MoreItem.SHARE_LINE -> createContentLine()
            MoreItem.SHARE_COPY_LINK -> createContentCopyLink()
            else -> createContentMoreOption()
        }
    }

    private fun createContentMoreOption() {
        DDLogEvent.instance.sendEventShare("more_option", "")
        // Subject and text are the same string: the quote, a space, a newline and the url. An
        // empty quote still leaves the leading " \n".
        val i = Intent(Intent.ACTION_SEND)
        i.type = "text/plain"
        i.putExtra(Intent.EXTRA_SUBJECT, "$quote \n$url")
        i.putExtra(Intent.EXTRA_TEXT, "$quote \n$url")
        startActivity(Intent.createChooser(i, "Share"))
        dialog?.dismiss()
    }

    private fun createContentCopyLink() {
        // Only the url goes to the clipboard; the quote is left out.
        val clipboard: ClipboardManager =
            requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", url)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(requireContext(), "คัดลอกไปยังคลิปบอร์ดเรียบร้อยแล้ว", Toast.LENGTH_SHORT)
            .show()
        dialog?.dismiss()
    }

    private fun createContentLine() {
        // Quote and url are joined by a space and encoded as one string, so spaces and non-ASCII
        // characters survive in the path.
        val uri = Uri.parse("https://line.me/R/msg/text/?${Uri.encode("$quote $url")}")
        startActivity(Intent(Intent.ACTION_VIEW, uri))
        dialog?.dismiss()
    }

    private fun createContentTwitter() {
        // Quote and url are encoded separately into the text and url parameters. The literal %0A
        // puts an encoded newline before the url value.
        val uri = Uri.parse("https://twitter.com/intent/tweet?text=${Uri.encode(quote)}&url=%0A${Uri.encode(url)}")
        startActivity(Intent(Intent.ACTION_VIEW, uri))
        dialog?.dismiss()
    }

    private fun createContentMessenger() {
        // A fresh dialog and callback manager are made on every tap, and only success is logged.
        val messengerDialog = MessageDialog(requireActivity())
        val callbackManager = CallbackManager.Factory.create()
        messengerDialog.registerCallback(callbackManager, object : FacebookCallback<Sharer.Result> {
            override fun onSuccess(result: Sharer.Result) {
                Timber.tag("TAG_SHARE").d("share message success [postId : ${result?.postId}].")

            }

            override fun onCancel() {
            }

            override fun onError(error: FacebookException) {
            }
        })
        val shareLinkContentBuilder = ShareLinkContent.Builder()
            .setContentUrl(Uri.parse(url))
            .setQuote(quote)
        messengerDialog.show(shareLinkContentBuilder.build())
        dialog?.dismiss()
    }

    private fun createContentFacebook() {
        initShareFacebook()
        // When the SDK cannot present link content nothing is shared, but the sheet below is still
        // dismissed.
        if (ShareDialog.canShow(ShareLinkContent::class.java)) {
            val shareLinkContentBuilder = ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(url))
                .setQuote(quote)
            shareFacebookDialog.show(shareLinkContentBuilder.build())
        }
        dialog?.dismiss()
    }

    private fun initShareFacebook() {
        // Each call builds a new callback manager and dialog, and the callbacks only log.
        val callbackManager = CallbackManager.Factory.create()
        shareFacebookDialog = ShareDialog(requireActivity())
        shareFacebookDialog.registerCallback(
            callbackManager,
            object : FacebookCallback<Sharer.Result> {
                override fun onSuccess(result: Sharer.Result) {
                    Timber.tag("TAG_SHARE").d("share facebook success [postId : ${result?.postId}].")

                }

                override fun onCancel() {
                    Timber.tag("TAG_SHARE").d("share facebook cancel.")

                }

                override fun onError(error: FacebookException) {
                    Timber.tag("TAG_SHARE").d("share facebook error [message : ${error?.message}].")

                }

            })
    }

    /**
     * Both fields start empty, so an unset url or quote reaches the fragment as an empty string.
     */
    class Builder {
        var url: String = ""

        var quote: String = ""


        fun setUrlShare(url: String): Builder {
            this.url = url
            return this
        }


        fun setQuote(quote: String): Builder {
            this.quote = quote
            return this
        }

        fun build() = newInstance(this)
    }

    companion object {
        private const val BUNDLE_QUOTE = "BUNDLE_QUOTE"
        private const val BUNDLE_URL = "BUNDLE_URL"

        /**
         * These arguments are what onCreate reads on first creation, under the same keys that
         * onSaveInstanceState uses later.
         */
        fun newInstance(builder: Builder): ShareDialogFragment {
            val fragment = ShareDialogFragment()
            val args = Bundle()
            args.putString(BUNDLE_URL, builder.url)
            args.putString(BUNDLE_QUOTE, builder.quote)

            fragment.arguments = args
            return fragment
        }
    }
}
