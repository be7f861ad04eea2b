/*
 * Maps a JSON response about updates to favorited novels onto Kotlin objects through Gson field
 * annotations. The outer class holds the response's status, code and message, plus a data block.
 * That block holds a total and a list of items, and each item can nest one update detail. Every
 * class has a no-argument constructor, so Gson can create it and leaves a property at its
 * initializer when its key is absent. No value is checked here, so callers must null-check nearly
 * every field.
 */
package com.ixvotix.apps.dao.notification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * data, total and list are each nullable, so reaching an item takes three null checks even when
 * status is true.
 */
class NotificationFavoriteNovelUpdateCollectionDao {

    @SerializedName("status")
    @Expose
    var status: Boolean? = null

    @SerializedName("code")
    @Expose
    var code: Int? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("data")
    @Expose
    var data: NotificationDataItemDao? = null

    /**
     * total is read from the server on its own and is not derived from list, so it can differ from
     * list.size.
     */
    class NotificationDataItemDao {
        @SerializedName("total")
        @Expose
        var total: Int? = null

        @SerializedName("list")
        @Expose
        var list: List<NotificationListItemDao>? = null
    }

    class NotificationListItemDao {
        /**
         * id is non-null with -1 as its default, so an item whose JSON lacks "id" reads as -1
         * rather than null.
         */
        @SerializedName("id")
        @Expose
        var id: Int = -1

        @SerializedName("user_id")
        @Expose
        var userId: Int? = null

        @SerializedName("username")
        @Expose
        var username: String? = null

        @SerializedName("title")
        @Expose
        var title: String? = null

        @SerializedName("type")
        @Expose
        var type: String? = null

        @SerializedName("thumb")
        @Expose
        var thumb: String? = null

        @SerializedName("thumb_full")
        @Expose
        var thumbFull: String? = null

        @SerializedName("description")
        @Expose
        var description: String? = null

        @SerializedName("category_main")
        @Expose
        var categoryMain: Int? = null

        @SerializedName("category_main_title")
        @Expose
        var categoryMainTitle: String? = null

        @SerializedName("category_sub")
        @Expose
        var categorySub: Int? = null

        @SerializedName("category_sub_title")
        @Expose
        var categorySubTitle: String? = null

        /**
         * An absent tags array leaves this null, not an empty list.
         */
        @SerializedName("tags")
        @Expose
        var tags: List<String>? = null

        @SerializedName("consent")
        @Expose
        var consent: String? = null

        @SerializedName("rating")
        @Expose
        var rating: Int? = null

        @SerializedName("view_day")
        @Expose
        var viewDay: Int? = null

        @SerializedName("view_month")
        @Expose
        var viewMonth: Int? = null

        @SerializedName("view_all")
        @Expose
        var viewAll: Int? = null

        @SerializedName("favorite")
        @Expose
        var favorite: Int? = null

        @SerializedName("review_score")
        @Expose
        var reviewScore: Int? = null

        @SerializedName("chapter")
        @Expose
        var chapter: Int? = null

        @SerializedName("comment")
        @Expose
        var comment: Int? = null

        @SerializedName("writer")
        @Expose
        var writer: String? = null

        @SerializedName("rating_sum")
        @Expose
        var ratingSum: Int? = null

        /**
         * Dates stay as raw strings and are not parsed into any date type here.
         */
        @SerializedName("last_update")
        @Expose
        var lastUpdate: String? = null

        @SerializedName("vote")
        @Expose
        var vote: Int? = null

        @SerializedName("vote_all")
        @Expose
        var voteAll: Int? = null

        @SerializedName("allow_comment")
        @Expose
        var allowComment: Boolean? = null

        @SerializedName("comment_all")
        @Expose
        var commentAll: Int? = null

        @SerializedName("submit_date")
        @Expose
        var submitDate: String? = null

        @SerializedName("deleted")
        @Expose
        var deleted: Boolean? = null

        @SerializedName("isban")
        @Expose
        var isban: Boolean? = null

        @SerializedName("isban_forever")
        @Expose
        var isbanForever: Boolean? = null

        @SerializedName("isban_in_chapter")
        @Expose
        var isbanInChapter: Boolean? = null

        @SerializedName("isbad")
        @Expose
        var isbad: Boolean? = null

        @SerializedName("is_end")
        @Expose
        var isEnd: Boolean? = null

        @SerializedName("islock")
        @Expose
        var islock: Boolean? = null

        @SerializedName("hidden")
        @Expose
        var hidden: Boolean? = null

        @SerializedName("published")
        @Expose
        var published: Boolean? = null

        /**
         * This nested object has its own lastUpdate and chapter, kept apart from the item-level
         * fields of the same names above.
         */
        @SerializedName("update_detail")
        @Expose
        var updateDetail: NotificationUpdateDetailItemDao? = null
    }

    class NotificationUpdateDetailItemDao {
        @SerializedName("last_update")
        @Expose
        var lastUpdate: String? = null

        /**
         * Unlike the item-level chapter, this one defaults to -1 instead of null, so a missing
         * value reads as -1.
         */
        @SerializedName("chapter")
        @Expose
        var chapter: Int = -1

        @SerializedName("chapter_title")
        @Expose
        var chapterTitle: String? = null
    }
}
