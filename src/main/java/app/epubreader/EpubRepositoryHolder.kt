/*
 * Holds process-wide EPUB reading objects: a Readium streamer with optional LCP content
 * protection, a book repository, an ebook repository and a deferred reader repository. Every field
 * is lateinit, so its init or set method must run before its getter, or the getter throws
 * UninitializedPropertyAccessException. initStreamer must run before initEpubReaderRepository,
 * which reads the streamer. initEpubReaderRepository only returns a new instance; the shared
 * deferred one is stored separately through setEpubReaderRepository.
 */
package app.epubreader

import android.app.Application
import app.ebook.EbookEpubBookmark
import app.ebook.repository.BookRepository
import app.ebook.repository2.EpubRepository
import org.readium.r2.streamer.Streamer
import com.ixvotix.apps.core.database.EbookDatabase
import com.ixvotix.ebook_epub.database.EPubBookDatabase
import com.ixvotix.ebook_epub.repository.EpubReaderRepository
import kotlinx.coroutines.Deferred
import org.json.JSONObject
import org.readium.r2.shared.publication.Locator
import org.readium.r2.lcp.LcpService
import org.readium.r2.shared.util.Try

object EpubRepositoryHolder {

    private lateinit var lcpService: Try<LcpService, java.lang.Exception>
    private lateinit var streamer : Streamer
    private lateinit var epubBookRepository:BookRepository
    fun getBookRepository()=epubBookRepository

    private lateinit var ebookRepository: EpubRepository
    private lateinit var epubReaderRepository:Deferred<EpubReaderRepository>
    fun getEpubReaderRepositoryDeferred()=epubReaderRepository
    /**
     * Lets callers check for the deferred repository before reading it, since reading it unset
     * throws.
     */
    fun isEpubReaderRepositoryInitilized()=::epubReaderRepository.isInitialized
    fun setEpubReaderRepository(epubReaderRepository: Deferred<EpubReaderRepository>){
        this.epubReaderRepository=epubReaderRepository
    }


    fun initStreamer(application: Application) {
        // When LcpService returns null, a failure is stored instead, and the streamer gets an
        // empty protection list.
        lcpService = LcpService(application)
            ?.let { Try.success(it) }
            ?: Try.failure(Exception("liblcp is missing on the classpath"))
        val associatedContentProtections = lcpService
            .getOrNull()
            ?.let { lcpService -> lcpService.contentProtection() }
            ?.let(::listOf)
            ?: emptyList()
        streamer= Streamer(
            context = application,
            contentProtections = associatedContentProtections,

        )
    }

    /**
     * The location and locatorText fields must hold JSON object text, since the JSONObject
     * constructor throws JSONException otherwise.
     */
    fun getLocator(ebookEpubBookmark:EbookEpubBookmark): Locator {
        return Locator(
            href = ebookEpubBookmark.resourceHref,
            type = ebookEpubBookmark.resourceType,
            title = ebookEpubBookmark.resourceTitle,
            locations = Locator.Locations.fromJSON(
                JSONObject((ebookEpubBookmark.location))
            ),
            text = Locator.Text.fromJSON(JSONObject(ebookEpubBookmark.locatorText))
        )

    }

    fun initEpubRepository(application: Application) {
        val ebookDatabase=EbookDatabase.getInstance(application)
        ebookRepository= EpubRepository(ebookDatabase.ebookDao(),ebookDatabase.ebookEpubRecentReadDao())
    }

    fun initBooksRepository(application: Application) {
        val booksDao=EPubBookDatabase.getDatabase(application).booksDao()
        epubBookRepository=BookRepository(booksDao)
    }

    /**
     * The server's lateinit server field must be set by initServer first, and the streamer by
     * initStreamer.
     */
    fun initEpubReaderRepository(application: Application,server: LocalEpubServer):EpubReaderRepository{
        return EpubReaderRepository(
            application,
            streamer,
            server.server
        )
    }
}
