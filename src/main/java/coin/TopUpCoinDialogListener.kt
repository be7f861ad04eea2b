/*
 * Callback that TopUpCoinDialog calls when its positive button is clicked, just before it
 * dismisses.
 */
package coin

interface TopUpCoinDialogListener {
    fun clickPositiveTopUpCoinDialog()
}
