/*
 * Placeholder row tagged TYPE_LOADING. The adapter inflates its loading layout and binds nothing.
 */
package com.ixvotix.apps.ui.wallet

class CoinLoadingItem: BaseCoinItem(CoinType.TYPE_LOADING) {
}
