/*
 * Callback the top-up dialog calls on its host when the positive button is tapped.
 */
package com.ixvotix.apps.ui.wallet

interface TopUpCoinDialogHandler {
    fun clickPositiveTopUpCoinDialog()
}
