/*
 * Picks the reader, PDF or EPUB, that opens an ebook, and deletes downloaded ebooks.
 * checkReadingTypeAndState routes through the app's reading-style setting. Under FIRST_TIME it
 * reads the per-ebook choice from the repository in a coroutine; otherwise it decides at once from
 * the availability flags. Every routing result goes out as a one-shot event on
 * eventSelectFileTypeState for the UI to act on. Deletion removes the repository record, the files
 * under the app's private ebook_files directory and any emptied folder, and for samples may also
 * call the server, then reports through the refresh or error events.
 */
package com.ixvotix.apps.ui.ebook

import analytics2.toEbookExtension
import android.app.Application
import android.content.Context
import android.util.Pair
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.common.SingleLiveEvent
import app.ebook.EbookExtension
import app.ebook.EbookType
import app.ebook.repository.EbookRepository
import app.session.UserManager
import com.ixvotix.apps.R
import com.ixvotix.apps.data.model.ebook.EbookLoadingItemDao
import java.io.File
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class EbookViewModel(context: Application, private val ebookRepository: EbookRepository) :
    AndroidViewModel(context) {

    var isPdfSelect = false
    var isEpubSelect = false

    private var appContext: Context = context.applicationContext

    var ebookLoadingItem = EbookLoadingItemDao()

    /**
     * Each event carries the action to take plus the ebook type. postValue lets callers post from
     * any thread.
     */
    private val eventSelectFileTypeState = SingleLiveEvent<Pair<EbookFileType, EbookType>>()
    val eventSelectFileTypeStateLiveData: LiveData<Pair<EbookFileType, EbookType>> get() = eventSelectFileTypeState

    private val eventRefreshData = SingleLiveEvent<Boolean>()
    val eventRefreshDataLiveData: LiveData<Boolean> get() = eventRefreshData

    private val eventShowToastError = SingleLiveEvent<String>()
    val eventShowToastErrorLiveData: LiveData<String> get() = eventShowToastError

    private fun openEpubReader(ebookType: EbookType) {
        Timber.tag("TAG_EBOOK").d("Open Epub Reader Page.")
        eventSelectFileTypeState.postValue(Pair(EbookFileType.OPEN_EPUB, ebookType))
    }

    private fun openPdfReader(ebookType: EbookType) {
        Timber.tag("TAG_EBOOK").d("Open Pdf Reader Page.")
        eventSelectFileTypeState.postValue(Pair(EbookFileType.OPEN_PDF, ebookType))
    }

    private fun showSelectFileTypeDialog(ebookType: EbookType) {
        eventSelectFileTypeState.postValue(Pair(EbookFileType.SHOW_SELECT_FILE_TYPE_DIALOG, ebookType))
    }

    /**
     * Falls back to the PDF reader whenever isEpub is false, without checking whether a PDF
     * exists.
     */
    private fun openReaderByEpubFlag(isEpub: Boolean, ebookType: EbookType) {
        if (isEpub) openEpubReader(ebookType) else openPdfReader(ebookType)
    }

    private fun openReaderByPdfFlag(isPdf: Boolean, ebookType: EbookType) {
        if (isPdf) openPdfReader(ebookType) else openEpubReader(ebookType)
    }

    /**
     * If both formats exist, the user is asked to choose. If neither exists, nothing is posted
     * beyond a log line, so the UI receives no event.
     */
    private fun routeByFileTypes(ebookType: EbookType, isPdf: Boolean, isEpub: Boolean) {
        Timber.tag("TAG_EBOOK").d("Show Select File Type Dialog.")
        if (isPdf && isEpub) showSelectFileTypeDialog(ebookType)
        else if (isPdf) openPdfReader(ebookType)
        else if (isEpub) openEpubReader(ebookType)
        else Timber.tag("TAG_EBOOK").e("ebook file type does match.")

    }

    /**
     * The stored choice only sets a preference. For example, a stored EPUB choice on a PDF-only
     * book (isEpub false) still opens the PDF reader. A missing or unrecognised choice falls back
     * to routeByFileTypes.
     */
    private fun checkSelectFileTypeFromDatabase(ebookId: Int, ebookType: EbookType, isPdf: Boolean, isEpub: Boolean) {
        viewModelScope.launch {
            val fileType = this@EbookViewModel.ebookRepository.getSelectFileType(ebookId)
            when (fileType.toEbookExtension()) {
                EbookExtension.PDF -> openReaderByPdfFlag(isPdf, ebookType)
                EbookExtension.EPUB -> openReaderByEpubFlag(isEpub, ebookType)
                else -> routeByFileTypes(ebookType, isPdf, isEpub)
            }
        }
    }

    /**
     * Reading styles other than the three handled here post no event at all.
     */
    private fun routeByReadingStyle(ebookId: Int, ebookType: EbookType, isPdf: Boolean, isEpub: Boolean) {
        when (this.ebookRepository.getEbookSettingReadingStyle()) {
            EbookSelectionType.FIRST_TIME -> {
                Timber.tag("TAG_EBOOK").d("App Setting Reading Style : FIRST_TIME")
                checkSelectFileTypeFromDatabase(ebookId, ebookType, isPdf, isEpub)
            }
            EbookSelectionType.PDF_ONLY -> {
                Timber.tag("TAG_EBOOK").d("App Setting Reading Style : PDF_ONLY")
                openReaderByPdfFlag(isPdf, ebookType)
            }
            EbookSelectionType.EPUB_ONLY -> {
                Timber.tag("TAG_EBOOK").d("App Setting Reading Style : EPUB_ONLY")
                openReaderByEpubFlag(isEpub, ebookType)
            }
            else -> {}
        }
    }

    fun checkReadingTypeAndState(
        ebookId: Int,
        ebookType: EbookType,
        isPdf: Boolean,
        isEpub: Boolean,
        state: String? = ""
    ) {
        routeByReadingStyle(ebookId, ebookType, isPdf, isEpub)
    }

    /**
     * Saves the chosen format so later FIRST_TIME routing opens that reader without the dialog.
     */
    fun setSelectFileTypes(ebookId: Int, extension: EbookExtension) {
        viewModelScope.launch {
            this@EbookViewModel.ebookRepository.updateSelectFileType(ebookId, extension)
        }

    }

    /**
     * Files live under ebook_files/<userId>/<ebookId>/<type>, with userId 0 when logged out, e.g.
     * ebook_files/0/42/<type>. Returns true only if that directory existed and was deleted.
     */
    private suspend fun deleteFileFromInternalStorage(ebookId: Int, ebookType: EbookType): Boolean {
        val userId = if (UserManager.getInstance().isLogin) UserManager.getInstance().userId else 0
        val rootDir = this.appContext.getDir("ebook_files", Context.MODE_PRIVATE)
        val targetFile =
            File("${rootDir}/${userId}/${ebookId}/${ebookType.type}")

        // The repository record is removed before the file check, so it goes even when no
        // directory exists and the result is false.
        ebookRepository.deleteEbookById(ebookId, ebookType)

        Timber.tag("TAG_EBOOK").d("Target File is directory : ${targetFile.isDirectory}")

        return if (targetFile.isDirectory) {
            targetFile.deleteRecursively()
            // Removing one format's folder may leave the ebook folder holding nothing readable.
            removeEmptyEbookFolder(userId, ebookId)
            return true
        } else {
            false
        }

    }

    // Deletes the ebook folder once no PDF or EPUB file is left in it
    private fun removeEmptyEbookFolder(
        userId: Int,
        ebookId: Int
    ) {
        val folder =
            File(this.appContext.getDir("ebook_files", Context.MODE_PRIVATE).toString() + "/" + userId + "/" + ebookId)
        // Stays true only while no PDF or EPUB file has been seen.
        var isFileEzeBook = true
        // walkTopDown visits the folder itself and every nested entry. A missing folder yields
        // nothing to visit and then fails the isDirectory check, so nothing is deleted.
        folder.walkTopDown().forEach {
            val fileExtension = it.extension
            Timber.tag("TAG_EBOOK").d("Extension : $fileExtension")
            if (fileExtension.isNotEmpty()) {
                // Uses a substring match, so any extension containing either value counts as a
                // book file.
                if (fileExtension.contains(EbookExtension.PDF.value) || fileExtension.contains(EbookExtension.EPUB.value)) {
                    Timber.tag("TAG_EBOOK").d("File exists : $it")
                    isFileEzeBook = false
                }
            }
        }
        if (isFileEzeBook && folder.isDirectory) {
            Timber.tag("TAG_EBOOK").d("Delete Empty Folder.")
            folder.deleteRecursively()
        }
    }

    /**
     * Both branches delete the record and the local files. Only a SAMPLE with
     * deleteItemDatabaseOnly set to false is also deleted on the server.
     */
    fun deleteEbook(ebookId: Int, ebookType: EbookType, deleteItemDatabaseOnly: Boolean = true) {
        viewModelScope.launch {
            if (ebookType == EbookType.SAMPLE && !deleteItemDatabaseOnly) {
                deleteFileFromInternalStorage(ebookId, ebookType)
                deleteEbookSampleFromServer(ebookId)
            } else {
               deleteFileFromInternalStorage(ebookId, ebookType)

            }

        }
    }

    /**
     * Collection runs in viewModelScope and stops when the ViewModel is cleared.
     */
    private fun deleteEbookSampleFromServer(ebookId: Int) {
        ebookRepository.deleteEbookSampleFormServerById(ebookId)
            .onEach {
                // A true first value signals success and asks the UI to refresh. Otherwise the
                // server's message, or the default text when it is null, is shown.
                if (it.data?.first == true) {
                    eventRefreshData.postValue(true)
                } else {
                    val message = it.data?.second ?: appContext.getString(R.string.message_error_ebook_delete_default)
                    eventShowToastError.postValue(message)
                }
            }.catch {
                eventShowToastError.postValue(appContext.getString(R.string.message_error_ebook_delete_default))
            }.launchIn(viewModelScope)
    }


}
