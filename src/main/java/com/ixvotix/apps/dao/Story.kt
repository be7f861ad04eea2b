/*
 * Models a story record read from JSON through Gson's SerializedName keys, and lets it pass
 * between Android components as a Parcelable. Story holds an optional Header and Member; Header
 * nests counters, update details, commerce, gift, state and settings objects, and Commerce nests
 * its own Gift. Each class writes its fields to a Parcel in declaration order and reads them back
 * in exactly that order in its Parcel constructor, with nested objects delegating to their own
 * writeToParcel and CREATOR. Nullable ints and booleans, and most nullable nested objects, are
 * prefixed by a 0/1 presence int, while strings and the string list rely on Parcel's own null
 * handling.
 */
package com.ixvotix.apps.dao

import android.os.Parcel
import android.os.Parcelable
import com.ixvotix.apps.core.model.novel.RatingCollectionItemDao
import com.google.gson.annotations.SerializedName

/**
 * Top-level result of the JSON mapping; either part may be absent, and an absent part costs a
 * single int in the parcel.
 */
data class Story(
        @SerializedName("header")
        val header: Header?,
        @SerializedName("member")
        val member: Member?
) : Parcelable {
    // Nullable values are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else Header.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Member.CREATOR.createFromParcel(parcel)) {
    }

    /**
     * Writes header then member, matching the read order in the Parcel constructor; for example
     * Story(null, Member(true, null)) produces the ints 0, 1, 1, 1, 0: no header, member present,
     * isFavorite present and true, isPurchased absent.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (header == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            header.writeToParcel(parcel, flags)
        }
        if (member == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            member.writeToParcel(parcel, flags)
        }
    }

    /**
     * Zero reports no special contents such as file descriptors in the flattened form.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Story metadata keyed by the JSON names in the annotations. updateDetail is the one non-null
     * field, so the parcel code writes and reads it with no presence flag, while every other
     * nested object gets one.
     */
    data class Header(
            @SerializedName("id")
            val id: Int?,
            @SerializedName("writer_id")
            val writerId: Int?,
            @SerializedName("writer_name")
            val writerName: String?,
            @SerializedName("writer_username")
            val writerUsername: String?,
            @SerializedName("writer_role")
            val writerRole: String?,
            @SerializedName("type")
            val type: String?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("description")
            val description: String?,
            @SerializedName("tags")
            val tags: List<String>?,
            @SerializedName("category_main")
            val categoryMain: Int?,
            @SerializedName("category_main_title")
            val categoryMainTitle: String?,
            @SerializedName("category_sub")
            val categorySub: Int?,
            @SerializedName("category_sub_title")
            val categorySubTitle: String?,
            @SerializedName("thumb")
            val thumb: String?,
            @SerializedName("cover_image")
            val coverImage: String?,
            @SerializedName("total_chapter")
            val totalChapter: Int?,
            @SerializedName("has_product")
            val hasProduct: Boolean?,
            @SerializedName("update_detail")
            val updateDetail: UpdateDetailItemDao,
            @SerializedName("view_count")
            val viewCount: ViewCount?,
            @SerializedName("comment_count")
            val commentCount: CommentCount?,
            @SerializedName("favorite_count")
            val favoriteCount: Int?,
            @SerializedName("created_at")
            val createdAt: String?,
            @SerializedName("updated_at")
            val updatedAt: String?,
            @SerializedName("deleted_at")
            val deletedAt: String?,
            @SerializedName("commerce")
            val commerce: Commerce?,
            @SerializedName("state")
            val state: State?,
            @SerializedName("settings")
            val settings: Settings?,
            @SerializedName("gift")
            val gift: Gift?
    ) : Parcelable {
        // Rebuilds a Header by reading values in the exact order writeToParcel writes them. A
        // flagged int or boolean consumes two ints, or one when absent, and a string one entry, so
        // inserting or reordering a field on only one side shifts every later read. Booleans come
        // back as value != 0 after the flag.
        constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                UpdateDetailItemDao.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ViewCount.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CommentCount.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Commerce.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else State.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Settings.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Gift.CREATOR.createFromParcel(parcel)) {
        }

        // Writes every field in declaration order; for example id = null and writerId = 42 start
        // the parcel with 0, then 1, 42, before the writerName string.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            if (writerId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(writerId)
            }
            // Strings go in without a flag because Parcel.writeString records null itself and
            // readString returns null for it.
            parcel.writeString(writerName)
            parcel.writeString(writerUsername)
            parcel.writeString(writerRole)
            parcel.writeString(type)
            parcel.writeString(title)
            parcel.writeString(description)
            // Paired with createStringArrayList on read, which yields an ArrayList, or null when a
            // null list was written.
            parcel.writeStringList(tags)
            if (categoryMain == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(categoryMain)
            }
            parcel.writeString(categoryMainTitle)
            if (categorySub == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(categorySub)
            }
            parcel.writeString(categorySubTitle)
            parcel.writeString(thumb)
            parcel.writeString(coverImage)
            if (totalChapter == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(totalChapter)
            }
            // A boolean takes up to two ints: presence, then 1 for true or 0 for false; hasProduct
            // = false gives 1, 0 and null gives a single 0.
            if (hasProduct == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (hasProduct) 1 else 0)
            }
            // No presence flag here: updateDetail is non-null, and the constructor calls
            // UpdateDetailItemDao.CREATOR directly at this position.
            updateDetail.writeToParcel(parcel, flags)
            // Nested objects write a flag and then their own fields inline rather than through
            // writeParcelable, so no class name is stored and the reader must call the matching
            // CREATOR itself.
            if (viewCount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                viewCount.writeToParcel(parcel, flags)
            }
            if (commentCount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                commentCount.writeToParcel(parcel, flags)
            }
            if (favoriteCount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(favoriteCount)
            }
            // Timestamps stay as the raw JSON strings; nothing in this code parses them.
            parcel.writeString(createdAt)
            parcel.writeString(updatedAt)
            parcel.writeString(deletedAt)
            if (commerce == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                commerce.writeToParcel(parcel, flags)
            }
            if (state == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                state.writeToParcel(parcel, flags)
            }
            if (settings == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                settings.writeToParcel(parcel, flags)
            }
            // This gift is Header's own; Commerce carries a separate Gift that is parceled inside
            // the commerce block written above.
            if (gift == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                gift.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        // Two nullable counts, each flagged; CommentCount(5, null) parcels as 1, 5, 0 and reads
        // back with main = 5 and overall = null.
        data class CommentCount(
                @SerializedName("main")
                val main: Int?,
                @SerializedName("overall")
                val overall: Int?
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()) {
            }

            /**
             * Order main then overall must match the two reads in the constructor.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (main == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(main)
                }
                if (overall == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(overall)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Naming the companion CREATOR gives the class the static CREATOR field that Android
             * looks up to unparcel it; createFromParcel just forwards to the Parcel constructor.
             */
            companion object CREATOR : Parcelable.Creator<CommentCount> {
                override fun createFromParcel(parcel: Parcel): CommentCount {
                    return CommentCount(parcel)
                }

                /**
                 * Returns a null-filled array of the requested size for the framework to fill when
                 * reading arrays of this type.
                 */
                override fun newArray(size: Int): Array<CommentCount?> {
                    return arrayOfNulls(size)
                }
            }
        }

        // Four nullable counters, flagged in the order realtime, today, month, overall; a fully
        // populated instance takes eight ints and an empty one four.
        data class ViewCount(
                @SerializedName("realtime")
                val realtime: Int?,
                @SerializedName("today")
                val today: Int?,
                @SerializedName("month")
                val month: Int?,
                @SerializedName("overall")
                val overall: Int?
        ) : Parcelable {
            /**
             * Each readInt in a condition consumes the flag before the value is read, so the four
             * lines must stay in the order writeToParcel uses.
             */
            constructor(parcel: Parcel) : this(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()) {
            }

            /**
             * ViewCount(10, null, 300, null) writes 1, 10, 0, 1, 300, 0.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (realtime == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(realtime)
                }
                if (today == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(today)
                }
                if (month == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(month)
                }
                if (overall == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(overall)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<ViewCount> {
                override fun createFromParcel(parcel: Parcel): ViewCount {
                    return ViewCount(parcel)
                }

                override fun newArray(size: Int): Array<ViewCount?> {
                    return arrayOfNulls(size)
                }
            }
        }

        // Latest-chapter details; only chapter, an int, needs a flag, and the two strings rely on
        // writeString's own null handling.
        data class UpdateDetailItemDao(
                @SerializedName("chapter") val chapter: Int?,
                @SerializedName("chapter_title") val chapterTitle: String?,
                @SerializedName("last_update") val last_update: String?
        ) : Parcelable {

            /**
             * Read with no preceding flag when nested in Header, since Header's writer calls
             * writeToParcel on it unconditionally.
             */
            constructor(parcel: Parcel) : this(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
            )

            /**
             * chapter = 12 gives 1, 12, followed by the chapterTitle and last_update strings; a
             * null chapter gives a single 0 before them.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (chapter == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(chapter)
                }
                parcel.writeString(chapterTitle)
                parcel.writeString(last_update)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<UpdateDetailItemDao> {
                override fun createFromParcel(parcel: Parcel): UpdateDetailItemDao {
                    return UpdateDetailItemDao(parcel)
                }

                override fun newArray(size: Int): Array<UpdateDetailItemDao?> {
                    return arrayOfNulls(size)
                }
            }

        }

        // Called by Story's constructor right after it reads a non-zero header flag.
        companion object CREATOR : Parcelable.Creator<Header> {
            override fun createFromParcel(parcel: Parcel): Header {
                return Header(parcel)
            }

            override fun newArray(size: Int): Array<Header?> {
                return arrayOfNulls(size)
            }
        }

        // Holds a nullable pack count and a nested Gift, each flagged; Commerce(3, null) writes 1,
        // 3, 0.
        data class Commerce(
                @SerializedName("selling_pack_count")
                val sellingPackCount: Int?,
                @SerializedName("gift")
                val gift: Gift?
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else Gift.CREATOR.createFromParcel(parcel)) {
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (sellingPackCount == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(sellingPackCount)
                }
                if (gift == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // The nested gift writes its four strings right after the 1 flag, inside
                    // Commerce's block, and the constructor reads them back through Gift.CREATOR
                    // at that point.
                    gift.writeToParcel(parcel, flags)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Commerce> {
                override fun createFromParcel(parcel: Parcel): Commerce {
                    return Commerce(parcel)
                }

                override fun newArray(size: Int): Array<Commerce?> {
                    return arrayOfNulls(size)
                }
            }
        }

        // Four strings from the gift_ prefixed JSON keys; none is flagged, so the parcel holds
        // four string entries whichever ones are null.
        data class Gift(
                @SerializedName("gift_state")
                val state: String?,
                @SerializedName("gift_requested_at")
                val requestedAt: String?,
                @SerializedName("gift_approved_at")
                val approvedAt: String?,
                @SerializedName("gift_rejected_at")
                val rejectedAt: String?
        ) : Parcelable {
            /**
             * Reads must stay in the order state, requestedAt, approvedAt, rejectedAt to match
             * writeToParcel.
             */
            constructor(parcel: Parcel) : this(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()) {
            }

            /**
             * Because all four values are strings, writing them in a different order than the
             * reader expects would not fail but would quietly swap values between fields.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(state)
                parcel.writeString(requestedAt)
                parcel.writeString(approvedAt)
                parcel.writeString(rejectedAt)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Gift> {
                override fun createFromParcel(parcel: Parcel): Gift {
                    return Gift(parcel)
                }

                override fun newArray(size: Int): Array<Gift?> {
                    return arrayOfNulls(size)
                }
            }
        }

        // Five nullable booleans; State(true, false, null, null, null) writes 1, 1, 1, 0, 0, 0, 0
        // and reads back the same values, keeping null distinct from false.
        data class State(
                @SerializedName("published")
                val published: Boolean?,
                @SerializedName("banned")
                val banned: Boolean?,
                @SerializedName("temporary_banned")
                val temporaryBanned: Boolean?,
                @SerializedName("permanently_banned")
                val permanentlyBanned: Boolean?,
                @SerializedName("has_banned_chapter")
                val hasBannedChapter: Boolean?
        ) : Parcelable {
            /**
             * Each line reads the presence int and, only when it is non-zero, reads a second int
             * and turns it into true when that is non-zero.
             */
            constructor(parcel: Parcel) : this(
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0) {
            }

            /**
             * Same flag-then-value layout as the reader above, field by field in declaration
             * order.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (published == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (published) 1 else 0)
                }
                if (banned == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (banned) 1 else 0)
                }
                if (temporaryBanned == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (temporaryBanned) 1 else 0)
                }
                if (permanentlyBanned == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (permanentlyBanned) 1 else 0)
                }
                if (hasBannedChapter == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (hasBannedChapter) 1 else 0)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<State> {
                override fun createFromParcel(parcel: Parcel): State {
                    return State(parcel)
                }

                override fun newArray(size: Int): Array<State?> {
                    return arrayOfNulls(size)
                }
            }
        }

        // Display and permission switches plus a rating; rating defaults to a new
        // RatingCollectionItemDao when the primary constructor is called without it, but the
        // Parcel constructor always passes the value it read, which can be null.
        data class Settings(
                @SerializedName("enabled_copy_protection")
                val enabledCopyProtection: Boolean?,
                @SerializedName("hidden")
                val hidden: Boolean?,
                @SerializedName("is_end")
                val isEnd: Boolean?,
                @SerializedName("allow_comment")
                val allowComment: Boolean?,
                @SerializedName("show_on_application")
                val showOnApplication: Boolean?,
                @SerializedName("show_on_desktop")
                val showOnDesktop: Boolean?,
                @SerializedName("show_on_mobile_browser")
                val showOnMobileBrowser: Boolean?,
                @SerializedName("rating")
                val rating: RatingCollectionItemDao? = RatingCollectionItemDao()
        ) : Parcelable {
            /**
             * Seven flagged booleans come first, then the rating, read with readParcelable and
             * this class's class loader so the class name stored by writeParcelable can be
             * resolved.
             */
            constructor(parcel: Parcel) : this(
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readParcelable<RatingCollectionItemDao>(Settings::class.java.classLoader)) {
            }

            /**
             * Writes the seven booleans with flags in declaration order, then the rating as the
             * last entry.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (enabledCopyProtection == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (enabledCopyProtection) 1 else 0)
                }
                if (hidden == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (hidden) 1 else 0)
                }
                if (isEnd == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (isEnd) 1 else 0)
                }
                if (allowComment == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (allowComment) 1 else 0)
                }
                if (showOnApplication == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (showOnApplication) 1 else 0)
                }
                if (showOnDesktop == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (showOnDesktop) 1 else 0)
                }
                if (showOnMobileBrowser == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (showOnMobileBrowser) 1 else 0)
                }
                // Unlike the other nested objects, rating goes through writeParcelable, which
                // stores the class name and handles null itself, so no 0/1 flag precedes it;
                // readParcelable in the constructor undoes exactly this.
                parcel.writeParcelable(rating, flags)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Settings> {
                override fun createFromParcel(parcel: Parcel): Settings {
                    return Settings(parcel)
                }

                override fun newArray(size: Int): Array<Settings?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Per-user flags for the story; the JSON key purchased maps to isPurchased.
     */
    data class Member(
            @SerializedName("is_favorite")
            val isFavorite: Boolean?,
            @SerializedName("purchased")
            val isPurchased: Boolean?
    ) : Parcelable {
        /**
         * Member(false, null) is read from 1, 0, 0: flag present, value false, then isPurchased
         * absent.
         */
        constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0) {
        }

        /**
         * Writes isFavorite then isPurchased, each as flag plus 1/0 value, or a single 0 when
         * null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (isFavorite == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isFavorite) 1 else 0)
            }
            if (isPurchased == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isPurchased) 1 else 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Member> {
            override fun createFromParcel(parcel: Parcel): Member {
                return Member(parcel)
            }

            override fun newArray(size: Int): Array<Member?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Used when unparceling a Story; it delegates to the Parcel constructor, which in turn calls
     * the Header and Member creators after their flags.
     */
    companion object CREATOR : Parcelable.Creator<Story> {
        override fun createFromParcel(parcel: Parcel): Story {
            return Story(parcel)
        }

        /**
         * Returns nulls only, leaving the caller to fill the array.
         */
        override fun newArray(size: Int): Array<Story?> {
            return arrayOfNulls(size)
        }
    }
}
