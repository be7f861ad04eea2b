/*
 * Shows the bookmark editing screen. onCreate applies a theme, inflates the view binding, makes
 * the toolbar the action bar with an up arrow, and adds BookmarkEditFragment into
 * contentContainer. A toolbar tap opens a confirmation dialog: its positive button calls
 * deleteAllBookmark on the view model, and its negative button only dismisses it.
 */
package com.ixvotix.apps.ui.bookmark

import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import app.activity.BaseActivity
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ActivityEditBookmarkBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.ThemeStyles

class BookmarkEditActivity : BaseActivity() {
    /**
     * Scoped to this activity by viewModels(), so it survives configuration changes such as
     * rotation.
     */
    private val viewModel: BookmarkViewModel by viewModels()

    private lateinit var binding: ActivityEditBookmarkBinding
    private lateinit var bookmarkToolbar: Toolbar

    private fun setupToolbar() {
        bookmarkToolbar = binding.bookmarkToolbar
        // Tapping the toolbar asks whether to delete all bookmarks
        bookmarkToolbar.setOnClickListener(this::onToolbarClick)
    }

    private fun onToolbarClick(view: View) {
        showDeleteConfirmDialog()
    }

    private fun showDeleteConfirmDialog() {
        val dialog = MaterialAlertDialogBuilder(this)
            .setTitle(getText(R.string.confirm_delete_title))
            .setMessage(getText(R.string.confirm_delete_all))
            .setPositiveButton(getText(R.string.delete)) { di, i -> confirmDelete(di, i) }
            .setNegativeButton(getText(R.string.cancel)) { di, i -> cancelDelete(di, i) }
        dialog.show()
    }

    private fun confirmDelete(di: DialogInterface, i: Int) {
        di.dismiss()
        viewModel.deleteAllBookmark()
    }

    private fun cancelDelete(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate and inflation so the inflated views use this theme.
        setTheme(ThemeStyles.themeTransitionStyle)

        super.onCreate(savedInstanceState)
        binding = ActivityEditBookmarkBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before setSupportActionBar, which reads the lateinit bookmarkToolbar this
        // assigns; the reverse order would throw.
        setupToolbar()
        setSupportActionBar(bookmarkToolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setTitle(R.string.edit_bookmark_title)
        }

        // After recreation the fragment manager restores the earlier fragment itself, so adding
        // one again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.contentContainer, BookmarkEditFragment.newInstance())
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in onCreate reports this id and is handled as back.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
