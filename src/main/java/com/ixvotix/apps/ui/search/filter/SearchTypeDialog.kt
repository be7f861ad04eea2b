/*
 * Shows a bottom sheet in which the user picks novel, ebook or collection search. It gets the
 * FilterSearchViewModel from its activity, so the choice made here reaches other fragments on the
 * same activity. On creation, the radio group is set to the view model's current type. Confirm
 * passes the checked option to setSearchType and then dismisses; close dismisses without changing
 * anything.
 */
package com.ixvotix.apps.ui.search.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.searchHistory.SearchType
import com.ixvotix.apps.databinding.LayoutSelecteSearchTypeDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber

class SearchTypeDialog : BottomSheetDialogFragment() {

    private lateinit var binding: LayoutSelecteSearchTypeDialogBinding
    /**
     * Renames the JVM getter of this property, since otherwise it would clash with the private
     * getViewModel() function.
     */
    @get:JvmName("viewModelDelegate")
    private val viewModel: FilterSearchViewModel by activityViewModels()
    /**
     * Reads binding, so it may run only after onCreateView has assigned it. A type with no
     * matching branch leaves no radio button checked.
     */
    private fun initInstances() {
        when (getViewModel().getType()) {
            SearchType.NOVEL -> {
                binding.radioGroup.check(R.id.radioNovelType)
            }
            SearchType.EBOOK -> {
                binding.radioGroup.check(R.id.radioEbookType)
            }
            SearchType.COLLECTION -> {
                binding.radioGroup.check(R.id.radioCollectionType)
            }
            else -> {
                /* no op */
            }
        }
        binding.ivClose.setOnClickListener {
            onCancelClick(this, it)
        }

        binding.buttonConfirm.setOnClickListener {
            onConfirmClick(this, it)
        }
    }

    private fun getViewModel() = viewModel

    private fun handleArguments(bundle: Bundle) {}

    /**
     * requireArguments throws if the arguments are null. Creating the dialog through newInstance
     * always sets a Bundle, which avoids that.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            requireArguments().let { bundle ->
                handleArguments(bundle)
            }
        } else {
            savedInstanceState.let { bundle ->
                handleArguments(bundle)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own layoutInflater with no parent, not the inflater and container
        // passed in.
        binding = LayoutSelecteSearchTypeDialogBinding.inflate(layoutInflater)
        initInstances()
        return binding.root
    }

    // Commits a transaction that adds this dialog on the given manager; failures are logged
    override fun show(manager: FragmentManager, tag: String?) {
        // Calling commit after the manager has saved its state throws. The exception is caught, so
        // the dialog is simply not shown and the app does not crash.
        try {
            manager.beginTransaction().apply {
                add(this@SearchTypeDialog, tag)
                this.commit()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * build only delegates to newInstance, so dialogs from either path are set up the same way.
     */
    class Builder {
        fun build(): SearchTypeDialog {
            return SearchTypeDialog.newInstance()
        }
    }

    companion object {

        fun newInstance(): SearchTypeDialog {
            val dialog = SearchTypeDialog()
            val bundle = Bundle()
            dialog.arguments = bundle
            return dialog
        }

    }

    private fun onCancelClick(dialog: SearchTypeDialog, it: View?) {
        dialog.dismiss()
    }

    /**
     * When no radio button is checked, or the id is unknown, the search type falls back to NOVEL.
     * The view model is updated before dismiss, so its events are already posted when the sheet
     * closes.
     */
    private fun onConfirmClick(dialog: SearchTypeDialog, it: View?) {
        when (dialog.binding.radioGroup.checkedRadioButtonId) {
            R.id.radioCollectionType -> {
                dialog.getViewModel().setSearchType(SearchType.COLLECTION)
            }
            R.id.radioEbookType -> {
                dialog.getViewModel().setSearchType(SearchType.EBOOK)
            }
            R.id.radioNovelType -> {
                dialog.getViewModel().setSearchType(SearchType.NOVEL)
            }
            else -> {
                dialog.getViewModel().setSearchType(SearchType.NOVEL)
            }
        }
        dialog.dismiss()
    }
}
