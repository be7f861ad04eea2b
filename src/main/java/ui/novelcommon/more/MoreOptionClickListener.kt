/*
 * Receives the MoreOptionType of a row tapped in MoreOptionAdapter.
 */
package ui.novelcommon.more

interface MoreOptionClickListener {
    fun onItemClickListener(type : MoreOptionType)
}
