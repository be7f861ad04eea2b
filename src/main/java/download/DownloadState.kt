package download

/**
 * Stage of an ebook download, sent by EbookDownloadFileWorker as the "STATE" progress value.
 */
enum class DownloadState(val value: Int) {
    DOWNLOADING(1),
    DECRYPT(2),
    FAIL(3),
    SUCCESS(4);

    companion object {
        fun fromValue(value: Int): DownloadState? = values().firstOrNull { it.value == value }
    }
}
