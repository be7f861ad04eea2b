package com.ixvotix.ebook_epub.repository

import android.app.Activity
import android.content.Context
import org.readium.r2.streamer.Streamer
import com.ixvotix.apps.core.database.EbookDatabase
import app.ebook.EbookExtension
import app.ebook.EbookType
import org.readium.r2.shared.Injectable
import java.io.File
import java.net.URL
import org.readium.r2.streamer.server.Server
import asset.FileAsset
import org.json.JSONObject
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication
import com.ixvotix.ebook_epub.reader.PublicationReaderInitData
import com.ixvotix.ebook_epub.reader.ReaderInitData
import org.readium.r2.shared.publication.services.isRestricted
import org.readium.r2.shared.publication.services.protectionError
import org.readium.r2.shared.util.Try
import timber.log.Timber

class EpubReaderRepository(
    private val context: Context,
    private val streamer: Streamer,
    private val server: Server,
) {
    object CancellationException : Exception()

    private val readers = mutableMapOf<Int, ReaderInitData>()
    private val ebookDao = EbookDatabase.getInstance(context).ebookDao()
    private val ebookEpubRecentReadDao =
        EbookDatabase.getInstance(context).ebookEpubRecentReadDao()

    private suspend fun openThrowing(
        activity: Activity,
        userId: Int,
        ebookId: Int,
        ebookType: EbookType,
        extension: EbookExtension = EbookExtension.EPUB
    ) {
        if (readers.keys.contains(ebookId)) {
            return
        }
        val ebook = ebookDao.getEbookFromIdAndType(userId, ebookId, ebookType = ebookType, extension)
            ?: throw Exception("Cannot find EPUB in Ebook database.")
        val file = File(ebook.path)

        require(file.exists())

        val asset = FileAsset(file)

        val publicationAsset = streamer.open(
            asset = asset,
            sender = activity,
            allowUserInteraction = true
        ).getOrThrow()

        if (publicationAsset.isRestricted) {
            throw publicationAsset.protectionError
                ?: CancellationException
        }
        val mProgression =
            ebookEpubRecentReadDao.getProgression(userId, ebookId = ebookId, ebookType = ebookType)
        val reader = createReader(
            ebookId,
            publicationAsset,
            mProgression?.let {
                return@let Locator.fromJSON(JSONObject(it))
            },
        )
        readers[ebookId] = reader
    }

    private fun createReader(
        ebookId: Int,
        publication: Publication,
        initialLocator: Locator?
    ): PublicationReaderInitData {
        val url = getPublicationUrl(publication)

        return PublicationReaderInitData(
            ebookId = ebookId,
            publication = publication,
            baseUrl = url,
            initialLocator = initialLocator,
        )
    }

    private fun getPublicationUrl(publication: Publication): URL {
        val userPropertiesFile =
            File("${context.filesDir.path}/${Injectable.Style.rawValue}/UserProperties.json")
        return server.addPublication(
            publication,
            userPropertiesFile = userPropertiesFile,
        ) ?: throw Exception("Cannot add the publication to the HTTP server.")
    }

    fun close(ebookId: Int) {
        val reader = readers.remove(ebookId)
        if ((reader is PublicationReaderInitData)) {
            Timber.tag("TAG_EPUB").d(" closing book")
            reader.publication.close()
        }
    }

    fun get(ebookId: Int): ReaderInitData? {
        return readers[ebookId]
    }

    suspend fun open(
        activity: Activity,
        userId: Int,
        ebookId: Int,
        ebookType: EbookType,
    ): Try<Unit, Exception> {
        try {
            openThrowing(activity, userId, ebookId, ebookType = ebookType)
        } catch (e: Exception) {
            return Try.failure(e)
        }

        return Try.success(Unit)
    }
}
