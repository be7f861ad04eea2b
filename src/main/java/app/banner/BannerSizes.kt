/*
 * Holds fixed two-number banner dimensions for mobile and tablet layouts as shared companion
 * constants.
 */
package app.banner

class BannerSizes {
    companion object {
        val mobileBannerSize: Pair<Double, Double> = Pair(
            700.0, 373.0
        )
        val tabletBannerSize: Pair<Double, Double> = Pair(
            1456.0, 400.0
        )
    }
}
