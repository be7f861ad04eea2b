package coin

/**
 * type is the view type code the adapter uses to choose a layout.
 */
open class CoinListItem(
        val type: Int
)
