/*
 * Serves the ebook bookshelf from two sources: the local DAOs and the v20 API client. Local
 * queries and writes take the user id from UserManager, or use 0 when nobody is logged in. Paged
 * lists come from a Pager over either a DAO source or a network paging source. Server deletion is
 * exposed as a cold flow of Resource values. The reading-style setting comes from the default
 * shared preferences, and the per-ebook chosen file type lives in its own DAO.
 */
package app.ebook.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.preference.PreferenceManager
import app.api2.ApiClient
import app.data.ebook.EbookDao
import app.data.ebook.EbookSelectFileTypeDao
import app.ebook.Ebook
import app.ebook.EbookExtension
import app.ebook.EbookFile
import app.ebook.EbookType
import app.ebook.ui.EbookBookshelfPagingSource
import app.ebook.update.EbookDataUpdateItem
import app.novel3.SortDirection
import app.result.Resource
import app.session.UserManager
import com.ixvotix.apps.core.model.common.PageInfoItemDao
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.api.AppApiClient
import com.ixvotix.apps.data.model.DefaultAcknowledgeItemDao
import com.ixvotix.apps.ui.ebook.EbookSelectionType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.threeten.bp.OffsetDateTime
import retrofit2.Call
import retrofit2.Callback

class EbookRepository(
    private val context: Context,
    private val ebookDao: EbookDao,
    private val ebookSelectFileTypeDao: EbookSelectFileTypeDao
) {
    /**
     * The app-wide default preferences file. getEbookSettingReadingStyle reads from it.
     */
    private val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * One API client per repository, built on the v20 default client. It serves the bookshelf add
     * call, server deletion and the network paging source.
     */
    private val ebookApiClient: AppApiClient = AppApiClient(
        ApiClient.defaultV20()
    )

    /**
     * An asynchronous Retrofit call. The result is delivered to callback, and the returned Call
     * can be used to cancel the request.
     */
    fun addEbookSampleToBookshelf(ebookId:Int,callback: Callback<DDResponse<DefaultAcknowledgeItemDao>>): Call<DDResponse<DefaultAcknowledgeItemDao>> {
        return ebookApiClient.addEbookSampleList( ebookId.toString(),callback)
    }

    suspend fun deleteEbookById(ebookId: Int, ebookType: EbookType) {
        // A logged-out user maps to 0, so deletion targets the same rows a guest would have saved.
        val userId = if (UserManager.getInstance().isLogin()) UserManager.getInstance().userId else 0
        ebookDao.deleteById(userId, ebookId, ebookType)
    }

    /**
     * A cold flow: the request runs again on every collect. Success emits Loading carrying (true,
     * ""). Failure emits Error with the server message, which may be null. Cancellation is rethrown
     * as is. Other exceptions are rethrown wrapped, so the original is the cause.
     */
    fun deleteEbookSampleFormServerById(ebookId: Int): Flow<Resource<Pair<Boolean, String?>>> = flow {
        try {
            val response = ebookApiClient.eBookService.deleteEbookSampleFromServer(ebookId.toString())
            if (response.isSuccessful) {
                emit(Resource.Loading(Pair( true, "")))
            } else {
                val errorMessage = response.body()?.data?.message
                emit(Resource.Error("", Pair( false, errorMessage)))
            }
        } catch (e: Exception) {
            // A wrapped CancellationException would look like an ordinary failure and stop
            // cancellation from spreading to the collector.
            if (e is CancellationException) throw e
            throw Exception(e)
        }
    }

    fun getEbookDataListFromDatabase(ebookType: EbookType): Flow<List<EbookDataUpdateItem>> {
        // Uses the same fallback to user id 0 when logged out. The returned flow reflects the
        // DAO's rows for that user and type.
        val userId = if (UserManager.getInstance().isLogin()) UserManager.getInstance().userId else 0
        return ebookDao.getEbookDataListFromUserId(userId, ebookType)
    }

    fun getEbookFromDatabase(
        ebookType: EbookType,
        ebookOrderBy: SortDirection,
    ): Flow<PagingData<Ebook>> {
        // The user id is read inside the factory, so each new paging source after invalidation
        // uses the login state at that moment. The sort order reaches the DAO as a boolean that is
        // true only for ASCENDING.
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                ebookDao.getEbookPagingSource(
                    if (UserManager.getInstance().isLogin()) UserManager.getInstance().userId else 0,
                    ebookType,
                    ebookOrderBy == SortDirection.ASCENDING
                )
            }
        ).flow
    }

    fun getEbookList(
        ebookType: EbookType,
        ebookOrderBy: SortDirection
    ): Flow<PagingData<Pair<EbookCollectionItemDao, PageInfoItemDao>>> {
        // The paging source fetches pages from the server through eBookService. The local database
        // is not involved.
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                EbookBookshelfPagingSource(
                    ebookApiClient.eBookService,
                    ebookOrderBy,
                    ebookType
                )
            }
        ).flow
    }

    fun getEbookSettingReadingStyle(): EbookSelectionType {
        // A missing key reads as 1. Any stored int that matches none of the three types falls back
        // to FIRST_TIME.
        return when (sharedPreferences.getInt("ebook_reading_style", 1)) {
            EbookSelectionType.FIRST_TIME.type -> EbookSelectionType.FIRST_TIME
            EbookSelectionType.PDF_ONLY.type -> EbookSelectionType.PDF_ONLY
            EbookSelectionType.EPUB_ONLY.type -> EbookSelectionType.EPUB_ONLY
            else ->  EbookSelectionType.FIRST_TIME
        }
    }

    suspend fun getPdfPassword(
        userId: Int = if (UserManager.getInstance().isLogin()) UserManager.getInstance().userId else 0,
        ebookId: Int,
        ebookType: EbookType,
        extension: EbookExtension = EbookExtension.PDF
    ): String? {
        // extension defaults to PDF, so callers usually pass only the ebook and its type.
        return ebookDao.getPdfPassword(userId, ebookId, ebookType, extension)
    }

    suspend fun getSelectFileType(ebookId: Int): String? {
        val userId = if (UserManager.getInstance().isLogin()) UserManager.getInstance().userId else 0
        return ebookSelectFileTypeDao.getEbookSelectFileTypeById(userId, ebookId)
    }

    suspend fun getUpdatedEbook(userId: Int, ebookId: Int): OffsetDateTime {
        // Unlike its neighbours, this method has no login fallback: the caller must supply userId.
        return ebookDao.getUpdatedEbook(userId, ebookId)
    }

    suspend fun updateSelectFileType(ebookId: Int, extension: EbookExtension) {
        val userId = if (UserManager.getInstance().isLogin()) UserManager.getInstance().userId else 0
        // Stores the user's chosen extension for this ebook as a single EbookFile row.
        // getSelectFileType reads it back for the same user and ebook.
        ebookSelectFileTypeDao.insertAll(
            arrayOf(EbookFile(userId, ebookId, extension))
        )
    }
}
