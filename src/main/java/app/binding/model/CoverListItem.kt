package app.binding.model

/**
 * Base of the novel-cover list rows. type is the row's view type, which the adapters return from
 * getItemViewType.
 */
abstract class CoverListItem(val type: Int)
