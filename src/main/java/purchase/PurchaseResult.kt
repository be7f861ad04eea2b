/*
 * Purchase outcomes, each with its lowercase status string.
 */
package purchase

enum class PurchaseResult(val status: String) {
    SUCCESS("success"), FAIL("fail")
}
