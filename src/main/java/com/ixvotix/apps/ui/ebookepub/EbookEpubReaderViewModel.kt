/*
 * Runs an EPUB reader screen. It starts a local EPUB server, stores a reader repository that is
 * still being built as a deferred value in EpubRepositoryHolder, and then opens, locates within
 * and closes publications through that repository. Results reach the UI in two ways: buffered
 * EventChannels carry chapter and publication events, and single-shot LiveData carries locator
 * jumps, last-page state, color mode, server failure and the permission dialog. The user id, EPUB
 * directory and loading item are kept in SavedStateHandle. The calls must come in order:
 * initEpubServer before openEpub, initEpubData before anything that reads publication, and
 * stopServer on exit, which also closes the ebook.
 */
package com.ixvotix.apps.ui.ebookepub

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analytics3.RemoteConfigManager
import app.common.SingleLiveEvent
import app.ebook.Ebook
import app.ebook.EbookType
import app.ebook.repository2.EpubRepository
import app.epubreader.EpubRepositoryHolder
import app.epubreader.LocalEpubServer
import app.session.UserManager
import com.ixvotix.apps.data.model.ebook.EbookLoadingItemDao
import com.ixvotix.apps.ui.novelreadersettings.model.FontFamilyConfigCollectionItemDao
import com.ixvotix.ebook_epub.repository.EpubReaderRepository
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import app.ebook.repository.BookRepository
import org.readium.r2.shared.UserException
import org.readium.r2.shared.publication.LocalizedString
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Manifest
import org.readium.r2.shared.publication.Metadata
import org.readium.r2.shared.publication.Publication
import com.ixvotix.ebook_epub.reader.BookReaderInitData
import com.ixvotix.ebook_epub.reader.ReaderInitData
import org.readium.r2.shared.publication.services.locateProgression
import event.EventChannel
import timber.log.Timber
import org.readium.r2.navigator.Navigator

class EbookEpubReaderViewModel(
    application: Application,
    private val epubRepository: EpubRepository,
    private val savedState: SavedStateHandle
) : AndroidViewModel(application) {

    private lateinit var bookRepository: BookRepository
    private var localEpubServer: LocalEpubServer? = null
    private val mainApplication = application
    /**
     * Used as the identifier of the empty publication built when cached reader data cannot be
     * read.
     */
    private val placeholderId = "dummy"
    /**
     * A separate scope from viewModelScope, so clearing this ViewModel does not cancel the
     * repository-building job started on it.
     */
    private val mainScope = MainScope()
    /**
     * Set only by initEpubData. Reading it earlier throws UninitializedPropertyAccessException,
     * which checkIsPublicationInitialized lets callers avoid.
     */
    lateinit var publication: Publication
    lateinit var readerInitData: ReaderInitData

    /**
     * Written by the userId setter but not read anywhere in this class.
     */
    private var currentUserId = 0
    val activityChannel: EventChannel<ActivityEvent>
    val fragmentChannel: EventChannel<FragmentEvent>
    val publicationChannel: EventChannel<PublicationEvent>
    var bookId: Long = 0
    var ebookId: Int = 0
        private set
    var ebookType = EbookType.SAMPLE
        private set
    /**
     * The getter returns 0 when nothing is saved. The setter ignores 0, so when init finds no
     * logged-in user it does not overwrite an id restored from saved state.
     */
    var userId: Int
        get() = savedState["com.ixvotix.apps.EXTRA_USER_ID"] ?: 0
        set(value) {
            if(value != 0) {
                currentUserId = value
                savedState["com.ixvotix.apps.EXTRA_USER_ID"] = value
            }
        }

    /**
     * The getter always reads saved state, so the backing field never affects the result. Empty
     * strings are ignored by the setter.
     */
    var epubDirectory = ""
        get() = savedState["com.ixvotix.apps.EXTRA_EPUB_DIRECTORY"] ?: ""
        set(value) {
            if(value.isNotEmpty()) {
                field = value
                savedState["com.ixvotix.apps.EXTRA_EPUB_DIRECTORY"] = value
            }
        }

    /**
     * The setter ignores items whose ebookId is 0. Otherwise it copies ebookId and ebookType, and
     * this is the only place either of them changes. The getter falls back to a fresh default
     * item.
     */
    var item = EbookLoadingItemDao()
        get() = savedState["com.ixvotix.apps.EXTRA_EPUB_LOADING_ITEM"] ?: EbookLoadingItemDao()
        set(value) {
            if(value.ebookId != 0) {
                field = value
                ebookId = value.ebookId
                ebookType = value.ebookType
                savedState["com.ixvotix.apps.EXTRA_EPUB_LOADING_ITEM"] = value
            }
        }

    /**
     * These mutable events stay private and are exposed read-only through the LiveData properties
     * below.
     */
    private val locatorSuccess = SingleLiveEvent<Locator>()
    private val lastPageEvent = SingleLiveEvent<Boolean>()
    private val readerColorModeEvent = SingleLiveEvent<Int>()
    private val serverInitFail = SingleLiveEvent<Boolean>()
    private val showPermissionDialog = SingleLiveEvent<Boolean>()

    val eventGetLocatorSuccess: LiveData<Locator>
        get() = locatorSuccess

    val eventInitServerFailLiveData: LiveData<Boolean>
        get() = serverInitFail

    val eventIsEpubLastPageLiveData: LiveData<Boolean>
        get() = lastPageEvent

    val eventOnChangeReaderColorMode: LiveData<Int>
        get() = readerColorModeEvent

    val eventShowRequestPermissionWriteSettingDialog: LiveData<Boolean>
        get() = showPermissionDialog

    /**
     * The channels are created before initServices runs. userId is assigned last, and because its
     * setter skips 0 a logged-out start keeps any saved id.
     */
    init {
        activityChannel = EventChannel(Channel(Channel.BUFFERED), viewModelScope)
        fragmentChannel = EventChannel(Channel(Channel.BUFFERED), viewModelScope)
        publicationChannel = EventChannel(Channel(Channel.BUFFERED), viewModelScope)
        initServices(application)
        // A logged-in state with a null user instance or null id still resolves to 0.
        userId = if(UserManager.getInstance().isLogin()) {
            UserManager.getInstance()?.userId ?: 0
        } else 0
    }

    /** เช็คว่า Publication ได้เอาเข้า Memory แล้ว */
    fun checkIsPublicationInitialized(): Boolean {
        return this::publication.isInitialized
    }

    /** เอาบทที่อ่านล่าสุดมาจาก Locator */
    fun getCurrentChapterLocation(navigator: Navigator) {
        // Sends an empty title when there is no current locator or it has no title.
        activityChannel.send(
            ActivityEvent.CurrentChapter(
                navigator.currentLocator.value?.title ?: ""
            )
        )
    }

    /** กรองเอาฟอนต์ที่เป็น Font ของระบบออก */
    fun getFilteredSystemDefaultFontList(): FontFamilyConfigCollectionItemDao {
        // A null remote config result becomes an empty collection, so the filter below never runs
        // on null.
        val fontList: FontFamilyConfigCollectionItemDao = RemoteConfigManager.instance.getFontFamilyList()
            ?: FontFamilyConfigCollectionItemDao()
        if(fontList.font.isNotEmpty()) {
            // Drops every entry whose key is "system" and keeps the remaining order.
            fontList.font = fontList.font.filter { it.key != "system" }
        }
        return fontList
    }

    /** เอา Locator Text จาก % เพื่อไป Jump หา เนื้อหาหนังสือ จาก SeekBar */
    fun getLocatorFromSlider(percentProgression: Int) {
        // locateProgression suspends. For example, 35 becomes 0.35, and a null result posts
        // nothing.
        viewModelScope.launch {
            val progress = percentToProgression(percentProgression)
            publication.locateProgression(progress)?.let {
                locatorSuccess.value = it
            }
        }
    }

    /**
     * No clamping is done: 50 gives 0.5, and 150 would give 1.5.
     */
    private fun percentToProgression(percentProgression: Int): Double = percentProgression.toDouble() / 100

    /** สร้าง Book Data จาก Global Cache ของ App */
    fun initEpubData(epubReaderRepository: Deferred<EpubReaderRepository>, ebookId: Int) {
        // getCompleted throws if the deferred has not finished yet, and !! throws on a null entry.
        // Either case falls back to a placeholder instead of failing.
        readerInitData = try {
            epubReaderRepository.getCompleted().get(ebookId)!!
        } catch(e: Exception) {
            createPlaceholderInitData(ebookId.toLong())
        }
        publication = readerInitData.publication
        bookId = readerInitData.bookId
    }

    /** สร้าง Book Data Empty State | Failed State */
    private fun createPlaceholderInitData(bookId: Long): ReaderInitData {
        // Gives an empty title and the placeholder identifier, while the bookId still carries the
        // requested ebookId.
        val metadata = Metadata(identifier = placeholderId, localizedTitle = LocalizedString(""))
        val manifest = Manifest(metadata = metadata)
        val publication = Publication(manifest)
        return BookReaderInitData(bookId, publication)
    }

    /** สร้าง Local Streamer Server ของ App */
    private fun initServices(application: Application) {
        // The books repository must be initialised before getBookRepository is read.
        EpubRepositoryHolder.initStreamer(application)
        EpubRepositoryHolder.initBooksRepository(application)
        bookRepository = EpubRepositoryHolder.getBookRepository()
        EpubRepositoryHolder.initEpubRepository(application)
    }

    /** เอา Readium Toolkit รัน Local Books Streamer Service */
    fun initEpubServer() {
        Timber.tag("TAG_EPUB").d("initEpubReaderRepository")
        // Once a server has started, repeated calls do nothing. After an IOException
        // localEpubServer stays null, so a later call tries again.
        if(localEpubServer == null) {
            val server = LocalEpubServer()
            try {
                server.initServer(mainApplication)
                localEpubServer = server
                // Runs only after initServer returns without throwing, so the repository is never
                // built against a server that failed to start.
                startEpubReaderRepository(mainApplication, server)
            } catch (e: IOException) {
                // The server did not start: localEpubServer stays null and the failure is posted.
            }
            // Fires after an IOException. Any other exception from initServer propagates and skips
            // this line.
            if (localEpubServer == null) serverInitFail.postValue(true)
        }
    }

    /** ตรวจสอบไฟล์ epub ที่ Download ไว้ ผ่าน Local Resource ของ App */
    fun isEpubExist(): Job {
        // The nullable Ebook result is sent as is. The returned Job lets the caller wait for or
        // cancel the check.
        return viewModelScope.launch {
            publicationChannel.send(
                PublicationEvent.PublicationEbook(
                    epubRepository.epubExist(
                        userId, ebookId, ebookType
                    )
                )
            )
        }
    }

    /** สร้าง EpubReaderRepository แบบ async บน MainScope ไม่ Blocking การทำงาน */
    private fun startEpubReaderRepository(application: Application, service: LocalEpubServer) {
        // The deferred is stored before it completes. openEpub and closeEpub await it to get the
        // finished repository.
        EpubRepositoryHolder.setEpubReaderRepository(
            mainScope.async {
               EpubRepositoryHolder.initEpubReaderRepository(application, service)
            }
        )
    }

    /** Notify at activity when Color Mode changed */
    fun onChangeReaderColorMode(colorCode: Int) {
        readerColorModeEvent.value = colorCode
    }

    /** ส่ง Event ปิด Epub Reader พร้อมปลายทาง */
    fun onFinishEpubReader(destination: Int) {
        // The destination travels in the pageNumber field.
        publicationChannel.send(PublicationEvent.PublicationPage(destination))
    }

    /**
     * The default ebookType is read from the property at call time.
     */
    fun openEpub(activity: Activity, ebookId: Int, ebookType: EbookType = this.ebookType): Job {
        return viewModelScope.launch {
            try {
                // await suspends until the repository finishes building on mainScope.
                EpubRepositoryHolder.getEpubReaderRepositoryDeferred().await().open(activity, userId, ebookId, ebookType).let {
                    if(it.isSuccess) {
                        // Only unwraps the success value, which is then discarded. The event
                        // carries just the ebookId.
                        it.getOrThrow()
                        publicationChannel.send(PublicationEvent.PublicationOpened(ebookId))
                    }

                    if(it.isFailure) {
                        val e = it.exceptionOrNull()!!
                        // A cancelled open ends silently without sending an error event.
                        if(e is CancellationException) return@launch
                        // UserException supplies a localized message. Other errors use their raw
                        // message, which may be null and is sent as is.
                        val errorMessage = if (e is UserException) {
                            e.getUserMessage(mainApplication)
                        } else {
                            e.message
                        }
                        publicationChannel.send(PublicationEvent.PublicationErrorText(errorMessage))
                        return@launch
                    }

                }
            } catch (e: UninitializedPropertyAccessException) {
                // epubReaderRepositoryDeferred ยังไม่ถูก init
                serverInitFail.postValue(true)
            }
        }
    }

    fun saveEpubProgression(locator: Locator) {
        // Progress is saved only for a logged-in user reading a RELEASE ebook. Samples and guests
        // are skipped.
        if(userId != 0 && ebookType == EbookType.RELEASE) {
            viewModelScope.launch {
                epubRepository.saveProgression(locator, userId, ebookId, ebookType)
            }
        }
    }

    fun setIsLastPage(isLastPage: Boolean) {
        // postValue can be called from any thread. Several posts made before the main thread runs
        // collapse to the last value.
        lastPageEvent.postValue(isLastPage)
    }

    fun showRequestPermissionWriteSettingDialog() {
        showPermissionDialog.postValue(true)
    }

    fun stopServer() {
        // Acts only when this ViewModel started the server itself.
        if (localEpubServer != null) {
            localEpubServer?.stopServer()
            // The close is launched, and stopServer returns before it finishes.
            closeEpub()
        }
    }

    private fun closeEpub(): Job {
        return viewModelScope.launch {
            // Checked first so that await is not called on a repository that was never set.
            if (EpubRepositoryHolder.isEpubReaderRepositoryInitilized()) {
                EpubRepositoryHolder.getEpubReaderRepositoryDeferred().await()
                    .close(ebookId)
            }
        }
    }

    /**
     * Carries chapter updates to the activity through activityChannel.
     */
    sealed class ActivityEvent {
        class CurrentChapter(val currentChapter: String): ActivityEvent()
        class ErrorEvent protected constructor(): ActivityEvent() {
            val error: UserException? = null
        }
    }

    sealed class FragmentEvent {
        object Close: FragmentEvent()
    }

    /**
     * In this class, PublicationEbook comes from isEpubExist, PublicationOpened and
     * PublicationErrorText come from openEpub, and PublicationPage comes from onFinishEpubReader.
     */
    sealed class PublicationEvent {
        class BookIdLong protected constructor(): PublicationEvent() {
            val bookId: Long = 0
        }
        class BookIdText protected constructor(): PublicationEvent() {
            val bookId: String? = null
        }
        class ErrorDefault protected constructor(): PublicationEvent() {
            val errorMessage: String? = null
        }
        class ErrorWithMessage protected constructor(): PublicationEvent() {
            val errorMessage: String? = null
        }
        class PublicationEbook(val ebook: Ebook?): PublicationEvent()
        class PublicationErrorText(val errorMessage: String?): PublicationEvent()
        class PublicationOpened(val ebookId: Int): PublicationEvent()
        class PublicationPage(val pageNumber: Int): PublicationEvent()
    }
}
