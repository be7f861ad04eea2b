/*
 * Base list entry whose type is returned as the RecyclerView view type.
 */
package ui.novelcommon.more

open class OptionItem(val type: Int)
