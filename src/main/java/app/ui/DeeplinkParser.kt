/*
 * Turns app deeplinks of the custom novel scheme into typed ids and flags, and builds outgoing web
 * URLs for sharing. Every parser compiles its pattern on each call and checks it with matchEntire,
 * so the whole string must fit: a trailing slash, query string or extra segment gives no match
 * unless the pattern allows it. No match comes back as null, except in getNovelId, getUserId and
 * isActionShareNovel, which return -1. The gift parsers form a chain in which each one passes the
 * URL to the next when it fails, and the chain ends in null. The URL builders share no state, and
 * each one passes its result through withApiOrigin.
 */
package app.ui

import app.api.withApiOrigin
import android.os.Build
import com.ixvotix.apps.dao.comment.CommentParameterDao
import com.ixvotix.apps.ui.donation.DonationTypes.DonationAction
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class DeeplinkParser {
    companion object {
        fun URLQueryItem(url: String?): String {
            // A null URL gives "". A URL that already contains "?" gets the app query parameters
            // after a "&". A URL without "?" gets the same parameters after a leading "?&".
            return if (url != null) {
                "$url${
                    if (url.contains("?")) {
                        "&os=android&os_version=${Build.VERSION.SDK_INT}&app_id=com.example.apps&app_version=3.4.4&app_build_version=330"
                    } else {
                        "?&os=android&os_version=${Build.VERSION.SDK_INT}&app_id=com.example.apps&app_version=3.4.4&app_build_version=330"
                    }
                }"
            } else ""
        }

        fun getChapterNovelUrl(novelId: Int, chapterId: Int): String {
            // novelId goes into the id parameter and chapterId into chapter, so (10, 2) gives
            // "…viewlongc.php?id=10&chapter=2" before withApiOrigin is applied.
            return withApiOrigin("https://writer.novelsite.example/dekdee/writer/viewlongc.php?id=${novelId}&chapter=${chapterId}")
        }

        fun getCollectionUrl(collectionId: String, ownerUserName: String): String {
            // The owner name becomes the first path segment and the collection id the last. Both
            // are inserted as given, without encoding.
            return withApiOrigin("https://novel.novelsite.example/${ownerUserName}/collection/$collectionId")
        }

        fun getNovelUrl(novelId: Int): String {
            return withApiOrigin("https://writer.novelsite.example/dekdee/writer/view.php?id=$novelId")
        }

        fun getDonationShareUrl(giftId: String): String {
            return withApiOrigin("https://novel.novelsite.example/share/?type=gift&giftId=$giftId")
        }

        fun getLinkSecretMessage(novelOwnerUsername: String?): String {
            return withApiOrigin("https://writer.novelsite.example/${novelOwnerUsername}/sendsecret.php")
        }

        fun getEbookUrl(id: Int): String {
            return withApiOrigin("https://novel.novelsite.example/ebook/$id")
        }

        fun getWriterUrl(username: String): String {
            return withApiOrigin("https://novel.novelsite.example/${username}/profile/writer/")
        }

        fun getOnBoardingCategory(url: String): String? {
            // The category must be one alphanumeric segment. "…/onboarding/abc" gives "abc" and a
            // bare "…/onboarding" gives "". "…/onboarding/" or a hyphenated category gives null,
            // so callers must tell "" apart from null.
            val matchResult = "dekd\\.novel://page/onboarding/([A-Za-z0-9]+)".toRegex().matchEntire(url)
            return when {
                matchResult != null -> matchResult.groups[1]?.value
                "dekd\\.novel://page/onboarding".toRegex().matchEntire(url) != null -> ""
                else -> null
            }
        }

        fun getNovelId(deeplink: String): Int {
            val find = "dekd\\.novel://page/novel/([0-9]+)".toRegex()
            val group = find.matchEntire(deeplink)
            // No match gives -1 rather than null. A digit run too long for Int makes toInt throw
            // NumberFormatException, which reaches the caller.
            return group?.groups?.get(1)?.value?.toInt() ?: -1
        }

        fun getUserId(deeplink: String): Int {
            val find = "dekd\\.novel://page/profile/([0-9]+)".toRegex()
            val group = find.matchEntire(deeplink)
            // Works like getNovelId for profile links: "…/profile/42" gives 42, while
            // "…/profile/42/" gives -1.
            return group?.groups?.get(1)?.value?.toInt() ?: -1
        }

        fun getWriterId(url: String): Pair<Int, Boolean>? {
            // The plain profile pattern is tried first. Because matchEntire needs the whole
            // string, "…/profile/7/ebook" fails here and falls to the ebook pattern below.
            val matchResultProfile =
                "dekd\\.novel://page/profile/(\\d+)".toRegex().matchEntire(url)
            val novelId = matchResultProfile?.groups?.get(1)?.value?.toInt() ?: 0

            // The Boolean marks which form matched: "…/profile/7" gives (7, false),
            // "…/profile/7/ebook" gives (7, true), and anything else gives null.
            if (matchResultProfile != null) return Pair(novelId, false)

            val matchResultEbook = "dekd\\.novel://page/profile/(\\d+)/ebook".toRegex()
                .matchEntire(url)
            val ebookId = matchResultEbook?.groups?.get(1)?.value?.toInt() ?: 0

            if (matchResultEbook != null) return Pair(ebookId, true)

            return null
        }

        fun isCommentUri(url: String): Triple<Int, Int, Boolean>? {
            // isReply is found anywhere in the string and then picks the pattern. With it, the URL
            // must end exactly in "comment?mode=reply"; without it, one optional trailing slash is
            // allowed. So "…/comment?x=1&mode=reply" gives null.
            val isReply = "mode=reply".toRegex().containsMatchIn(url)
            val reg =
                "dekd\\.novel://page/novel/([0-9]+)/chapter/([0-9]+)/comment${if (isReply) "\\?mode=reply" else "(/?)"}"
            val find = reg.toRegex().matchEntire(url)
            val storyId = find?.groups?.get(1)?.value?.toInt()
            val chapterId = find?.groups?.get(2)?.value?.toInt()

            // "…/novel/12/chapter/3/comment?mode=reply" gives (12, 3, true), and
            // "…/novel/12/chapter/3/comment/" gives (12, 3, false).
            return if (storyId != null && chapterId != null)
                Triple(storyId, chapterId, isReply)
            else null
        }

        fun isSubCommentUri(url: String): CommentParameterDao? {
            // Handles reply mode like isCommentUri, with the comment id as one more segment.
            // "…/novel/12/chapter/3/comment/99" gives CommentParameterDao(12, 3, 99, false).
            val isReply = "mode=reply".toRegex().containsMatchIn(url)
            val reg =
                "dekd\\.novel://page/novel/([0-9]+)/chapter/([0-9]+)/comment/([0-9]+)${if (isReply) "\\?mode=reply" else "(/?)"}"
            val find = reg.toRegex().matchEntire(url)
            val storyId = find?.groups?.get(1)?.value?.toInt()
            val chapterId = find?.groups?.get(2)?.value?.toInt()
            val commentId = find?.groups?.get(3)?.value?.toInt()

            return if (storyId != null && chapterId != null && commentId != null)
                CommentParameterDao(storyId, chapterId, commentId, isReply)
            else null
        }

        fun isVoteUri(url: String): Pair<Int, Int>? {
            val reg =
                "dekd\\.novel://action/novel/([0-9]+)/chapter/([0-9]+)/vote(/?)"
            val find = reg.toRegex().matchEntire(url)
            val storyId = find?.groups?.get(1)?.value?.toInt()
            val chapterId = find?.groups?.get(2)?.value?.toInt()

            return if (storyId != null && chapterId != null) Pair(storyId, chapterId) else null
        }

        fun isNovelCoverUri(url: String): Pair<Int, Int>? {
            // Matches only the bare novel link, so chapter, pack or comment links under the same
            // novel give null here. The second value is always -1.
            val reg = "dekd\\.novel://page/novel/([0-9]+)"
            val find = reg.toRegex().matchEntire(url)
            val storyId = find?.groups?.get(1)?.value?.toInt()

            Timber.d("storyId : $storyId")

            return if (storyId != null) Pair(storyId, -1) else null
        }

        fun isNovelChapterUri(url: String): Pair<Int, Int>? {
            // No trailing slash or further segment is accepted, so comment links are never read as
            // chapter links.
            val reg = "dekd\\.novel://page/novel/([0-9]+)/chapter/([0-9]+)"
            val find = reg.toRegex().matchEntire(url)
            val storyId = find?.groups?.get(1)?.value?.toInt()
            val chapterId = find?.groups?.get(2)?.value?.toInt()

            Timber.d("storyId : $storyId   chapterId : $chapterId")

            return if ((storyId != null && chapterId != null)) Pair(
                storyId,
                chapterId
            ) else null
        }

        fun isAddToCollection(url: String): Int? {
            // Returns the novel id or null; there is no -1 fallback as in isActionShareNovel.
            val find = "dekd\\.novel://action/collection/novel/([0-9]+)".toRegex()
            val group = find.matchEntire(url)
            return group?.groups?.get(1)?.value?.toInt()
        }

        fun isFavoriteDeeplink(url: String): Int? {
            val find = "dekd\\.novel://action/novel/([0-9]+)/favorite".toRegex()
            val group = find.matchEntire(url)
            return group?.groups?.get(1)?.value?.toInt()
        }

        fun isUnFavoriteDeeplink(url: String): Int? {
            val find = "dekd\\.novel://action/novel/([0-9]+)/unfavorite".toRegex()
            val group = find.matchEntire(url)
            return group?.groups?.get(1)?.value?.toInt()
        }

        fun isActionShareNovel(url: String): Int {
            val find = "dekd\\.novel://action/share/novel/([0-9]+)".toRegex()
            val group = find.matchEntire(url)
            val storyId = group?.groups?.get(1)?.value?.toInt()
            return storyId ?: -1
        }

        fun isPackInfoUri(url: String): Pair<Int, Int>? {
            // The path lists the novel first and the pack second, but the result is (packId,
            // storyId), the same order that isPackUri returns.
            val reg = "dekd\\.novel://page/novel/([0-9]+)/pack/([0-9]+)"
            val find = reg.toRegex().matchEntire(url)
            val storyId = find?.groups?.get(1)?.value?.toInt()
            val packId = find?.groups?.get(2)?.value?.toInt()
            Timber.tag("aaa").i("pack -----> $packId $storyId")
            return if ((packId != null && storyId != null)) Pair(
                packId,
                storyId
            ) else null
        }

        fun isPackUri(url: String): Pair<Int, Int>? {
            // story_id must be the only query parameter and must come right after "?".
            // "…/pack/5?story_id=8" gives (5, 8).
            val reg = "dekd\\.novel://page/pack/([0-9]+)\\?story_id=([0-9]+)"
            val find = reg.toRegex().matchEntire(url)
            val packId = find?.groups?.get(1)?.value?.toInt()
            val storyId = find?.groups?.get(2)?.value?.toInt()
            Timber.tag("aaa").i("pack -----> $packId $storyId")
            return if ((packId != null && storyId != null)) Pair(
                packId,
                storyId
            ) else null
        }

        fun getLikeComment(url: String): Pair<Int, Int>? {
            // All four ids must be present, but only the comment and sub-comment ids are returned.
            // The ?: 0 defaults apply only when find is null, and in that case null is returned
            // anyway.
            val reg = "dekd\\.novel://action/novel/([\\d]+)/chapter/([\\d]+)/comment/([\\d]+)/subComment/([\\d]+)/like"

            val find = reg.toRegex().matchEntire(url)
            val commentId = find?.groups?.get(3)?.value?.toInt() ?: 0
            val subCommentId = find?.groups?.get(4)?.value?.toInt() ?: 0

            return if (find != null) Pair(commentId, subCommentId) else null
        }

        fun getLikedCommentList(url: String): Pair<Int, Int>? {
            // matchEntire keeps this pattern apart from getLikeComment: "…/like" rejects
            // "…/like/list", and the reverse also holds.
            val reg = "dekd\\.novel://action/novel/([\\d]+)/chapter/([\\d]+)/comment/([\\d]+)/subComment/([\\d]+)/like/list"

            val find = reg.toRegex().matchEntire(url)
            val groups = find?.groups
            val commentId = groups?.get(3)?.value?.toInt() ?: 0
            val subCommentId = groups?.get(4)?.value?.toInt() ?: 0
            return if (find != null) Pair(commentId, subCommentId) else null
        }

        fun getUnLikeComment(url: String): Pair<Int, Int>? {
            val reg = "dekd\\.novel://action/novel/([\\d]+)/chapter/([\\d]+)/comment/([\\d]+)/subComment/([\\d]+)/unlike"

            // Works like getLikeComment for "/unlike": "…/comment/4/subComment/9/unlike" gives (4,
            // 9).
            val find = reg.toRegex().matchEntire(url)
            val commentId = find?.groups?.get(3)?.value?.toInt() ?: 0
            val subCommentId = find?.groups?.get(4)?.value?.toInt() ?: 0
            return if (find != null) Pair(commentId, subCommentId) else null
        }


        // Tries the most specific gift deeplink first and falls back to the more general ones.
        fun getGiftParams(url: String): Triple<DonationAction, Int?, Int?>? {
            // "…/novel/3/gift/list/user/8?anonymous=true" gives (ANONYMOUS, 3, 8). With the query
            // present, the user pattern next in the chain would not match.
            val reg =
                "dekd\\.novel://action/novel/([0-9]+)/gift/list/user/([0-9]+)\\?anonymous=true"

            val find = reg.toRegex().matchEntire(url)
            val storyId = find?.groups?.get(1)?.value?.toInt()
            val userId = find?.groups?.get(2)?.value?.toInt()

            return if (storyId != null && userId != null)
                Triple(DonationAction.ANONYMOUS, storyId, userId)
            else parseGiftListUser(url)
        }

        private fun parseGiftListUser(url: String): Triple<DonationAction, Int?, Int?>? {
            // "…/novel/3/gift/list/user/8" gives (USER, 3, 8); anything else moves on to
            // parseGiftList.
            val reg = "dekd\\.novel://action/novel/([0-9]+)/gift/list/user/([0-9]+)"
            val find = reg.toRegex().matchEntire(url)
            val storyId = find?.groups?.get(1)?.value?.toInt()
            val userId = find?.groups?.get(2)?.value?.toInt()

            return if (storyId != null && userId != null)
                Triple(DonationAction.USER, storyId, userId)
            else parseGiftList(url)
        }

        private fun parseGiftList(url: String): Triple<DonationAction, Int?, Int?>? {
            // The last segment must be letters only and is compared with the action strings of TOP
            // and LATEST. Any other word, or no match at all, moves on to parseGiftCollection. The
            // inner return exits with the result of when.
            val reg = "dekd\\.novel://action/novel/([0-9]+)/gift/list/([A-Za-z]+)"
            val find = reg.toRegex().matchEntire(url)
            val storyId = find?.groups?.get(1)?.value?.toInt()
            val action = find?.groups?.get(2)?.value ?: ""

            return if (storyId != null) {
                return when (action) {
                    DonationAction.TOP.action -> Triple(DonationAction.TOP, storyId, null)
                    DonationAction.LATEST.action -> Triple(DonationAction.LATEST, storyId, null)
                    else -> parseGiftCollection(url)
                }
            } else parseGiftCollection(url)
        }

        private fun parseGiftCollection(url: String): Triple<DonationAction, Int?, Int?>? {
            // A URL ending in "/gift/collection" also fits the letters-only list pattern. It
            // reaches this parser only if "collection" equals neither the TOP nor the LATEST
            // action string.
            val reg = "dekd\\.novel://action/novel/([0-9]+)/gift/collection"
            val find = reg.toRegex().matchEntire(url)
            val storyId = find?.groups?.get(1)?.value?.toInt()

            return if (storyId != null)
                Triple(DonationAction.COLLECTION, storyId, null)
            else parsePurchasedGift(url)
        }

        private fun parsePurchasedGift(url: String): Triple<DonationAction, Int?, Int?>? {
            // This is the last step: a bare "…/novel/3/gift" gives (PURCHASED, 3, null), and
            // anything else ends the chain with null.
            val reg = "dekd\\.novel://action/novel/([0-9]+)/gift"
            val find = reg.toRegex().matchEntire(url)
            val storyId = find?.groups?.get(1)?.value?.toInt()

            return if (storyId != null)
                Triple(DonationAction.PURCHASED, storyId, null)
            else null
        }

        fun isPurchaseProduct(url: String): Pair<Int, Int>? {
            // Both query parameters must appear in this exact order with nothing else. A swapped
            // order or an extra parameter gives null.
            val reg = "dekd\\.novel://action/purchase\\?product_type=([0-9]+)&product_id=([0-9]+)"
            val find = reg.toRegex().matchEntire(url)
            val productType = find?.groups?.get(1)?.value?.toInt()
            val productId = find?.groups?.get(2)?.value?.toInt()

            return if (productType != null && productId != null) Pair(productType, productId) else null
        }

        fun getEbookIdUri(url: String): Int? {
            val reg = "dekd\\.novel://page/ebook/(\\d+)"
            val find = reg.toRegex().matchEntire(url)
            // This is the only parser that catches NumberFormatException, which comes from an id
            // too long for Int. It reports the exception to Crashlytics and returns null. No match
            // returns null without a report.
            return try {
                find?.groups?.get(1)?.value?.toInt()
            }catch (e:NumberFormatException){
                FirebaseCrashlytics.getInstance().recordException(e)
                null
            }
        }

        fun getEbookSeriesId(url: String): Int? {
            // Series links hang off a novel id rather than an ebook id.
            val reg = "dekd\\.novel://page/novel/(\\d+)/ebook/series"
            val find = reg.toRegex().matchEntire(url)
            return find?.groups?.get(1)?.value?.toInt()
        }

        fun getSimilarEbook(url: String): Int? {
            // The contains checks skip the regex for URLs that cannot match. The ?: 0 default is
            // never reached, because group 1 always exists on a match.
            return if (url.contains("ebook") && url.contains("similar")) {
            val regex = "dekd\\.novel://page/ebook/(\\d+)/similar".toRegex()
            val matchResult = regex.matchEntire(url)
                if (matchResult != null) matchResult.groups[1]?.value?.toInt() ?: 0 else null
            } else {
                null
            }
        }

        fun getSimilarNovel(url: String): Int? {
            // Follows the same flow as getSimilarEbook for novel links: "…/page/novel/12/similar"
            // gives 12.
            return if (url.contains("novel") && url.contains("similar")) {
                val regex = "dekd\\.novel://page/novel/(\\d+)/similar".toRegex()
                val matchResult = regex.matchEntire(url)
                if (matchResult != null) matchResult.groups[1]?.value?.toInt() ?: 0 else null
            } else {
                null
            }
        }
    }
}
