/*
 * Pairs each row kind with an integer view type code, starting at one.
 */
package app.donation

enum class DonationViewType(val viewType: Int) {
  SUPPORTER_TYPE(1),
  EMPTY_TYPE(2)
}
