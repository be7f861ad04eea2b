/*
 * Enumerates purchase kinds; the only constant here is PURCHASE.
 */
package analytics3

enum class PurchaseType {
    PURCHASE,
}
