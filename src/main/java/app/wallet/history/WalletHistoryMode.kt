/*
 * Wallet history modes, each paired with its string value mode.
 */
package app.wallet.history

enum class WalletHistoryMode(val mode: String) {
   NOVEL_PURCHASED("purchased"),
   COIN_PURCHASED("coin"),
}
