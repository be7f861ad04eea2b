/*
 * Shows the screen for creating or editing a collection. onCreate applies the theme, installs the
 * toolbar as the action bar, copies any intent extras into CollectionViewModel, and adds
 * CreateCollectionFragment only on a fresh start. It then picks the title from the collection id.
 * Key presses are not handled here; they are reported to EventViewModel through setKeyDown.
 */
package com.ixvotix.apps.ui.collection

import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ActivityCreateCollectionBinding
import com.ixvotix.apps.ui.novelcommon.EventViewModel
import app.ui.ThemeStyles

class CreateCollectionActivity : CreateCollectionActivityBase() {

    private lateinit var binding : ActivityCreateCollectionBinding
    private lateinit var actionbar : ActionBar

    /**
     * Both view models are scoped to this activity, so their values survive configuration changes
     * such as rotation.
     */
    private val collectionViewModel by viewModels<CollectionViewModel>()
    private val eventViewModel by viewModels<EventViewModel>()

    /**
     * Reads actionbar, so it must run only after onCreate has set up the toolbar. An id of length
     * 0 gives the create title, and any non-empty id gives the edit title.
     */
    private fun updateTitle() {
        // No collection id yet means a new collection is being created
        val createCollection =
                (collectionViewModel.collectionId.length == 0)
        if (createCollection)
            actionbar.title = getString(R.string.create_collection)
        else
            actionbar.title = getString(R.string.edit_collection)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the theme is in place before any view is inflated.
        setTheme(ThemeStyles.appThemeStyle)
        super.onCreate(savedInstanceState)
        binding = ActivityCreateCollectionBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.let { actionBar ->
            actionbar = actionBar
            actionbar.setDisplayShowTitleEnabled(true)
            actionbar.setDisplayHomeAsUpEnabled(true)
            actionbar.setHomeButtonEnabled(true)
        }

        val extras = intent.extras
        if (extras != null) {
            // Each missing extra falls back to an empty string, or to false for isHidden. A launch
            // without an id is therefore treated as a new collection by updateTitle.
            collectionViewModel.collectionId = extras.getString("com.ixvotix.apps.EXTRA_COLLECTION_ID", "")
            collectionViewModel.collectionTitle = extras.getString("com.ixvotix.apps.EXTRA_COLLECTION_TITLE", "")
            collectionViewModel.collectionDescription = extras.getString("com.ixvotix.apps.EXTRA_COLLECTION_DESCRIPTION", "")
            collectionViewModel.collectionImageData = extras.getString("com.ixvotix.apps.EXTRA_COLLECTION_IMAGE_URL", "")
            collectionViewModel.isHidden = extras.getBoolean("com.ixvotix.apps.EXTRA_COLLECTION_HIDDEN", false)
            collectionViewModel.selectedNovelToSave = extras.getString("com.ixvotix.apps.EXTRA_COLLECTION_NOVEL_ID", "")
        }

        // After recreation the fragment manager restores the fragment itself, and adding it again
        // would stack a second copy in contentContainer.
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.contentContainer, CreateCollectionFragment.newInstance())
                    .commit()
        }

        updateTitle()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        when {
            // Every key press except delete is flagged on eventViewModel, and all but system keys other
            // than back are consumed. Delete, those system keys and other actions go to the default
            // handling; back is left to the flag, which the fragment handles as a back press.
            event?.action == KeyEvent.ACTION_DOWN && keyCode != KeyEvent.KEYCODE_DEL -> {

                eventViewModel.setKeyDown(true)

                // Volume up is a system key, so it goes to the default handling. Back or a letter
                // key returns true and stops there.
                return if (event?.isSystem == true && keyCode != KeyEvent.KEYCODE_BACK) super.onKeyDown(keyCode, event) else true
            }
            else -> return super.onKeyDown(keyCode, event)
        }

    }
}
