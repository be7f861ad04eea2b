/*
 * Shared base for reader fragments: it exposes the activity-scoped view model and its publication,
 * forwards jumps to a navigator supplied by the subclass, and keeps the options menu in step with
 * visibility.
 */
package com.ixvotix.apps.ui.ebookepub

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import org.readium.r2.navigator.Navigator
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication

abstract class BaseReaderFragment : Fragment() {

    /**
     * activityViewModels gives every fragment in the same activity one shared instance.
     */
    val model: EbookEpubReaderViewModel by activityViewModels()

    protected abstract val navigator: Navigator

    protected val publication: Publication
        get() = model.publication

    open fun go(locator: Locator, animated: Boolean) { navigator.go(locator, animated) }

    override fun onCreate(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        setMenuVisibility(!hidden)
        requireActivity().invalidateOptionsMenu()
    }
}
