/*
 * Shows a dialog announcement with an optional title, description, thumbnail and up to two
 * buttons. The nested Builder collects the values, and newInstance copies them into the arguments
 * bundle. onCreate loads them into fields, from the arguments on first creation and from saved
 * state afterwards, and onCreateView inflates the layout and reveals only the parts with non-empty
 * text. Each button path ends in saveVersionAnnouncement, which stores versionAnnouncement in
 * shared preferences under "VERSION_ANNOUNCEMENT_SEEN" and dismisses the dialog. onStart resizes
 * the dialog window to suit the screen orientation.
 */
package com.ixvotix.apps.fragment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Point
import android.content.Intent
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

import app.drawable.DrawableTransitionOptions
import app.util.AppContextHolder
import app.util.ImageLoader
import com.ixvotix.apps.R
import com.ixvotix.apps.libraries.Navigator.AppNavigation

import timber.log.Timber

class AppAnnouncementNormalDialogFragment : DialogFragment() {

    /**
     * Content fields are filled by restoreInstanceState, using the same bundle keys that
     * newInstance and onSaveInstanceState write, so a key renamed in one place must be renamed in
     * all three.
     */
    private var title: String? = null
    private var description: String? = null
    private var url: String? = null
    private var textPositiveButton: String? = null
    private var linkPositiveButton: String? = null
    private var textNegativeButton: String? = null
    private var linkNegativeButton: String? = null
    private var thumb: String? = null
    /**
     * Stays 0 when the builder never set a version, because both newInstance and
     * restoreInstanceState fall back to 0.
     */
    private var versionAnnouncement: Int = 0
    /**
     * Both stay null until initInstances runs in onCreateView, so saveVersionAnnouncement skips
     * the write if it is reached before then.
     */
    private var mSharedPreferences: SharedPreferences? = null
    private var mEditor: SharedPreferences.Editor? = null

    private lateinit var tvTitle: TextView
    private lateinit var tvDescription: TextView
    private lateinit var layoutButtonHalf: LinearLayout
    private lateinit var btnHalfPositive: Button
    private lateinit var btnHalNegative: Button
    private lateinit var btnFullPositive: Button
    private lateinit var btnFullNegative: Button
    private lateinit var imgViewAnnouncement: ImageView

    /**
     * Each setter returns the same instance so calls can be chained, and any value left unset
     * reaches the bundle as null or 0.
     */
    class Builder {
        internal var title: String? = null
        internal var description: String? = null
        internal var url: String? = null
        internal var textPositiveButton: String? = null
        internal var linkPositiveButton: String? = null
        internal var textNegativeButton: String? = null
        internal var linkNegativeButton: String? = null
        internal var versionAnnouncement: Int = 0
        internal var thumb: String? = null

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

        /**
         * Only the text decides whether this button appears, while the link is read only by
         * checkOpenLink, which looks for "update" in it.
         */
        fun setPositiveButton(textPositiveButton: String?, linkPositiveButton: String?): Builder {
            this.textPositiveButton = textPositiveButton
            this.linkPositiveButton = linkPositiveButton
            return this
        }

        fun setNegativeButton(textNegativeButton: String?, linkNegativeButton: String?): Builder {
            this.textNegativeButton = textNegativeButton
            this.linkNegativeButton = linkNegativeButton
            return this
        }

        fun setVersionAnnouncement(versionAnnouncement: Int): Builder {
            this.versionAnnouncement = versionAnnouncement
            return this
        }

        fun setThumb(thumb: String?): Builder {
            this.thumb = thumb
            return this
        }

        /**
         * Goes through newInstance so that the values travel in the arguments bundle instead of
         * being passed to a constructor.
         */
        fun build(): AppAnnouncementNormalDialogFragment {
            return AppAnnouncementNormalDialogFragment.newInstance(this)
        }
    }

    companion object {

        /**
         * The values travel as fragment arguments, so a recreated fragment can read them again
         * after being built with no constructor parameters.
         */
        fun newInstance(builder: Builder): AppAnnouncementNormalDialogFragment {
            val fragment = AppAnnouncementNormalDialogFragment()
            val bundle = Bundle()
            bundle.putString("BUNDLE_TITLE", builder.title)
            bundle.putString("BUNDLE_DESCRIPTION", builder.description)
            bundle.putString("BUNDLE_URL", builder.url)
            bundle.putString("BUNDLE_THUMB", builder.thumb)
            bundle.putString("BUNDLE_TEXT_POSITIVE_BUTTON", builder.textPositiveButton)
            bundle.putString("BUNDLE_LINK_POSITIVE_BUTTON", builder.linkPositiveButton)
            bundle.putString("BUNDLE_TEXT_NEGATIVE_BUTTON", builder.textNegativeButton)
            bundle.putString("BUNDLE_LINK_NEGATIVE_BUTTON", builder.linkNegativeButton)
            bundle.putInt("BUNDLE_VERSION_ANNOUNCEMENT", builder.versionAnnouncement)
            fragment.arguments = bundle
            fragment.retainInstance = true
            // Passing 0 as the theme keeps the default dialog theme and only removes the title
            // area.
            fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new fragment has no saved state, so it reads the arguments, and requireArguments
        // throws if the fragment was not made through newInstance. After recreation it reads the
        // bundle written by onSaveInstanceState instead.
        if (savedInstanceState == null) {
            restoreInstanceState(this.requireArguments())
        } else {
            restoreInstanceState(savedInstanceState)
        }
    }

    /**
     * Writes the same nine keys that restoreInstanceState reads, so fields survive recreation even
     * when no arguments are available.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("BUNDLE_TITLE", title)
        outState.putString("BUNDLE_DESCRIPTION", description)
        outState.putString("BUNDLE_URL", url)
        outState.putString("BUNDLE_THUMB", thumb)
        outState.putString("BUNDLE_TEXT_POSITIVE_BUTTON", textPositiveButton)
        outState.putString("BUNDLE_LINK_POSITIVE_BUTTON", linkPositiveButton)
        outState.putString("BUNDLE_TEXT_NEGATIVE_BUTTON", textNegativeButton)
        outState.putString("BUNDLE_LINK_NEGATIVE_BUTTON", linkNegativeButton)
        outState.putInt("BUNDLE_VERSION_ANNOUNCEMENT", versionAnnouncement)
    }

    /**
     * A missing key leaves its string field null and the version at 0.
     */
    private fun restoreInstanceState(savedInstanceState: Bundle) {
        this.title = savedInstanceState.getString("BUNDLE_TITLE", null)
        this.description = savedInstanceState.getString("BUNDLE_DESCRIPTION", null)
        this.url = savedInstanceState.getString("BUNDLE_URL", null)
        this.thumb = savedInstanceState.getString("BUNDLE_THUMB", null)
        this.textPositiveButton = savedInstanceState.getString("BUNDLE_TEXT_POSITIVE_BUTTON", null)
        this.linkPositiveButton = savedInstanceState.getString("BUNDLE_LINK_POSITIVE_BUTTON", null)
        this.textNegativeButton = savedInstanceState.getString("BUNDLE_TEXT_NEGATIVE_BUTTON", null)
        this.linkNegativeButton = savedInstanceState.getString("BUNDLE_LINK_NEGATIVE_BUTTON", null)
        this.versionAnnouncement = savedInstanceState.getInt("BUNDLE_VERSION_ANNOUNCEMENT", 0)
    }

    /**
     * initInstances reads the fields already set in onCreate, because setUpView decides visibility
     * from them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_app_announcement_normal_dialog, container, false)
        initInstances(rootView)
        retainInstance = true
        isCancelable = true
        return rootView
    }

    override fun onStart() {
        super.onStart()
        setWidthLandScape()
    }

    /**
     * When the instance is retained and a dialog exists, its dismiss message is cleared before the
     * base class tears down the view.
     */
    override fun onDestroyView() {
        if (retainInstance && dialog != null) {
            dialog!!.setDismissMessage(null)
        }
        super.onDestroyView()
    }

    private fun initInstances(rootView: View) {
        // Preferences come from AppContextHolder's context rather than the fragment's, in the private
        // file "PREF_APP_ANNOUNCEMENT".
        val mContext = AppContextHolder.getInstance().context
        mSharedPreferences = mContext.getSharedPreferences("PREF_APP_ANNOUNCEMENT", Context.MODE_PRIVATE)
        // A single editor is created per view and reused by every saveVersionAnnouncement call.
        mEditor = mSharedPreferences!!.edit()

        tvTitle = rootView.findViewById(R.id.tvTitle)
        tvDescription = rootView.findViewById(R.id.tvDescription)
        layoutButtonHalf = rootView.findViewById(R.id.layoutButtonHalf)
        btnHalfPositive = rootView.findViewById(R.id.btnHalfPositive)
        btnHalNegative = rootView.findViewById(R.id.btnHalfNegative)
        btnFullPositive = rootView.findViewById(R.id.btnFullPositive)
        btnFullNegative = rootView.findViewById(R.id.btnFullNegative)
        imgViewAnnouncement = rootView.findViewById(R.id.imgViewAnnouncement)

        setUpView()
    }

    private fun setUpView() {
        // A null or empty value leaves its view with the visibility set in the layout, so nothing
        // is hidden explicitly here.
        if (!title.isNullOrEmpty()) {
            tvTitle.text = title
            tvTitle.visibility = View.VISIBLE
        }

        if (!description.isNullOrEmpty()) {
            tvDescription.text = description
            tvDescription.visibility = View.VISIBLE
        }

        if (!thumb.isNullOrEmpty()) {
            imgViewAnnouncement.visibility = View.VISIBLE
            ImageLoader.getInstance().loadTransition(thumb, imgViewAnnouncement, DrawableTransitionOptions().crossFade())
        }

        // Chooses one button layout. With both texts, for example "Update" and "Later", the
        // half-width pair is shown. With only "Update", the full positive button is shown, and
        // with only "Later", the full negative button. With neither text, every button and the
        // half layout are set to GONE.
        if (!textPositiveButton.isNullOrEmpty() && !textNegativeButton.isNullOrEmpty()) {
            //  Half Button
            btnHalfPositive.text = textPositiveButton
            btnHalNegative.text = textNegativeButton

            btnHalfPositive.visibility = View.VISIBLE
            btnHalNegative.visibility = View.VISIBLE
            layoutButtonHalf.visibility = View.VISIBLE

            // The positive button tries to open a link before recording the version, while the
            // negative button only records it and dismisses.
            btnHalfPositive.setOnClickListener { checkOpenLink() }
            btnHalNegative.setOnClickListener { saveVersionAnnouncement() }

        } else if (!textPositiveButton.isNullOrEmpty()) {
            //  Full Button
            btnFullPositive.text = textPositiveButton
            btnFullPositive.visibility = View.VISIBLE
            btnFullPositive.setOnClickListener { checkOpenLink() }

        } else if (!textNegativeButton.isNullOrEmpty()) {
            //  Full Button
            btnFullNegative.text = textNegativeButton
            btnFullNegative.visibility = View.VISIBLE
            btnFullNegative.setOnClickListener { saveVersionAnnouncement() }

        } else {
            Timber.d("Hide Button.")
            btnHalfPositive.visibility = View.GONE
            btnHalNegative.visibility = View.GONE
            layoutButtonHalf.visibility = View.GONE
            btnFullPositive.visibility = View.GONE
            btnFullNegative.visibility = View.GONE
        }

    }

    /**
     * A positive link such as "force-update" contains "update" and opens the store listing. Any
     * other link, including null, falls through to navigating with url, not with the link itself.
     */
    private fun checkOpenLink() {
        if (linkPositiveButton?.contains("update") == true) {
            openGooglePlayStore()
        } else {
            // isValidUrl returns false for a null or malformed url, and then nothing opens but the
            // version is still saved.
            if (URLUtil.isValidUrl(url)) {
                try {
                    // Navigation failures, including a null result from to(99) that triggers the
                    // !!, are caught and printed so the dialog can still be dismissed.
                    val concrete = AppNavigation.getInstance().from(activity).to(99)
                    concrete!!.with("url", url).start()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Runs whichever branch was taken and even after a caught failure, so pressing the
        // positive button always records the version and closes the dialog.
        saveVersionAnnouncement()
    }

    /**
     * Commits a plain add transaction, and any exception from it, such as a commit after the state
     * was saved, is logged and swallowed instead of crashing the caller.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    /**
     * Runs from onStart, where the dialog window exists. The isAdded check skips the work when the
     * fragment is detached.
     */
    private fun setWidthLandScape() {
        if (!isAdded) return

        val orientation = this.getResources().getConfiguration().orientation

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {

            val mScreenSize = Point()
            requireActivity().windowManager.defaultDisplay.getSize(mScreenSize)

            val params = this.dialog!!.window!!.getAttributes()
            // In landscape the width is set to 70% of the display width, so a 2000 px wide screen
            // gives a 1400 px dialog.
            params.width = (mScreenSize.x * 0.70).toInt()
            this.dialog!!.window!!.setAttributes(params)

        } else { // In portrait
            // In portrait the width goes back to wrap content, which undoes a landscape width left
            // over after rotation.
            val params = this.dialog!!.window!!.getAttributes()
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            this.dialog!!.window!!.setAttributes(params)
        }
    }

    /**
     * apply() writes to disk in the background, and dismiss() runs even when mEditor is null, so
     * the dialog closes with or without the write.
     */
    private fun saveVersionAnnouncement() {
        mEditor?.apply {
            putInt("VERSION_ANNOUNCEMENT_SEEN", versionAnnouncement)
            apply()
        }

        dismiss()
    }

    /**
     * Tries the market: scheme first, and if no activity handles it, opens the same listing
     * through the https store URL.
     */
    private fun openGooglePlayStore() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.ixvotix.apps")))
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + "com.ixvotix.apps"))
            )
        }

    }

}
