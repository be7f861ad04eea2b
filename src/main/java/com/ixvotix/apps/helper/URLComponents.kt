package com.ixvotix.apps.helper

import android.os.Build
import com.ixvotix.DDAL.helpers.MapBuider
import com.ixvotix.DDAL.model.DDUser
import com.ixvotix.apps.libraries.Config.NovelReaderConfig
import timber.log.Timber

class URLComponents {
    companion object {
      /**
       * Base address that getURLRecommendAllowDownload returns, with a night mode query added when
       * needed.
       */
      const val NOVEL_RECOMMEND_ALLOW_DOWNLOAD_URL = "https://app.dek-d.com/writer/recommend/recommend_allow_download.php"
      const val NOVEL_TRUE_MONEY_COIN_URL = "https://app.dek-d.com/wallet/writerapp/truemoney"
      const val NOVEL_QR_CODE_COIN_URL = "https://app.dek-d.com/wallet/writerapp/qrcode"

      const val NOVEL_FEATURED_URL = "https://app.dek-d.com/writer/featured/"
      const val NOVEL_WRITER_ACADEMY_URL = "https://app.dek-d.com/writer/academy/"
      const val NOVEL_STORE_URL = "https://novel.dek-d.com/store/"
      const val NOVEL_INFO_APP = "https://app.dek-d.com//writer/faq/faq_menu.php"
      const val NOVEL_TERM_CONDITION_PAYMENT_URL = "https://app.dek-d.com/payments/term/"
      const val COLLECTION_THUMB_DEFAULT_URL = "https://image.dek-d.com/contentimg/writer/assets/og/cover_collection.png"
      const val REVIEW_GUIDE = "https://novel.dek-d.com/faq/review/guide"
      const val REVIEW_RULE = "https://novel.dek-d.com/faq/review/rule"


      const val HOW_TO_DOWNLOAD_NOVEL_URL = "https://app.dek-d.com/writer/howto/#download"

      /**
       * แปะ Query String ที่ URL:
       * os=android&os_version={VERSION.SDK_INT}&app_id=com.ixvotix.apps&app_version=2.4.16&app_build_version=221
       */
      fun URLQueryItem(url: String?): String {
          // A null url skips the let block, so the result is an empty string rather than a bare
          // query string.
          return buildString {
              url?.let {
                  append(url)
                  // Picks the joiner by looking for any '?' in the url: 'a.php?x=1' gets the
                  // parameters after '&', while 'a.php' gets them after '?&'.
                  append(
                      if (url.contains("?")) {
                          "&os=android&os_version=${Build.VERSION.SDK_INT}&app_id=com.ixvotix.apps&app_version=2.4.16&app_build_version=221"
                      } else {
                          "?&os=android&os_version=${Build.VERSION.SDK_INT}&app_id=com.ixvotix.apps&app_version=2.4.16&app_build_version=221"
                      }
                  )
              }
          }
      }
      /**
       * Appends the token stored in DDUser as access_token, joined with '&' if the url already has
       * a '?' and with '?' otherwise; a null url gives an empty string. The token is read on each
       * call, so a change of user shows up on the next call.
       */
      fun addQueryAccessToken(url: String?): String {
          return buildString {
              url?.let {
                  append(url)
                  append(
                      if (url.contains("?")) {
                          "&access_token=${DDUser.getInstance().storeToken}"
                      } else {
                          "?access_token=${DDUser.getInstance().storeToken}"
                      }
                  )
              }
          }
      }

      /**
       * Builds a MapBuider holding an Authorization header of the form 'Token <value>'. The stored
       * token is used only when DDUser reports both online and logged in; otherwise the empty
       * string is used, giving 'Token '. If the stored token itself is null in the online,
       * logged-in case, no map is built and null is returned.
       */
      fun getMapBuiderUrl(): MapBuider? {
          val token = if ((DDUser.getInstance().isOnline) && DDUser.getInstance().isLogin) {
              DDUser.getInstance().storeToken
          } else {
              ""
          }
          return token?.let {
              MapBuider().with("Authorization", "Token ${token}")
          }
      }

      // dekd.novel://page/novel/9253/chapter/5163906

      fun getStoryIdFromDeepLink(url: String) : Int {
            return Regex("dekd\\.novel://page/novel/([0-9]+)/([A-Za-z]+)/([0-9]+)").matchEntire(url)?.let { re ->
                re.groups[1]?.let {
                    it.value.toInt()
                }
            } ?: -1
      }

      /**
       * Returns group 2, the chapter id, so the link above gives 5163906. A link that does not
       * match, including one with a trailing /comment, gives 0 rather than the -1 the story and
       * pack parsers return.
       */
      fun getChapterIdFromDeepLink(url: String) : Int {
            return Regex("dekd\\.novel://page/novel/([0-9]+)/chapter/([0-9]+)").matchEntire(url)?.let{ re ->
                re.groups[2]?.let {
                    it.value.toInt()
                }
            } ?: 0
      }

      fun getPackIdFromDeepLink(url: String) : Int {
          return Regex("dekd\\.novel://page/novel/([0-9]+)/pack/([0-9]+)").matchEntire(url)?.let { re ->
              re.groups[2]?.let {
                  it.value.toInt()
              }
          } ?: -1
      }


      /**
       * Matches a chapter link ending in /comment, with an optional trailing slash, and returns
       * (story id, chapter id): '.../novel/9253/chapter/5163906/comment/' gives (9253, 5163906).
       * Anything else gives null.
       */
      fun isCommentUri(url: String) : Pair<Int, Int>? {
          val reComment = Regex("dekd\\.novel://page/novel/([0-9]+)/chapter/([0-9]+)/comment(/?)").matchEntire(url)
          val storyId = reComment?.groups?.get(1)?.value?.toInt()
          val chapterId = reComment?.groups?.get(2)?.value?.toInt()
          if (storyId != null && chapterId != null) {
              return Pair(storyId, chapterId)
          } else {
              return null
          }
      }

      /**
       * Like isCommentUri, but a numeric comment id must follow /comment; the three ids come back
       * in path order, or null is returned.
       */
      fun isSubCommentUri(url: String) : Triple<Int, Int, Int>? {
          val reComment = Regex("dekd\\.novel://page/novel/([0-9]+)/chapter/([0-9]+)/comment/([0-9]+)(/?)").matchEntire(url)
          val storyId = reComment?.groups?.get(1)?.value?.toInt()
          val chapterId = reComment?.groups?.get(2)?.value?.toInt()
          val commentId = reComment?.groups?.get(3)?.value?.toInt()
          if (storyId != null && chapterId != null && commentId != null) {
              return Triple(storyId, chapterId, commentId)
          } else {
              return null
          }
      }

      fun isVoteUri(url: String) : Pair<Int, Int>? {
          val reComment = Regex("dekd\\.novel://action/novel/([0-9]+)/chapter/([0-9]+)/vote(/?)").matchEntire(url)
          val storyId = reComment?.groups?.get(1)?.value?.toInt()
          val chapterId = reComment?.groups?.get(2)?.value?.toInt()
          if (storyId != null && chapterId != null) {
              return Pair(storyId, chapterId)
          } else {
              return null
          }
      }

      /**
       * matchEntire covers the whole url, so the query must be exactly story_id=<digits> with
       * nothing after it. The first value of the pair comes from the path segment and the second
       * from story_id.
       */
      fun isPackUri(url: String) : Pair<Int, Int>? {
          val reComment = Regex("dekd\\.novel://page/pack/([0-9]+)\\?story_id=([0-9]+)").matchEntire(url)
          val storyId = reComment?.groups?.get(1)?.value?.toInt() // pack id
          val packId = reComment?.groups?.get(2)?.value?.toInt() // story id
          Timber.tag("aaa").i("pack -----> $storyId " + packId)
          if (storyId != null && packId != null) {
              return Pair(storyId, packId)
          } else {
              return null
          }
      }

      /**
       * The pair holds the pack id first and the story id second, the reverse of path order:
       * '.../novel/12/pack/34' gives (34, 12).
       */
      fun isPackInfoUri(url: String) : Pair<Int, Int>? {
          val reComment = Regex("dekd\\.novel://page/novel/([0-9]+)/pack/([0-9]+)").matchEntire(url)
          val storyId = reComment?.groups?.get(1)?.value?.toInt() // story id
          val packId = reComment?.groups?.get(2)?.value?.toInt() // pack id
          Timber.tag("aaa").i("pack -----> $packId " + storyId)
          if (storyId != null && packId != null) {
              return Pair(packId, storyId)
          } else {
              return null
          }
      }

      /**
       *  @params dekd.novel://page/novel/${String เลข story id}/chapter/${String เลข chapter id}
       *
       */
      fun isNovelChapterUri(url: String) : Pair<Int, Int>? {
          // The link must end right after the chapter id, so comment and vote links give null
          // here.
          val reComment = Regex("dekd\\.novel://page/novel/([0-9]+)/chapter/([0-9]+)").matchEntire(url)
          val storyId = reComment?.groups?.get(1)?.value?.toInt()
          val chapterId = reComment?.groups?.get(2)?.value?.toInt()
          Timber.d("storyId : $storyId   chapterId : $chapterId")
          return if (storyId != null && chapterId != null) {
              Pair(storyId, chapterId)
          } else {
              null
          }
      }
      /**
       *  @params dekd.novel://page/novel/${String เลข story id}
       *
       */
      fun isNovelCoverUri(url: String) : Pair<Int, Int>? {
            // Matches only a bare story link with no further path, and the second value of the
            // pair is always -1.
            val reComment = Regex("dekd\\.novel://page/novel/([0-9]+)").matchEntire(url)
            val storyId = reComment?.groups?.get(1)?.value?.toInt()
          Timber.d("storyId : $storyId")

          return if (storyId != null) {
                Pair(storyId, -1)
            } else {
                null
            }
      }

      /**
       *  @params dekd.novel://action/purchase?product_type=3&product_id=303221
       *
       */
      fun isPurchaseProduct(url: String): Pair<Int, Int>? {
          // The two parameters must appear in exactly this order and nothing else may follow them:
          // the documented example gives (3, 303221).
          val regex = Regex("dekd\\.novel://action/purchase\\?product_type=([0-9]+)&product_id=([0-9]+)").matchEntire(url)
          val productType = regex?.groups?.get(1)?.value?.toInt()
          val productId = regex?.groups?.get(2)?.value?.toInt()
          return if (productType != null && productId != null) {
              Pair(productType, productId)
          } else {
              null
          }
      }

      /**
       * Reads the night mode flag on each call. When it is set, '?nightmode=1' is appended
       * directly to the base constant.
       */
      fun getURLRecommendAllowDownload(): String {
          return if (NovelReaderConfig.getInstance().nightMode) {
              "$NOVEL_RECOMMEND_ALLOW_DOWNLOAD_URL?nightmode=1"
          } else {
              NOVEL_RECOMMEND_ALLOW_DOWNLOAD_URL
          }
      }

      /**
       * Places id in the path as given; no encoding is applied.
       */
      fun getCollectionUrl(id: String): String {
          return "https://novel.dek-d.com/dekdee/collection/${id}"
      }
    }
}
