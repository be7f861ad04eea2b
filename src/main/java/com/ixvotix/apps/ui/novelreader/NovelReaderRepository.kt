/*
 * Loads one novel chapter from the remote service and splits its payload into a header model and a
 * chapter model. The result comes as a cold flow of Resource states: each collection emits
 * Loading, then one Success or Error. Commerce data in the payload is turned into a view state
 * along the way. The work runs on Dispatchers.IO through flowOn. Cancellation is passed on, and
 * every other exception becomes an Error.
 */
package com.ixvotix.apps.ui.novelreader

import com.ixvotix.apps.core.model.commerce.DefaultCommerceCollectionItemDao
import com.ixvotix.apps.core.model.novel.chapter.ChapterCommerceItemViewState
import com.ixvotix.apps.core.model.novel.chapter.InformationChapterPaginationItemDao
import com.ixvotix.apps.core.model.novel.chapter.NovelHeaderChapterItemDao
import com.ixvotix.apps.data.api.BookmarkService
import com.ixvotix.apps.data.api.NovelService
import analytics2.toAliasString
import analytics2.toAllowCommentType
import analytics2.toUserNameString
import app.result.Resource
import app.theme.Theme
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

class NovelReaderRepository(
    private val novelService: NovelService,
    private val bookmarkService: BookmarkService
) {
    /**
     * Gives null unless the commerce object, its productId and its productType are all present.
     * Otherwise it fills a view state in which a missing accessibility or selling flag becomes
     * false and a missing coin price becomes -1.
     */
    private fun mapCommerce(commerce: DefaultCommerceCollectionItemDao?): ChapterCommerceItemViewState? {
        return if (commerce != null && commerce.productId != null && commerce.productType != null) {
            ChapterCommerceItemViewState().let {
                it.accessibility = commerce.accessibility ?: false
                it.productId = commerce.productId ?: -1
                it.productType = commerce.productType ?: -1
                it.price = commerce.price?.coin ?: -1
                it.isSelling = commerce.selling ?: false
                it
            }
        } else {
            null
        }
    }

    /**
     * The theme is sent as theme.value, fontSize as textSize and keyFontFamily as font. The other
     * arguments pass through unchanged.
     */
    fun getNovelHeaderChapterBody(
        novelId: Int,
        chapterId: Int,
        theme: Theme,
        recommendFlag: String,
        fontSize: Int,
        lineHeight: String,
        keyFontFamily: Int
    ): Flow<Resource<Pair<NovelHeaderChapterItemDao, InformationChapterPaginationItemDao>>> =
        flow {
            try {
                // Loading is emitted before the request, so collectors can show progress while the
                // call is under way.
                emit(Resource.Loading())
                val response = novelService.getNovelChapterBody(
                    novelId = novelId,
                    chapterId = chapterId,
                    theme = theme.value,
                    recommendFlag = recommendFlag,
                    textSize = fontSize,
                    lineHeight = lineHeight,
                    font = keyFontFamily
                )
                // A non-successful HTTP response skips parsing and becomes an Error made of the
                // message and the code, for example "Not Found [404]".
                if (response.isSuccessful) {
                    // A successful response with no body, or with no data, takes the fixed-message
                    // Error branch below.
                    val body = response.body()?.data
                    if (body != null) {
                        // owners.first() throws on an empty owner list, and the generic catch
                        // below turns that into an Error. Checks written as == true turn a null
                        // favorite flag into false.
                        val novelHeaderChapter = NovelHeaderChapterItemDao(
                            type = body.novelType,
                            writerId = body.owners.first().id,
                            writerName = body.owners.toAliasString(),
                            novelTitle = body.novelTitle,
                            thumbnail = body.thumbnail.normal,
                            donationState = body.gift.state ?: "",
                            isAllowComment = body.setting.isAllowComment,
                            allowCommentType = body.setting.allowCommentType.toAllowCommentType(),
                            isFavorited = body.state.isFavorited == true,
                            writerUsername = body.owners.toUserNameString(),
                            isShowComment = body.setting.isShowComment,
                            categoryItemDao = body.category
                            )
                        // Null vote and comment counts become 0, and a null body becomes an empty
                        // string. Commerce is passed both raw and as its mapped view state.
                        val chapterCatalog = InformationChapterPaginationItemDao(
                            currentOrder = body.order,
                            chapterTitle = body.title,
                            totalVote = body.engagements.vote ?: 0,
                            totalComment = body.engagements.comment ?: 0,
                            chapterPageInfo = body.pageInfo,
                            isVoted = body.state.isVoted == true,
                            isBookmarked = body.state.isBookmarked == true,
                            body = body.body ?: "",
                            chapterCommerceItemViewState = mapCommerce(body.commerce),
                            commerce = body.commerce,
                            accessible = body.state.accessible == true
                        )
                        emit(Resource.Success(Pair(novelHeaderChapter, chapterCatalog)))
                    } else {
                        emit(Resource.Error("ไม่พบข้อมูลนิยายตอนดังกล่าว กรุณาโหลดเนื้อหาใหม่อีกครั้ง"))
                    }
                } else {
                    emit(Resource.Error("${response.message()} [${response.code()}]"))
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                "NovelReaderRepository: ${e.localizedMessage ?: "An unexpected error occured"}".also {
                    Timber.e(it)
                }
                // Before the generic Error is emitted, the exception is logged through Timber and
                // recorded to Crashlytics.
                FirebaseCrashlytics.getInstance().recordException(e)
                emit(Resource.Error("เกิดข้อผิดพลาด กรุณาตรวจสอบการเชื่อมต่อหรือโหลดเนื้อหาใหม่อีกครั้ง"))
            }
        }.flowOn(Dispatchers.IO)
}
