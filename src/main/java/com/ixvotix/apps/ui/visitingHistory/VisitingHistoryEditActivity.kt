/*
 * Screen that hosts the history edit fragment under a toolbar acting as the action bar, with an up
 * button. Tapping anywhere on the toolbar opens a confirmation dialog. Confirming dismisses the
 * dialog and asks this activity's VisitingHistoryViewModel to delete all visiting history.
 * Cancelling only dismisses the dialog.
 */
package com.ixvotix.apps.ui.visitingHistory

import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import app.ui.ThemeStyles
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ActivityVisitingHistoryEditBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class VisitingHistoryEditActivity : VisitingHistoryEditActivityHiltBase() {

    private lateinit var toolbar: Toolbar
    private val viewModel: VisitingHistoryViewModel by viewModels()
    private lateinit var binding: ActivityVisitingHistoryEditBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and before inflation, so every view inflated
        // below picks it up.
        setTheme(ThemeStyles.instance.themeTransitionStyle)
        super.onCreate(savedInstanceState)

        binding = ActivityVisitingHistoryEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        // setupToolbar must run first because toolbar is lateinit and reading it earlier would
        // throw.
        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setTitle(R.string.visiting_history_edit_title)
        }

        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate in contentContainer.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.contentContainer, VisitingHistoryEditFragment.newInstance())
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle back button
        if (item.itemId == android.R.id.home) {
            // The up arrow behaves exactly like the system back action.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupToolbar() {
        toolbar = binding.visitingHistoryToolbar
        // The listener sits on the whole toolbar, not on a menu item, so any tap on it starts the
        // delete-all confirmation.
        toolbar.setOnClickListener(::onToolbarClick)
    }

    private fun onToolbarClick(view: View) {
        showDeleteConfirmDialog()
    }

    private fun showDeleteConfirmDialog() {
        MaterialAlertDialogBuilder(this).apply {
            setTitle(getText(R.string.confirm_delete_title))
            setMessage(getText(R.string.confirm_delete_all_visiting_history))

            setPositiveButton(getText(R.string.text_action_delete), ::onDeleteConfirmed)
            setNegativeButton(getText(R.string.cancel), ::onDeleteCancelled)
            show()
        }
    }

    private fun onDeleteConfirmed(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
        // The first access creates the view model. The deletion then runs in viewModelScope, so it
        // continues after the dialog closes, and its result is published on
        // eventDeleteVisitingHistory.
        viewModel.deleteAllVisitingHistory()
    }

    private fun onDeleteCancelled(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }
}
