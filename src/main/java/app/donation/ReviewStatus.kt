/*
 * Six review states, each paired with its lowercase string value.
 */
package app.donation

enum class ReviewStatus(val value: String) {
  NONE("none"),
  PENDING("pending"),
  REJECTED("rejected"),
  REVOKED("revoked"),
  HIDDEN("hidden"),
  APPROVED("approved")
}
