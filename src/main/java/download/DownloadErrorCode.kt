package download

/**
 * Why an ebook download failed, sent by EbookDownloadFileWorker as the "ERROR_CODE" progress value.
 */
enum class DownloadErrorCode(val value: Int) {
    IO_EXCEPTION(1),
    DOWNLOAD_FAIL(2),
    FILE_NOT_FOUND(3),
    OTHER_EXCEPTION(4),
    DECRYPT_FAIL(5)
}
