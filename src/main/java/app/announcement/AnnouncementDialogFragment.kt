/*
 * Shows an announcement as a dialog with an optional title, description, thumbnail and up to two
 * buttons, and records the announcement's version in private shared preferences when a button
 * closes it. Content is set on the nested Builder, copied into the fragment arguments by
 * newInstance, read back into fields in onCreate, and written again in onSaveInstanceState under
 * the same keys. onCreateView inflates the layout and bindViews finds the views and opens the
 * preferences, then setUpView decides which controls are visible and wires their clicks. onStart
 * sizes the window by orientation, and the show override adds the fragment in its own transaction,
 * logging failures instead of throwing.
 */
package app.announcement

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.SharedPreferences
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.util.AppContextHolder
import app.util.ImageLoader
import com.ixvotix.apps.R
import navigation.NavigationManager
import timber.log.Timber

class AnnouncementDialogFragment : DialogFragment() {

    private lateinit var titleView: TextView
    private lateinit var descriptionView: TextView
    private lateinit var halfButtonLayout: LinearLayout
    private lateinit var halfPositiveButton: Button
    private lateinit var halfNegativeButton: Button
    private lateinit var fullPositiveButton: Button
    private lateinit var fullNegativeButton: Button
    private lateinit var announcementImage: ImageView

    /**
     * These content fields mirror the Builder's and are filled only by readArguments, so they stay
     * null, or 0 for the version, until onCreate has run.
     */
    private var title: String? = null
    private var description: String? = null
    private var url: String? = null
    private var thumb: String? = null
    private var positiveText: String? = null
    private var positiveLink: String? = null
    private var negativeText: String? = null
    private var negativeLink: String? = null
    /**
     * The value stored as seen when a button closes the dialog; it is 0 whenever the Builder never
     * set it.
     */
    private var versionAnnouncement = 0

    private lateinit var prefs: SharedPreferences
    /**
     * Created in bindViews; the safe calls in saveSeenAndDismiss do nothing if it was never
     * created.
     */
    private var prefsEditor: SharedPreferences.Editor? = null


    companion object Factory {

        /**
         * Each Builder value goes under the same key that readArguments and onSaveInstanceState
         * use, so the three places must match; a renamed key in one of them reads back as null or
         * 0.
         */
        fun newInstance(builder: Builder): AnnouncementDialogFragment {
            val fragment = AnnouncementDialogFragment()
            val bundle = Bundle().apply {
                putString("BUNDLE_TITLE", builder.getTitle())
                putString("BUNDLE_DESCRIPTION", builder.getDescription())
                putString("BUNDLE_URL", builder.getUrl())
                putString("BUNDLE_THUMB", builder.getThumb())
                putString("BUNDLE_TEXT_POSITIVE_BUTTON", builder.getTextPositiveButton())
                putString("BUNDLE_LINK_POSITIVE_BUTTON", builder.getLinkPositiveButton())
                putString("BUNDLE_TEXT_NEGATIVE_BUTTON", builder.getTextNegativeButton())
                putString("BUNDLE_LINK_NEGATIVE_BUTTON", builder.getLinkNegativeButton())
                putInt("BUNDLE_VERSION_ANNOUNCEMENT", builder.getVersionAnnouncement())
            }

            fragment.arguments = bundle
            fragment.retainInstance = true
            fragment.setStyle(STYLE_NO_TITLE, 0)
            return fragment
        }

    }


    /**
     * Must finish before setUpView, because the click listeners set there use these lateinit views
     * and the editor opened here.
     */
    @SuppressLint("CommitPrefEdits")
    private fun bindViews(rootView: View) {
        prefs = AppContextHolder.getInstance().context.getSharedPreferences("PREF_APP_ANNOUNCEMENT", Context.MODE_PRIVATE)
        prefsEditor = prefs.edit()

        titleView = rootView.findViewById(R.id.tvTitle)
        descriptionView = rootView.findViewById(R.id.tvDescription)

        // Button half
        halfButtonLayout = rootView.findViewById(R.id.layoutButtonHalf)
        halfPositiveButton = rootView.findViewById(R.id.btnHalfPositive)
        halfNegativeButton = rootView.findViewById(R.id.btnHalfNegative)

        // Button full
        fullPositiveButton = rootView.findViewById(R.id.btnFullPositive)
        fullNegativeButton = rootView.findViewById(R.id.btnFullNegative)

        announcementImage = rootView.findViewById(R.id.imgViewAnnouncement)

        setUpView()

    }

    /**
     * Each text or image is shown only when non-empty; otherwise the view keeps the visibility the
     * layout gives it. Buttons follow the texts: positive "Update" with negative "Later" shows the
     * half-width pair; only "Update" shows the full positive button; only "Later" shows the full
     * negative one; neither hides all five button views.
     */
    private fun setUpView() {

        title.takeIf { !it.isNullOrEmpty() }?.let {
            titleView.text = it
            titleView.visibility = View.VISIBLE
        }

        description.takeIf { !it.isNullOrEmpty() }?.let {
            descriptionView.text = it
            descriptionView.visibility = View.VISIBLE
        }

        thumb.takeIf { !it.isNullOrEmpty() }?.let {
            announcementImage.visibility = View.VISIBLE
            // The field thumb, already known to be non-empty here, is loaded into the image with a
            // cross-fade.
            ImageLoader.getInstance().loadTransition(thumb, announcementImage, app.drawable.DrawableTransitionOptions().crossFade())
        }

        // case show [halfPositive + halfNegative]
        if (!positiveText.isNullOrEmpty() && !negativeText.isNullOrEmpty()) {
            halfPositiveButton.text = positiveText
            halfNegativeButton.text = negativeText
            halfPositiveButton.visibility = View.VISIBLE
            halfNegativeButton.visibility = View.VISIBLE
            halfButtonLayout.visibility = View.VISIBLE

            halfPositiveButton.setOnClickListener { onPositiveClicked() }
            // Negative buttons only record the version and close; the negative link is not read on
            // this path.
            halfNegativeButton.setOnClickListener { saveSeenAndDismiss() }

            // case show [fullPositive]
        } else if (!positiveText.isNullOrEmpty()) {
            fullPositiveButton.text = positiveText
            fullPositiveButton.visibility = View.VISIBLE
            fullPositiveButton.setOnClickListener { onPositiveClicked() }

            // case show [fullNegative]
        } else if (!negativeText.isNullOrEmpty()) {
            fullNegativeButton.text = negativeText
            fullNegativeButton.visibility = View.VISIBLE
            fullNegativeButton.setOnClickListener { saveSeenAndDismiss() }

            // case show none Button
        } else {
            // With no buttons, the dialog can only be closed by cancelling, which does not call
            // saveSeenAndDismiss, so the version is not recorded.
            Timber.d("Hide Button.")
            halfPositiveButton.visibility = View.GONE
            halfNegativeButton.visibility = View.GONE
            halfButtonLayout.visibility = View.GONE
            fullPositiveButton.visibility = View.GONE
            fullNegativeButton.visibility = View.GONE
        }

    }

    /**
     * A positive link containing "update" anywhere, for example "force-update", opens the store;
     * otherwise a valid url is opened through the navigator. Navigation errors are caught and
     * printed, so the version is still saved and the dialog still closes in every case.
     */
    private fun onPositiveClicked() {
        if (positiveLink?.contains("update") == true) {
            openPlayStore()
        } else if (URLUtil.isValidUrl(url)) {
            try {
                NavigationManager.getInstance().from(activity).to(99).with("url", url).start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        saveSeenAndDismiss()
    }

    private fun saveSeenAndDismiss() {
        // Overwrites any earlier stored version and writes asynchronously with apply before the
        // dialog is dismissed.
        prefsEditor?.putInt("VERSION_ANNOUNCEMENT_SEEN", versionAnnouncement)
        prefsEditor?.apply()
        dismiss()
    }

    /**
     * Tries the market scheme first; if no activity can handle it, the https store page is opened
     * instead, and that second start is not caught.
     */
    private fun openPlayStore() {
        val appPackageName = "com.example.app"

        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
        } catch (ex: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
        }

    }

    /**
     * Keys that are missing yield null strings and a version of 0.
     */
    private fun readArguments(bundle: Bundle) {
        title = bundle.getString("BUNDLE_TITLE", null)
        description = bundle.getString("BUNDLE_DESCRIPTION", null)
        url = bundle.getString("BUNDLE_URL", null)
        thumb = bundle.getString("BUNDLE_THUMB", null)
        positiveText = bundle.getString("BUNDLE_TEXT_POSITIVE_BUTTON", null)
        positiveLink = bundle.getString("BUNDLE_LINK_POSITIVE_BUTTON", null)
        negativeText = bundle.getString("BUNDLE_TEXT_NEGATIVE_BUTTON", null)
        negativeLink = bundle.getString("BUNDLE_LINK_NEGATIVE_BUTTON", null)
        versionAnnouncement = bundle.getInt("BUNDLE_VERSION_ANNOUNCEMENT", 0)
    }

    /**
     * On first creation the values come from the arguments set by newInstance, and
     * requireArguments throws if there are none; after recreation they come from the state saved
     * under the same keys.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val bundle = requireArguments()
            readArguments(bundle)
        } else {
            readArguments(savedInstanceState)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout to use as dialog or embedded fragment
        @SuppressLint("InflateParams") val rootView = inflater.inflate(R.layout.fragment_app_announcement_normal_dialog, container, false)
        bindViews(rootView)

        retainInstance = true
        // Cancelable means back press or an outside touch closes the dialog without going through
        // saveSeenAndDismiss.
        isCancelable = true
        return rootView
    }

    override fun onDestroyView() {
        // For a retained instance the dismiss message is cleared before the view is torn down, so
        // destroying the old dialog on a configuration change does not deliver a dismissal to the
        // fragment that outlives it.
        if (dialog != null && retainInstance) {
            dialog!!.setDismissMessage(null)
        }

        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString("BUNDLE_TITLE", title)
        outState.putString("BUNDLE_DESCRIPTION", description)
        outState.putString("BUNDLE_URL", url)
        outState.putString("BUNDLE_THUMB", thumb)
        outState.putString("BUNDLE_TEXT_POSITIVE_BUTTON", positiveText)
        outState.putString("BUNDLE_LINK_POSITIVE_BUTTON", positiveLink)
        outState.putString("BUNDLE_TEXT_NEGATIVE_BUTTON", negativeText)
        outState.putString("BUNDLE_LINK_NEGATIVE_BUTTON", negativeLink)
        outState.putInt("BUNDLE_VERSION_ANNOUNCEMENT", versionAnnouncement)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, when the dialog window exists, so after a rotation the width is set
        // again for the new orientation.
        updateDialogWidth()
    }

    // Landscape: 70% of the screen width; otherwise wrap content
    private fun updateDialogWidth() {
        // requireActivity and resources need an attached fragment, so a detached one returns
        // without changes.
        if (!isAdded) return

        val orientation = this.resources.configuration.orientation
        when (orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                val defaultDisplay = requireActivity().windowManager.defaultDisplay
                val size = Point()
                defaultDisplay.getSize(size)
                val width = size.x

                val params = dialog?.window!!.attributes
                // A 1920 px wide display gives 1920 × 0.7 = 1344 px of width.
                params.width = (width * 0.7).toInt()
                dialog?.window!!.attributes = params
            }
            else -> {
                val params = dialog?.window!!.attributes
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                dialog?.window!!.attributes = params
            }
        }
    }

    /**
     * A mutable chain of setters, each returning the same builder; anything not set stays null, or
     * 0 for the version.
     */
    class Builder {

        private var title: String? = null
        private var description: String? = null
        private var url: String? = null
        private var thumb: String? = null
        private var positiveText: String? = null
        private var positiveLink: String? = null
        private var negativeText: String? = null
        private var negativeLink: String? = null
        private var versionAnnouncement = 0

        internal fun getTitle(): String? = this.title

        internal fun getDescription(): String? = this.description

        internal fun getUrl(): String? = this.url

        internal fun getThumb(): String? = this.thumb

        internal fun getTextPositiveButton(): String? = this.positiveText

        internal fun getLinkPositiveButton(): String? = this.positiveLink

        internal fun getTextNegativeButton(): String? = this.negativeText

        internal fun getLinkNegativeButton(): String? = this.negativeLink

        internal fun getVersionAnnouncement(): Int = this.versionAnnouncement

        /**
         * The values are copied into the arguments Bundle at this point, so setter calls made
         * after build do not change the fragment that was built.
         */
        fun build(): AnnouncementDialogFragment = AnnouncementDialogFragment.newInstance(builder = this)

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setDescription(description: String?): Builder {
            this.description = description
            return this
        }

        fun setUrl(url: String?): Builder {
            this.url = url
            return this
        }

        fun setThumb(thumb: String?): Builder {
            this.thumb = thumb
            return this
        }

        /**
         * Only a check for "update" in this link decides the positive action; the page opened
         * otherwise comes from setUpUrl's value, not from this link.
         */
        fun setPositiveButton(text: String?, url: String?): Builder {
            this.positiveText = text
            this.positiveLink = url
            return this
        }

        fun setNegativeButton(text: String?, url: String?): Builder {
            this.negativeText = text
            this.negativeLink = url
            return this
        }

        fun setVersionAnnouncement(version: Int): Builder {
            this.versionAnnouncement = version
            return this
        }

    }

    /**
     * Adds the fragment with a plain commit; an exception, such as committing after the activity's
     * state was saved, is logged, and the dialog simply does not appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val lTransaction = manager.beginTransaction()
            lTransaction.add(this, tag)
            lTransaction.commit()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

}
