/*
 * Holds one chapter entry, with its commerce, engagement, state and client-state parts, keyed to
 * JSON through Gson's SerializedName, and copies it into an Android Parcel and back. A Parcel
 * carries no field names, so writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order. Nested objects use writeParcelable and readParcelable, strings use writeString
 * and readString, and the three nullable ints each use a presence flag followed by the value.
 */
package com.ixvotix.apps.data.model.chapter

import android.os.Parcel
import android.os.Parcelable
import com.ixvotix.apps.core.model.commerce.DefaultCommerceCollectionItemDao
import com.ixvotix.apps.core.model.novel.StateItemDao
import com.ixvotix.apps.core.model.novel.chapter.DefaultClientStateItemDao
import com.ixvotix.apps.core.model.novel.chapter.DefaultEngagementsItemDao
import com.google.gson.annotations.SerializedName

/**
 * clientState is the only var property, so callers can reassign it after construction; every other
 * field is fixed once the object is built.
 */
data class ChapterCollectionItemDao(
    @SerializedName("commerce")
    val commerce: DefaultCommerceCollectionItemDao? = null,
    @SerializedName("engagements")
    val engagements: DefaultEngagementsItemDao? = DefaultEngagementsItemDao(),
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("order")
    val order: Int? = 0,
    @SerializedName("lastUpdateLength")
    val lastUpdateLength: Int? = 0,
    @SerializedName("state")
    val state: StateItemDao? = StateItemDao(),
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("updatedAt")
    val updatedAt: String? = "",
    @SerializedName("clientState")
    var clientState: DefaultClientStateItemDao? = DefaultClientStateItemDao()
) : Parcelable {

    /**
     * The field order here is the wire format. An id of 7 writes 1 and then 7, while a null order
     * writes only 0, so the number of ints per field varies and the reader must check each flag
     * before reading a value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(commerce, flags)
        parcel.writeParcelable(engagements, flags)
        // Nullable ints are written as a presence flag followed by the value
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // id is a val, so Kotlin smart-casts it to Int inside this branch and no !! is needed.
            parcel.writeInt(id)
        }
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order)
        }
        if (lastUpdateLength == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lastUpdateLength)
        }
        parcel.writeParcelable(state, flags)
        parcel.writeString(title)
        parcel.writeString(updatedAt)
        parcel.writeParcelable(clientState, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChapterCollectionItemDao> {
        /**
         * This reads in exactly the write order. A flag of 0 yields null without consuming another
         * int, which matches the single 0 written for a null field.
         */
        override fun createFromParcel(parcel: Parcel): ChapterCollectionItemDao {
            return ChapterCollectionItemDao(
                parcel.readParcelable(ChapterCollectionItemDao::class.java.classLoader),
                parcel.readParcelable(ChapterCollectionItemDao::class.java.classLoader),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readParcelable(ChapterCollectionItemDao::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(ChapterCollectionItemDao::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ChapterCollectionItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
