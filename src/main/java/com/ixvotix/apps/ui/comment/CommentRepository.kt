package com.ixvotix.apps.ui.comment

import analytics2.toCommentCredentialRequestBody
import analytics2.toMapRequestBody
import analytics2.toMessageError
import app.comment2.CommentSort
import app.comment2.LikeAction
import app.comment.SubCommentPagingSource
import app.comment.liked.CommentUserLikedListPagingSource
import app.comment.list.CommentListPagingSource
import app.http.body.toTextRequestBody
import app.result.Resource
import app.session.UserManager
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.ixvotix.apps.core.model.comment.CommentPostResultItemDao
import com.ixvotix.apps.core.model.comment.StickerItemDao
import com.ixvotix.apps.data.api.CommentService
import com.ixvotix.apps.data.model.AppScreen
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber

/**
 * Wraps each CommentService call in a cold flow or a Pager flow, so a request runs again on every
 * collection. Most action methods emit an empty Resource.Success first. They then emit
 * Resource.Loading with Pair(true, result) on success, Resource.Error with Pair(false, details) on
 * a rejected reply, or Resource.Warning when the call throws. Collectors therefore treat Loading
 * as the final success value, not as progress.
 */
class CommentRepository(private val commentService: CommentService) {

    /**
     * Loads only the first page of comments as one result. The paged methods below load the full
     * list.
     */
    fun getCommentListByType(
        mediaId: Int,
        chapterId: Int,
        commentType: CommentSort,
        screen: AppScreen
    ) = flow {
        try {
            // The empty Success is emitted inside the try, so a collector always sees it before the
            // result (a Loading with the pair) or the Warning.
            emit(Resource.Success())

            // The page is fixed at 1. The sort and screen are sent as their raw value fields.
            val response = commentService.getCommentsListByType(
                novelId = mediaId,
                chapterId = chapterId,
                type = commentType.value,
                page = 1,
                screen = screen.value
            )

            // A 2xx reply is a result even when the body or its data is missing. In that case the
            // pair's second value is null.
            if (response.isSuccessful) {
                emit(
                    Resource.Loading(
                        Pair(
                            true,
                            response.body()?.data
                        )
                    )
                )
            } else {
                // A non-2xx reply yields an empty message and Pair(false, null). Neither the
                // status code nor the error body is read here.
                emit(
                    Resource.Error(
                        "",
                        Pair(
                            false,
                            null
                        )
                    )
                )
            }
        } catch (e: CancellationException) {
            // CancellationException extends Exception, so this catch must come before the general
            // one. Otherwise cancelling the collector would be swallowed and a Warning would be
            // emitted from a cancelled coroutine.
            throw e
        } catch (e: Exception) {
            // Logs at debug level. When the exception has no message, the same fallback text is
            // logged and emitted.
            Timber.d("CommentRepository: ${e.localizedMessage ?: "An unexpected error occured"}")
            emit(
                Resource.Warning(
                    message = e.localizedMessage
                        ?: "An unexpected error occured"
                )
            )
        }
    }

    /**
     * Pages of 10 with no placeholders. Paging starts at the caller's page instead of at the
     * source's own first key, so passing 3 makes the first load request page 3.
     */
    fun getCommentLisByTypePaging(
        mediaId: Int,
        chapterId: Int,
        commentType: CommentSort,
        screen: AppScreen,
        page: Int
    ) = Pager(
        config = PagingConfig(pageSize = 10, enablePlaceholders = false),
        initialKey = page
    ) {
        // The factory builds a new source on each call. Paging needs this because an invalidated
        // PagingSource cannot be reused after a refresh.
        CommentListPagingSource(
            commentService = commentService,
            novelId = mediaId,
            chapterId = chapterId,
            commentType = commentType,
            screen = screen
        )
    }.flow

    /**
     * A null initial key lets SubCommentPagingSource choose its own starting key. Pages hold 10
     * items.
     */
    fun getSubCommentLisPaging(
        mediaId: Int,
        chapterId: Int,
        commentId: Int
    ) = Pager(
        config = PagingConfig(pageSize = 10, enablePlaceholders = false),
        initialKey = null
    ) {
        SubCommentPagingSource(
            commentService = commentService,
            novelId = mediaId,
            chapterId = chapterId,
            commentId = commentId
        )
    }.flow

    /**
     * Uses larger pages of 20 users, again starting from the source's own first key.
     */
    fun getAllCommentLikedUserListStream(
        novelId: Int,
        chapterId: Int,
        mainCommentId: Int,
        subCommentId: Int
    ) = Pager(
        config = PagingConfig(pageSize = 20, enablePlaceholders = false),
        initialKey = null
    ) {
        // The arguments are passed by position, so their order must match the constructor's
        // parameters.
        CommentUserLikedListPagingSource(
            commentService, novelId,
            chapterId,
            mainCommentId,
            subCommentId
        )
    }.flow

    /**
     * Emits exactly one value: the total, or null. Null results from a missing body or data, a
     * non-2xx status, or any exception, and the collector cannot tell these cases apart.
     */
    fun getCommentTotalByChapterId(
        mediaId: Int,
        chapterId: Int
    ) = flow {
        try {
            val response = commentService.getTotalComment(
                novelId = mediaId,
                chapterId = chapterId
            )
            if (response.isSuccessful) {
                emit(response.body()?.data?.total)
            } else {
                emit(null)
            }
        } catch (e: HttpException) {
            // HttpException is handled like any other exception. It is logged with the comment tag
            // and a null is emitted.
            Timber.tag("TAG_COMMENT_NOVEL").e(e)
            emit(null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.tag("TAG_COMMENT_NOVEL").e(e)
            emit(null)
        }

    }

    /**
     * Sends either a reply or a top-level comment. Only the first emission, the empty Success,
     * comes before the request.
     */
    fun postComment(
        novelId: Int,
        chapterId: Int,
        commentId: Int?,
        message: String,
        stickerItem: StickerItemDao?
    ) = flow {
        try {
            emit(Resource.Success())
            // A commentId that is non-null and zero or greater selects a reply. For example, 0
            // posts a reply with primaryId "0", while null or -1 posts a top-level comment.
            val response = if (commentId != null && commentId >= 0) {
                commentService.postSubComment(
                    novelId = novelId,
                    chapterId = chapterId,
                    mode = UserManager.getInstance().isLogin().toCommentCredentialRequestBody(),
                    message = message.toTextRequestBody(),
                    primaryId = commentId
                        .toTextRequestBody(),
                    stickerItem = stickerItem.toMapRequestBody(),
                )

            } else {
                commentService.postComment(
                    novelId = novelId,
                    chapterId = chapterId,
                    mode = UserManager.getInstance().isLogin().toCommentCredentialRequestBody(),
                    message = message.toTextRequestBody(),
                    stickerItem = stickerItem.toMapRequestBody(),
                )
            }

            // A 2xx status alone is not enough: acknowledged must be true. A 2xx reply with
            // acknowledged false or missing falls to the Error branch.
            if (response.isSuccessful && response.body()?.data?.acknowledged == true) {
                emit(
                    Resource.Loading(
                        Pair(
                            true,
                            null
                        )
                    )
                )
            } else {
                // The Error data carries a CommentPostResultItemDao with false and -1, the HTTP
                // status (for example 403), and the message parsed from the error body, so the
                // caller can show why the post failed.
                emit(
                    Resource.Error(
                        "",
                        data = Pair(
                            false, CommentPostResultItemDao(
                                false,
                                -1,
                                statusCode = response.code(),
                                errorMessage = response.errorBody().toMessageError()
                            )
                        )
                    )
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.d("CommentRepository: ${e.localizedMessage ?: "An unexpected error occured"}")
            emit(
                Resource.Warning(
                    message = e.localizedMessage
                        ?: "An unexpected error occured"
                )
            )
        }
    }


    /**
     * Edits a comment or a reply. A null subCommentId or lastSubCommentId stays null through the
     * safe call, so no body is built for it.
     */
    fun editComment(
        mediaId: Int,
        chapterId: Int,
        commentId: Int,
        subCommentId: Int?,
        lastSubCommentId: Int?,
        message: String,
        stickerItem: StickerItemDao?
    ) = flow {
        try {
            emit(Resource.Success())
            val response = commentService.editComment(
                novelId = mediaId,
                chapterId = chapterId,
                primaryIndex = commentId.toTextRequestBody(),
                secondaryIndex = subCommentId?.toTextRequestBody(),
                chapterIndex = chapterId.toTextRequestBody(),
                secondaryLastIndex = lastSubCommentId?.toTextRequestBody(),
                message = message.toTextRequestBody(),
                stickerItem = stickerItem.toMapRequestBody()
            )
            // Success depends on the status code only. The data in the pair may be null when the
            // body or its data is missing.
            if (response.isSuccessful) {
                emit(Resource.Loading(Pair(true, response.body()?.data)))
            } else {
                // Unlike postComment, the parsed error-body message goes into the Error's message,
                // and the pair carries no details.
                emit(Resource.Error(response.errorBody().toMessageError(), Pair(false, null)))
            }

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.d("CommentRepository: ${e.localizedMessage ?: "An unexpected error occured"}")
            emit(Resource.Warning(message = e.localizedMessage ?: "An unexpected error occured"))
        }
    }

    /**
     * On success the pair's second value is always an empty string, never a server message.
     */
    fun deleteComment(
        mediaId: Int, chapterId: Int, subCommentId: Int?
    ) = flow {
        try {
            emit(Resource.Success())
            val response = commentService.deleteComment(
                novelId = mediaId,
                commentId = chapterId,
                subCommentId = subCommentId
            )
            // A result of true needs both a 2xx status and acknowledged == true. In the error case the
            // second value is the body message, which is null whenever the body could not be read
            // as success data.
            if (response.isSuccessful && response.body()?.data?.acknowledged == true) {
                emit(Resource.Loading(Pair(true, "")))
            } else {
                emit(
                    Resource.Error(
                        response.errorBody().toMessageError(),
                        Pair(false, response.body()?.data?.message)
                    )
                )
            }

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.d("CommentRepository: ${e.localizedMessage ?: "An unexpected error occured"}")
            emit(Resource.Warning(message = e.localizedMessage ?: "An unexpected error occured"))
        }
    }

    /**
     * The like or unlike action is sent as action.value. A reply is identified by subCommentId,
     * which is always sent because it is a non-null Int.
     */
    fun postLikeComment(
        mediaId: Int, chapterId: Int, commentId: Int, subCommentId: Int, action: LikeAction
    ) = flow {
        try {
            // A logged-out user gets a single Error with no empty Success first, and no request is made.
            if (!UserManager.getInstance().isLogin()) {
                emit(Resource.Error("", data = Pair(false, null)))
                return@flow
            }
            emit(Resource.Success())
            val response = commentService.postLikeComment(
                novelId = mediaId,
                chapterId = chapterId,
                primaryIndex = commentId.toTextRequestBody(),
                secondaryIndex = subCommentId.toTextRequestBody(),
                actionType = action.value.toTextRequestBody()
            )

            // Both branches pass the body data on. On a 2xx reply that is not acknowledged, the
            // Error pair can therefore still carry non-null data.
            if (response.isSuccessful && response.body()?.data?.acknowledged == true) {
                emit(Resource.Loading(Pair(true, response.body()?.data)))
            } else {
                emit(Resource.Error("", data = Pair(false, response.body()?.data)))
            }
        } catch (e: HttpException) {
            // Here a failed call emits a Warning with an empty message rather than the exception's
            // message. The exception is only logged with the comment tag.
            Timber.tag("TAG_COMMENT_NOVEL").e(e)
            emit(Resource.Warning(message = ""))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.tag("TAG_COMMENT_NOVEL").e(e)
            emit(Resource.Warning(message = ""))
        }
    }

    /**
     * Follows the same emit order as the other action methods. Only the comment's primary index is
     * sent.
     */
    fun hideComment(
        mediaId: Int, chapterId: Int, commentId: Int
    ) = flow {
        try {
            emit(Resource.Success())
            val response = commentService.hideComment(
                novelId = mediaId,
                chapterId = chapterId,
                primaryIndex = commentId.toTextRequestBody()
            )

            if (response.isSuccessful) {
                // A 2xx reply with no message yields an empty string, so the success pair never
                // holds null.
                emit(Resource.Loading(Pair(true, response.body()?.data?.message ?: "")))
            } else {
                // The parsed error-body message becomes the pair's second value, while the Error's
                // own message stays empty.
                emit(Resource.Error("", data = Pair(false, response.errorBody().toMessageError())))
            }
        } catch (e: HttpException) {
            Timber.tag("TAG_COMMENT_NOVEL").e(e)
            emit(Resource.Warning(message = ""))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.tag("TAG_COMMENT_NOVEL").e(e)
            emit(Resource.Warning(message = ""))
        }
    }

    /**
     * Mirrors hideComment with the unHide endpoint. It returns the same success and error shapes
     * and uses the same empty-message Warning.
     */
    fun unHideComment(
        mediaId: Int, chapterId: Int, commentId: Int
    ) = flow {
        try {
            emit(Resource.Success())
            val response = commentService.unHideComment(
                novelId = mediaId,
                chapterId = chapterId,
                primaryIndex = commentId.toTextRequestBody()
            )

            if (response.isSuccessful) {
                emit(Resource.Loading(Pair(true, response.body()?.data?.message ?: "")))
            } else {
                emit(Resource.Error("", data = Pair(false, response.errorBody().toMessageError())))
            }
        } catch (e: HttpException) {
            Timber.tag("TAG_COMMENT_NOVEL").e(e)
            emit(Resource.Warning(message = ""))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.tag("TAG_COMMENT_NOVEL").e(e)
            emit(Resource.Warning(message = ""))
        }
    }

    /**
     * Bans a commenter on a novel. mode is sent unchanged as the mode type, and the call follows
     * the same emit order as the other action methods.
     */
    fun banComment(
        novelId: Int,
        commentUserId: Int,
        ip: String, mode: String
    ) = flow {
        try {
            emit(Resource.Success())
            val response = commentService.postBanCommentUser(
                novelId = novelId,
                // bans by user id when one is known, otherwise by IP address
                referId = if (commentUserId != 0) {
                    // Only 0 selects the IP. Any other id, including a negative one, is sent: 57
                    // becomes the text "57". The id is converted to a String before the text body
                    // is built.
                    commentUserId.toString().toTextRequestBody()
                } else {
                    ip.toTextRequestBody()
                },
                modeType = mode.toTextRequestBody()
            )

            // On success the server message is passed on, or an empty string when it is missing.
            if (response.isSuccessful) {
                emit(Resource.Loading(Pair(true, response.body()?.data?.message ?: "")))
            } else {
                emit(Resource.Error("", data = Pair(false, response.errorBody().toMessageError())))
            }
        } catch (e: HttpException) {
            Timber.tag("TAG_COMMENT_NOVEL").e(e)
            emit(Resource.Warning(message = ""))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.tag("TAG_COMMENT_NOVEL").e(e)
            emit(Resource.Warning(message = ""))
        }
    }
}
