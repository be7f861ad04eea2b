/*
 * Drives a search screen whose navigation host switches between a search history fragment and a
 * search result list fragment. The theme is applied and the binding inflated before initViews
 * wires the search bar, and setupObservers runs last. An empty keyword or a newly focused field
 * sends the user from results back to history. A search comes either from the keyboard's search
 * action or from a history event, and both go through performSearch, which saves the history entry
 * and moves from history to results. Observers keep the type label, hint and keyword text in step
 * with FilterSearchViewModel.
 */
package com.ixvotix.apps.ui.search

import analytics2.hide
import analytics2.show
import analytics3.AnalyticsLogger
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.common.hideKeyboard
import app.common.showKeyboard
import app.ui.ThemeStyles
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ActivitySearchBinding
import com.ixvotix.apps.ui.search.filter.FilterSearchViewModel
import com.ixvotix.apps.ui.search.filter.SearchTypeDialog
import com.ixvotix.apps.ui.searchHistory.SearchHistoryViewModel

class SearchActivity : SearchActivityBase() {

    private lateinit var navHostFragment: NavHostFragment
    private lateinit var navController: NavController
    private lateinit var binding: ActivitySearchBinding
    private val filterViewModelLazy = viewModels<FilterSearchViewModel>()
    private val filterViewModel by filterViewModelLazy
    private val historyViewModelLazy = viewModels<SearchHistoryViewModel>()
    private val historyViewModel by historyViewModelLazy
    private lateinit var dialogSelectTypeDialog: SearchTypeDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and before inflation, so the window and the
        // inflated views pick up the app theme style.
        setTheme(ThemeStyles.appThemeStyle)
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    private fun initViews() {
        // The cast throws if the fragment with this id is not a NavHostFragment, so the layout
        // must host one there.
        navHostFragment =
            supportFragmentManager.findFragmentById(
                R.id.navHostFragment
            ) as NavHostFragment
        navController = navHostFragment.navController

        binding.appBar.buttonUp.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.appBar.componentSearchBar.apply {

            searchTypeText.setText(filterViewModel.getTextType())
            menuTypeLayout.setOnClickListener {
                showSelectTypeDialog()
            }

            // Focus is requested before the focus listener below is attached, so this first focus
            // does not trigger showHistoryIfResults.
            keywordInputLayout.requestFocus()
            keywordInputLayout.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Empty text, including text cleared by the clear button, sends the user from
                    // results back to history and hides the clear button; any other text shows it.
                    if (s.isNullOrEmpty()) {
                        showHistoryIfResults()
                        clearTextButton.hide()
                    } else {
                        clearTextButton.show()
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            // Returning true consumes every editor action. Only the search action with a non-empty
            // keyword stores the keyword and searches, so an empty field does nothing.
            keywordInputLayout.editText?.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val keyword = keywordInputLayout.editText?.text
                    if (!keyword.isNullOrEmpty()) {
                        filterViewModel.setKeyword(keyword.toString())
                        performSearch()
                    }
                }
                true
            }
            keywordInputLayout.editText?.setOnFocusChangeListener { _, focus ->
                if (focus) {
                    showHistoryIfResults()
                }
            }
            // Setting empty text fires the TextWatcher above, which returns to history. The field
            // then takes focus again and the keyboard opens.
            clearTextButton.setOnClickListener {
                keywordInputLayout.editText?.apply {
                    setText("")
                    requestFocus()
                    showKeyboard(this)
                }
            }
        }

        setupObservers()
    }

    /**
     * Navigates only when the result list is showing; on any other destination the call does
     * nothing, so repeated calls cannot stack history screens.
     */
    private fun showHistoryIfResults() {
        if (navController.currentDestination?.id == R.id.fragmentSearchResultList) {
            navController.navigate(R.id.action_fragmentSearchResultList_to_fragmentSearchHistory)
        }
    }

    /**
     * Saves the history entry on every search, but navigates and logs the analytics event only
     * when history is showing. A search made while results are showing saves history and leaves
     * this navigation as it is.
     */
    private fun performSearch() {
        //show result page
        binding.appBar.componentSearchBar.apply {
            keywordInputLayout.editText?.apply {
                hideKeyboard(this)
            }
            historyViewModel.saveHistory(
                filterViewModel.getType(),
                filterViewModel.getKeyword()
            )
            keywordInputLayout.setEndIconCheckable(true)

            if (navController.currentDestination?.id == R.id.fragmentSearchHistory) {
                AnalyticsLogger.instance.sendEventSearchAnalytics(filterViewModel.getKeyword())
                navController.navigate(R.id.action_fragmentSearchHistory_to_fragmentSearchResultList)
            }

        }

    }

    private fun showSelectTypeDialog() {
        // A new dialog is built on each call and stored in the field. The transaction goes on the
        // back stack, so back navigation pops it and closes the dialog.
        val selectTypeDialog = SearchTypeDialog.Builder().build()
        dialogSelectTypeDialog = selectTypeDialog
        if (!selectTypeDialog.isVisible) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.addToBackStack("select_search_type_dialog")
            selectTypeDialog.show(transaction, "select_search_type_dialog")
        }
    }

    private fun setupObservers() {
        // Each observer is tied to this activity's lifecycle.
        filterViewModel.eventUpdateLabelSearchType.observe(this) {
            binding.appBar.componentSearchBar.searchTypeText.setText(it)
        }

        filterViewModel.eventUpdateHintSearchType.observe(this) {
            binding.appBar.componentSearchBar.searchEditText.setHint(it)
        }
        // Setting the text here fires the TextWatcher, so an empty keyword also returns the user
        // to history.
        filterViewModel.eventUpdateKeyword.observe(this) {
            binding.appBar.componentSearchBar.keywordInputLayout.editText?.setText(it)
        }
        // A true event runs the same search path as the keyboard action, using the type and
        // keyword that filterViewModel holds.
        historyViewModel.getEventPerformSearchFromHistory().observe(this) {
            if (it) {
                performSearch()
            }
        }

    }


}
