package coin

/**
 * Placeholder row with view type 53. The adapter inflates a loading layout for it and binds
 * nothing.
 */
class LoadingCoinItem : CoinListItem(53)
