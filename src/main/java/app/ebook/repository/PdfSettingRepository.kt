/*
 * Stores per-user PDF reading progress through the recent-read DAO and keeps one integer scroll
 * mode in private shared preferences. Both progress methods key rows by the logged-in user's id,
 * or by 0 when nobody is logged in. Passing the id of the row returned by getCurrentPage to
 * updateCurrentPage updates that row, while passing null inserts another one.
 */
package app.ebook.repository

import android.content.Context
import android.content.SharedPreferences
import app.data.ebook.EbookPdfRecentReadDao
import app.ebook.EbookType
import app.ebook.ReadingProgress
import app.session.UserManager

class PdfSettingRepository(
    private val context: Context,
    private val ebookPdfRecentReadDao: EbookPdfRecentReadDao,
) {
    private val scrollSettingKey = "pdf_scroll_setting"

    private val preferences: SharedPreferences =
        context.getSharedPreferences("com.ixvotix.apps.ebook.settings", Context.MODE_PRIVATE)

    suspend fun updateCurrentPage(
        id: Int?,
        ebookId: Int,
        ebookType: EbookType,
        currentPage: Int,
        totalPage: Int,
    ) {
        // Logged-out progress is saved under user id 0, so it stays apart from any logged-in
        // user's rows.
        val userId = if (UserManager.getInstance().isLogin()) {
            UserManager.getInstance().getUserId()
        } else 0
        // A non-null id overwrites that existing row. Both branches save totalPage.
        if (id != null) {
            ebookPdfRecentReadDao
                .update(
                    arrayOf(ReadingProgress(
                        id = id,
                        userId = userId,
                        ebookId = ebookId,
                        ebookType = ebookType,
                        currentPage = currentPage,
                        totalPage = totalPage
                    ))
                )

        } else {
            // No stored row yet: insert a new one with the default id
            this.ebookPdfRecentReadDao.insert(
                arrayOf(ReadingProgress(
                    userId = userId,
                    ebookId = ebookId,
                    ebookType = ebookType,
                    currentPage = currentPage,
                    totalPage = totalPage
                ))
            )
        }

    }

    /**
     * Looks up the row for the current user (0 when logged out), this ebook and this type,
     * returning null when no row is found.
     */
    suspend fun getCurrentPage(ebookId: Int, ebookType: EbookType): ReadingProgress? {
        val userId = if (UserManager.getInstance().isLogin()) {
            UserManager.getInstance().getUserId()
        } else 0
        return this.ebookPdfRecentReadDao.getEbookPdfRecentReadById(userId, ebookId, ebookType)
    }

    fun getScrollSetting(): Int {
        // Falls back to mode 0 when no scroll setting has been saved yet.
        return preferences.getInt(scrollSettingKey, 0)
    }

    fun setScrollSetting(mode: Int) {
        val editor = preferences.edit()
        editor.putInt(scrollSettingKey, mode)
        editor.apply()
        editor.apply()
    }


}
