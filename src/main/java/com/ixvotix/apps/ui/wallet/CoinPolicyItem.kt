/*
 * Footer row tagged TYPE_FOOTER_POLICY. The adapter wires its text to the terms handler.
 */
package com.ixvotix.apps.ui.wallet

class CoinPolicyItem : BaseCoinItem(CoinType.TYPE_FOOTER_POLICY) {
}
