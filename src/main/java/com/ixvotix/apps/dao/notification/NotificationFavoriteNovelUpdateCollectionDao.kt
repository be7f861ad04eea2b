package com.ixvotix.apps.dao.notification

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is a nullable var with a default, so a missing key leaves null instead of failing.
 * Callers must null-check status, code and data before use.
 */
class NotificationFavoriteNovelUpdateCollectionDao {

    @c_2("status")
    @a_2
    var status: Boolean? = null

    @c_2("code")
    @a_2
    var code: Int? = null

    @c_2("message")
    @a_2
    var message: String? = null

    @c_2("data")
    @a_2
    var data: NotificationDataItemDao? = null

    /**
     * Nothing here ties total to list.size. Read the count from list when iterating.
     */
    class NotificationDataItemDao {
        @c_2("total")
        @a_2
        var total: Int? = null

        @c_2("list")
        @a_2
        var list: List<NotificationListItemDao>? = null
    }

    class NotificationListItemDao {
        /**
         * id is non-null and defaults to -1, so a missing id reads as -1, not null. Test for -1
         * before using it as a key.
         */
        @c_2("id")
        @a_2
        var id: Int = -1

        @c_2("user_id")
        @a_2
        var userId: Int? = null

        @c_2("username")
        @a_2
        var username: String? = null

        @c_2("title")
        @a_2
        var title: String? = null

        @c_2("type")
        @a_2
        var type: String? = null

        @c_2("thumb")
        @a_2
        var thumb: String? = null

        @c_2("thumb_full")
        @a_2
        var thumbFull: String? = null

        @c_2("description")
        @a_2
        var description: String? = null

        @c_2("category_main")
        @a_2
        var categoryMain: Int? = null

        @c_2("category_main_title")
        @a_2
        var categoryMainTitle: String? = null

        @c_2("category_sub")
        @a_2
        var categorySub: Int? = null

        @c_2("category_sub_title")
        @a_2
        var categorySubTitle: String? = null

        @c_2("tags")
        @a_2
        var tags: List<String>? = null

        @c_2("consent")
        @a_2
        var consent: String? = null

        @c_2("rating")
        @a_2
        var rating: Int? = null

        @c_2("view_day")
        @a_2
        var viewDay: Int? = null

        @c_2("view_month")
        @a_2
        var viewMonth: Int? = null

        @c_2("view_all")
        @a_2
        var viewAll: Int? = null

        @c_2("favorite")
        @a_2
        var favorite: Int? = null

        @c_2("review_score")
        @a_2
        var reviewScore: Int? = null

        @c_2("chapter")
        @a_2
        var chapter: Int? = null

        @c_2("comment")
        @a_2
        var comment: Int? = null

        @c_2("writer")
        @a_2
        var writer: String? = null

        @c_2("rating_sum")
        @a_2
        var ratingSum: Int? = null

        /**
         * These dates are kept as raw strings and never parsed here.
         */
        @c_2("last_update")
        @a_2
        var lastUpdate: String? = null

        @c_2("vote")
        @a_2
        var vote: Int? = null

        @c_2("vote_all")
        @a_2
        var voteAll: Int? = null

        @c_2("allow_comment")
        @a_2
        var allowComment: Boolean? = null

        @c_2("comment_all")
        @a_2
        var commentAll: Int? = null

        @c_2("submit_date")
        @a_2
        var submitDate: String? = null

        @c_2("deleted")
        @a_2
        var deleted: Boolean? = null

        @c_2("isban")
        @a_2
        var isban: Boolean? = null

        @c_2("isban_forever")
        @a_2
        var isbanForever: Boolean? = null

        @c_2("isban_in_chapter")
        @a_2
        var isbanInChapter: Boolean? = null

        @c_2("isbad")
        @a_2
        var isbad: Boolean? = null

        @c_2("is_end")
        @a_2
        var isEnd: Boolean? = null

        @c_2("islock")
        @a_2
        var islock: Boolean? = null

        @c_2("hidden")
        @a_2
        var hidden: Boolean? = null

        @c_2("published")
        @a_2
        var published: Boolean? = null

        /**
         * May be null even when the item exists, so chapter details need a null check.
         */
        @c_2("update_detail")
        @a_2
        var updateDetail: NotificationUpdateDetailItemDao? = null
    }

    class NotificationUpdateDetailItemDao {
        @c_2("last_update")
        @a_2
        var lastUpdate: String? = null

        /**
         * As with id, -1 marks an absent chapter number.
         */
        @c_2("chapter")
        @a_2
        var chapter: Int = -1

        @c_2("chapter_title")
        @a_2
        var chapterTitle: String? = null
    }
}
