package com.ixvotix.apps.ui.wallet

/**
 * Base of the coin list rows; type is a CoinType constant, the row's view type in
 * GooglePlayCoinListAdapter.
 */
abstract class BaseCoinItem(val type: Int)
