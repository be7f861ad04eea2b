/*
 * Holds one novel record that Gson fills from JSON keys given by @SerializedName, and that can be
 * passed through an Android Parcel. writeToParcel writes the fields in a fixed order, and
 * NovelCollectionCreator reads them back in exactly that order. Nested objects write and read
 * their own fields through their own writeToParcel and CREATOR. Both sides must change together,
 * or every later read lands on the wrong bytes.
 */
package com.ixvotix.apps.core.model.novel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.ixvotix.apps.core.model.analytics.AnalyticsItemDao
import com.google.gson.annotations.SerializedName

/**
 * Model of a novel.
 */
@Keep
data class NovelCollectionDao(
    @SerializedName("id") val id: Int,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("updatedAt") val updatedAt: String,
    @SerializedName("deletedAt") val deletedAt: String?,
    @SerializedName("title") val title: String,
    @SerializedName("type") val type: String,
    @SerializedName("description") val description: String,
    @SerializedName("totalChapter") val totalChapter: Int,
    @SerializedName("category") val category: CategoryItemDao,
    @SerializedName("tags") val tags: List<String>?,
    @SerializedName("state") val state: StateItemDao,
    @SerializedName("owners") val owners: List<OwnerItemDao>,
    @SerializedName("setting") val setting: SettingCollectionDao,
    @SerializedName("thumbnail") val thumbnail: ThumbnailItemDao,
    @SerializedName("commerce") val commerce: CommerceItemDao,
    @SerializedName("engagement") val engagement: EngagementCollectionDao,
    @SerializedName("latestChapter") val latestChapter: LatestChapterItemDao,
    @SerializedName("recommend") val recommend: RecommendItemDao?,
    @SerializedName("order") val order: Int?,
    @SerializedName("analytics") val analytics: AnalyticsItemDao?,
    @SerializedName("ebook") val ebook: EbookEngagementItemDao? = null
) : Parcelable {
    /**
     * Returns 0 because no field carries a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeString(createdAt)
            writeString(updatedAt)
            // deletedAt may be null; readString gives null back, so the reader keeps it without
            // the !! used for the other strings.
            writeString(deletedAt)
            writeString(title)
            writeString(type)
            writeString(description)
            writeInt(totalChapter)
            // Nested items write their fields inline here, and the reader calls the matching
            // CREATOR at the same position.
            category.writeToParcel(this, flags)
            // A null tags list is written so that createStringArrayList in the reader returns null
            // again.
            writeStringList(tags)
            state.writeToParcel(this, flags)
            // Owners are written as a count followed by each item
            writeInt(owners.size)
            // An empty owners list writes only the count 0, and the reader then adds no items.
            for (owner in owners) {
                owner.writeToParcel(this, flags)
            }
            setting.writeToParcel(this, flags)
            thumbnail.writeToParcel(this, flags)
            commerce.writeToParcel(this, flags)
            engagement.writeToParcel(this, flags)
            latestChapter.writeToParcel(this, flags)
            // Nullable values are prefixed with a 0/1 presence flag
            if (recommend == null) {
                writeInt(0)
            } else {
                writeInt(1)
                recommend.writeToParcel(this, flags)
            }
            if (order == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // For example, order = 5 writes 1 then 5, while a null order writes only 0.
                writeInt(order)
            }
            if (analytics == null) {
                writeInt(0)
            } else {
                writeInt(1)
                analytics.writeToParcel(this, flags)
            }
            // ebook defaults to null and uses the same presence flag; the reader tests != 0, which
            // has the same effect as the == 0 checks above.
            if (ebook == null) {
                writeInt(0)
            } else {
                writeInt(1)
                ebook.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NovelCollectionDao> = NovelCollectionCreator()
    }

    class NovelCollectionCreator : Parcelable.Creator<NovelCollectionDao> {
        /**
         * Reads in the same order as writeToParcel. Each !! throws if a non-null string field
         * arrives as null.
         */
        override fun createFromParcel(parcel: Parcel): NovelCollectionDao {
            return with(parcel) {
                NovelCollectionDao(
                    id = readInt(),
                    createdAt = readString()!!,
                    updatedAt = readString()!!,
                    deletedAt = readString(),
                    title = readString()!!,
                    type = readString()!!,
                    description = readString()!!,
                    totalChapter = readInt(),
                    category = CategoryItemDao.CREATOR.createFromParcel(this),
                    tags = createStringArrayList(),
                    state = StateItemDao.CREATOR.createFromParcel(this),
                    owners = readInt().let { size ->
                        ArrayList<OwnerItemDao>(size).apply {
                            // parcel is the same object as this inside with. If the count read is
                            // 2, exactly two owners are read before setting.
                            repeat(size) { add(OwnerItemDao.CREATOR.createFromParcel(parcel)) }
                        }
                    },
                    setting = SettingCollectionDao.CREATOR.createFromParcel(this),
                    thumbnail = ThumbnailItemDao.CREATOR.createFromParcel(this),
                    commerce = CommerceItemDao.CREATOR.createFromParcel(this),
                    engagement = EngagementCollectionDao.CREATOR.createFromParcel(this),
                    latestChapter = LatestChapterItemDao.CREATOR.createFromParcel(this),
                    recommend = if (readInt() == 0) null else RecommendItemDao.CREATOR.createFromParcel(this),
                    order = if (readInt() == 0) null else readInt(),
                    analytics = if (readInt() == 0) null else AnalyticsItemDao.CREATOR.createFromParcel(this),
                    ebook = if (readInt() != 0) EbookEngagementItemDao.CREATOR.createFromParcel(this) else null
                )
            }
        }

        /**
         * Gives a typed array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<NovelCollectionDao?> = arrayOfNulls(size)
    }
}
