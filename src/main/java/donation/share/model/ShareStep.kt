/*
 * Defines the two share steps, None and Next, as an enum.
 */
package donation.share.model

enum class ShareStep {
    None, Next
}
