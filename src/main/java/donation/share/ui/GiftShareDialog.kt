/*
 * Shows a dialog that previews a donation gift and lets the user share it. Builder collects the
 * title, writer text, anonymous flag, share URL and gift, and newInstance packs them into fragment
 * arguments. onCreateView copies those arguments into the activity-scoped DonationShareViewModel,
 * onViewCreated installs the bound view in the AlertDialog, and bindViews fills the share box from
 * that view model. Share posts the URL and screenshot path on the view model's event and
 * dismisses, and every dismissal notifies DonationProductViewModel. The window is sized by
 * orientation at view creation, at start and on configuration change.
 */
package donation.share.ui

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.donation.sendgift.DonationProductViewModel
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.donation.DonationProductSummaryItemDao
import com.ixvotix.apps.databinding.FragmentDonationShareGiftDialogBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class GiftShareDialog : AppCompatDialogFragment() {
    private lateinit var binding: FragmentDonationShareGiftDialogBinding
    /**
     * Both models are owned by the activity, so they are the same instances the activity and other
     * fragments see, and values written here outlive this dialog.
     */
    private val giftViewModel by viewModels<DonationProductViewModel>(ownerProducer = { requireActivity()}, factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    private val shareViewModel by viewModels<DonationShareViewModel>( ownerProducer = {requireActivity()}, factoryProducer = { requireActivity().defaultViewModelProviderFactory})

    private fun bindViews() {

        binding.ivClose.setOnClickListener(::onCloseClicked)
        // bindViews runs after readArguments, so the share box shows the values of this dialog's
        // arguments and the gift may be null.
        binding.componentDonationShareBox.setImageProduct(shareViewModel.itemDonationProductSummary)
        binding.componentDonationShareBox.setInfo(shareViewModel.tempTitle,shareViewModel.tempTextToWriter,shareViewModel.isAnonymous)
        binding.btnShare.setOnClickListener(::onShareClicked)

    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onShareClicked(view: View) {
        // The event is posted before dismiss, and the activity-scoped model keeps it after the
        // dialog is gone.
        shareViewModel.onOpenNewShareDialogList(shareViewModel.shareUrl,shareViewModel.screenShotPath)
        dismiss()
    }

    /**
     * Reads the fragment arguments, so keys must match newInstance. Missing
     * strings become empty, anonymous becomes false, and the gift may be null.
     */
    private fun readArguments(savedInstanceState: Bundle) {
        // Each key must match the one written in newInstance, or the default is read instead.
        shareViewModel.tempTitle = savedInstanceState.getString("BUNDLE_DONATION_TITLE","")
        shareViewModel.tempTextToWriter = savedInstanceState.getString("BUNDLE_DONATION_TEXT_TO_WRITER","")
        shareViewModel.isAnonymous = savedInstanceState.getBoolean("BUNDLE_DONATION_ANONYMOUS_CHECK",false)
        shareViewModel.shareUrl = savedInstanceState.getString("BUNDLE_DONATION_SHARE_URL","")
        shareViewModel.screenShotPath = savedInstanceState.getString("BUNDLE_DONATION_SCREEN_SHOT_PATH","")
        shareViewModel.itemDonationProductSummary = savedInstanceState.getParcelable(
            "BUNDLE_DONATION_SELECTED_GIFT")

    }

    private fun updateDialogLayout(configOrientation: Int) {
        // In landscape the dialog takes the full height and only the width its content needs. Any
        // other orientation, portrait for example, gives a full-width dialog as tall as its
        // content.
        if (configOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The safe calls make this a no-op while there is no dialog or window.
            dialog?.window?.setLayout(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.MATCH_PARENT

            )
            setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme)
        } else {
            dialog?.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateDialogLayout(newConfig.orientation)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog starts with no content. onViewCreated sets the bound view on it before
        // onStart shows it.
        return MaterialAlertDialogBuilder(requireContext()).create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDonationShareGiftDialogBinding.inflate(layoutInflater, container, false)
        // This is requested before the dialog is shown, because a window feature must be requested
        // before the window's content is installed.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // This sizes the window as soon as the view exists; onStart applies the size again once
        // the dialog is shown.
        updateDialogLayout(requireActivity().resources.configuration.orientation)

        // Nothing is saved to the state bundle, so the arguments are read on recreation too.
        readArguments(requireArguments())
        return binding.root
    }

    /**
     * This runs for close, share and back-press dismissals alike, so the gift model is told every
     * time.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        giftViewModel.onDismissBottomSheetDialog()
    }

    override fun onStart() {
        super.onStart()
        // super.onStart shows the dialog, so this size is applied to the shown window.
        updateDialogLayout(requireActivity().resources.configuration.orientation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the fragment is embedded rather than shown as a dialog, the casts are skipped and
        // the container holds the view. MaterialAlertDialogBuilder creates an AlertDialog, so the
        // casts hold.
        if (showsDialog) {
            (requireDialog() as AlertDialog).setView(binding.root)
            (requireDialog() as AlertDialog).setCanceledOnTouchOutside(false)
        }
        bindViews()
    }

    /**
     * Collects the dialog's inputs, starting from empty strings, false and a null gift. The
     * setters return the builder for chaining, and build hands it to newInstance.
     */
    class Builder {
        private var title: String = ""
        private var textToWriter: String = ""
        private var anonymous: Boolean = false
        private var shareUrl: String = ""
        private var imagePath: String = ""
        private var selectedGift: DonationProductSummaryItemDao? = null

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setTextToWriter(textToWriter: String): Builder {
            this.textToWriter = textToWriter
            return this
        }

        fun setAnonymous(anonymous: Boolean): Builder {
            this.anonymous = anonymous
            return this
        }

        fun setShareURL(shareUrl: String): Builder {
            this.shareUrl = shareUrl
            return this
        }

        fun getTitle(): String {
            return title
        }

        fun getTextToWriter(): String {
            return textToWriter
        }

        fun isAnonymous(): Boolean {
            return anonymous
        }

        fun getShareUrl(): String {
            return shareUrl
        }

        fun getImagePath(): String {
            return imagePath
        }

        fun setSelectedGift(selectedGift: DonationProductSummaryItemDao): Builder {
            this.selectedGift = selectedGift
            return this
        }

        fun getSelectedGift(): DonationProductSummaryItemDao? {
            return selectedGift
        }

        /**
         * Returns a new, unshown dialog whose arguments hold the builder's current values.
         */
        fun build(): GiftShareDialog {
            return newInstance(this)
        }
    }

    companion object {
        fun newInstance(builder: Builder): GiftShareDialog {
            // These values are stored as fragment arguments, which the fragment manager keeps
            // across recreation.
            val arguments = Bundle()

            arguments.putString("BUNDLE_DONATION_TITLE", builder.getTitle())
            arguments.putString("BUNDLE_DONATION_TEXT_TO_WRITER", builder.getTextToWriter())
            arguments.putBoolean("BUNDLE_DONATION_ANONYMOUS_CHECK", builder.isAnonymous())
            arguments.putString("BUNDLE_DONATION_SHARE_URL", builder.getShareUrl())
            arguments.putString("BUNDLE_DONATION_SCREEN_SHOT_PATH", builder.getImagePath())
            // The gift may be null here; readArguments then reads null back.
            arguments.putParcelable("BUNDLE_DONATION_SELECTED_GIFT", builder.getSelectedGift())

            return GiftShareDialog().apply { this.arguments = arguments }
        }
    }
}
