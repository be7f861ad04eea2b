/*
 * Receives the two button taps of EbookSampleAddDialog, before the dialog dismisses.
 */
package ui.ebooksample

interface EbookSampleAddListener {
    fun onEbookSampleAddClickPositiveButton()
    fun onEbookSampleAddClickNegativeButton()
}
