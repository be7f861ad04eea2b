/*
 * Keeps a mutable, initially null reading locator in a ViewModel across configuration changes.
 */
package com.ixvotix.apps.ui.ebookepub

import androidx.lifecycle.ViewModel
import org.readium.r2.shared.publication.Locator

class CurrentLocatorViewModel : ViewModel() {
    var currentLocator: Locator? = null
}
