/*
 * Looks up locally stored sample ebook files by ebook and extension. It returns the path or
 * whether a file exists, for the logged-in user or for user id 0 when logged out.
 */
package app.ebook.repository

import app.data.ebook.EbookSampleAccess
import app.ebook.EbookExtension
import app.session.UserManager

class EbookSampleRepository(private val ebookSampleDao: EbookSampleAccess) {

    suspend fun getPathSampleFile(ebookId: Int, extension: EbookExtension): String? {
        // Falls back to 0 when logged out, matching guest-saved samples.
        val userId = if (UserManager.getInstance().isLogin()) UserManager.getInstance().userId else 0
        return ebookSampleDao.getEbookSamplePath(userId, ebookId, extension)
    }

    suspend fun isSampleFile(ebookId: Int, extension: EbookExtension): Boolean {
        val userId = if (UserManager.getInstance().isLogin()) UserManager.getInstance().userId else 0
        return ebookSampleDao.isEbookSample(userId, ebookId, extension)
    }
}
