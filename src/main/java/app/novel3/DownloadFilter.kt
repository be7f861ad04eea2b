package app.novel3

/**
 * Filter model for Novel List
 * ALL : Show all section
 * DOWNLOAD_ONLY : Show downloaded section only
 * */
enum class DownloadFilter(val value: Int) {
    /**
     * Int codes: ALL is 0 and DOWNLOAD_ONLY is 1.
     */
    ALL(0),
    DOWNLOAD_ONLY(1)
}
