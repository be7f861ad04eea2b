/*
 * Looks up downloaded release ebook files by user, ebook and extension. It returns the stored path
 * or whether a file exists. userId defaults to the current UserManager userId, with no login
 * check.
 */
package app.ebook.repository

import app.data.ebook.EbookReleaseAccess
import app.ebook.EbookExtension
import app.session.UserManager

class EbookReleaseRepository(private val ebookReleaseDao: EbookReleaseAccess) {


    suspend fun getPathReleaseFile(
        userId: Int = UserManager.getInstance().userId,
        ebookId: Int,
        extension: EbookExtension
    ): String? {
        // Null means the DAO has no path for that user, ebook and extension.
        return ebookReleaseDao.getEbookReleasePath(userId, ebookId, extension)
    }

    suspend fun isReleaseFile(
        userId: Int = UserManager.getInstance().userId,
        ebookId: Int,
        extension: EbookExtension
    ): Boolean {
        return ebookReleaseDao.isEbookRelease(userId, ebookId, extension)
    }
}
