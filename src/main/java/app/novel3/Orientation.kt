package app.novel3

/**
 * Orientation model for Novel List
 * VERTICAL : Show list with "Vertical" layout
 * HORIZONTAL : Show list with "Horizontal" layout
 * */
enum class Orientation(val value: Int) {
    /**
     * Int codes: VERTICAL is 0 and HORIZONTAL is 1.
     */
    VERTICAL(0),
    HORIZONTAL(1)
}
