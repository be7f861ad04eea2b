/*
 * Maps a whole story collection from Gson JSON and flattens it into a Parcel field by field, with
 * each nested object writing its fields inline. The Parcel constructor must read every value in
 * exactly the order writeToParcel writes it, because the parcel carries no field names. Each
 * nullable nested object and the order field are preceded by a 0/1 int flag, and the owner list is
 * preceded by its size.
 */
package com.ixvotix.apps.data.model.story

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.google.gson.annotations.SerializedName

/** DTO for a story collection. */
data class StoryCollectionDao(
    @SerializedName("category")
    val category: CategoryItemDao,
    @SerializedName("commerce")
    val commerce: CommerceItemDao,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("deletedAt")
    val deletedAt: String?,
    @SerializedName("description")
    val description: String,
    @SerializedName("engagement")
    val engagement: EngagementCollectionDao,
    @SerializedName("id")
    val id: Int,
    @SerializedName("owners")
    val owners: List<OwnerItemDao>,
    @SerializedName("recommend")
    val recommend: RecommendItemDao?,
    @SerializedName("setting")
    val setting: SettingCollectionDao,
    @SerializedName("state")
    val state: StateItemDao,
    @SerializedName("tags")
    val tags: List<String>,
    @SerializedName("thumbnail")
    val thumbnail: ThumbnailItemDao,
    @SerializedName("title")
    val title: String,
    @SerializedName("totalChapter")
    val totalChapter: Int,
    @SerializedName("type")
    val type: String,
    @SerializedName("updatedAt")
    val updatedAt: String,
    @SerializedName("order")
    val order: Int?,
    @SerializedName("analytics")
    val analytics: AnalyticsItemDao?
) : Parcelable {
    /**
     * Reads values in writeToParcel's sequence. Each nested reader consumes its own fields from
     * the current parcel position, so reordering either side shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        CategoryItemDao.CREATOR.createFromParcel(parcel),
        CommerceItemDao.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcelableCreator<EngagementCollectionDao>().createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt().let { size ->
            ArrayList<OwnerItemDao>(size).apply {
                // Reads exactly the count written before the list. With a size of 0 the list stays
                // empty and no owner data is consumed.
                repeat(size) { add(parcelableCreator<OwnerItemDao>().createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else parcelableCreator<RecommendItemDao>().createFromParcel(parcel),
        parcelableCreator<SettingCollectionDao>().createFromParcel(parcel),
        StateItemDao.CREATOR.createFromParcel(parcel),
        parcel.createStringArrayList()!!,
        ThumbnailItemDao.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else AnalyticsItemDao.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        category.writeToParcel(parcel, 0)
        commerce.writeToParcel(parcel, 0)
        parcel.writeString(createdAt)
        // deletedAt may be null, and it gets no flag because the constructor reads it with a plain
        // readString.
        parcel.writeString(deletedAt)
        parcel.writeString(description)
        engagement.writeToParcel(parcel, 0)
        parcel.writeInt(id)
        // The size comes first so the constructor knows how many owners to read; for example, two
        // owners write 2 and then two owner blocks.
        parcel.writeInt(owners.size)
        owners.forEach { dao -> dao.writeToParcel(parcel, 0) }
        // Flag 1 means a recommend block follows. Flag 0 writes nothing more, and the constructor
        // then yields null.
        if (recommend == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            recommend.writeToParcel(parcel, 0)
        }
        setting.writeToParcel(parcel, 0)
        state.writeToParcel(parcel, 0)
        // Read back with createStringArrayList, whose result the constructor asserts is non-null.
        parcel.writeStringList(tags)
        thumbnail.writeToParcel(parcel, 0)
        parcel.writeString(title)
        parcel.writeInt(totalChapter)
        parcel.writeString(type)
        parcel.writeString(updatedAt)
        // Order uses the same 0/1 flag, so an order of 0 is stored as 1 then 0 and stays distinct
        // from null.
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order)
        }
        if (analytics == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            analytics.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StoryCollectionDao> {
        override fun createFromParcel(parcel: Parcel): StoryCollectionDao = StoryCollectionDao(parcel)
        override fun newArray(size: Int): Array<StoryCollectionDao?> = arrayOfNulls(size)
    }
}
