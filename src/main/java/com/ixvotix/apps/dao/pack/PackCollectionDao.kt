/*
 * Bundles a pack's access settings, its list of chapter entries and the pack record, read from
 * JSON and passed through a Parcel. writeToParcel flattens these in order: the access type, then a
 * marker-prefixed accessibility flag, then the list size followed by marker-prefixed chapter
 * entries that each write themselves, then a marker-prefixed pack record. CREATOR reads this same
 * sequence back, so any change to one side must be matched on the other.
 */
package com.ixvotix.apps.dao.pack

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PackCollectionDao(
    @field:SerializedName("access_type") val accessType: String?,
    @field:SerializedName("accessability") val accessibility: Boolean?,
    @field:SerializedName("chapter_in_pack") val chapterInPackList: List<ChapterInPackItemDao?>,
    @field:SerializedName("pack") val packItemDao: PackItemDao?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(accessType)
            // Nullable values are preceded by a marker: 0 for null, 1 for present
            if (accessibility == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (accessibility) 1 else 0)
            }
            // The size goes first so the reader knows how many marker-and-item pairs follow. For
            // example, a list [a, null] writes 2, then 1 and a's fields, then 0.
            writeInt(chapterInPackList.size)
            for (item in chapterInPackList) {
                if (item == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    // The entry writes its fields straight into this same parcel, directly after
                    // its marker.
                    item.writeToParcel(dest, flags)
                }
            }
            if (packItemDao == null) {
                writeInt(0)
            } else {
                writeInt(1)
                packItemDao.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PackCollectionDao> {
            override fun createFromParcel(source: Parcel): PackCollectionDao {
                val accessType = source.readString()
                // The first int is the null marker. A second int is read as the boolean only when
                // the marker is nonzero, which mirrors the one or two writes above.
                val accessibility = if (source.readInt() == 0) null else source.readInt() != 0
                val size = source.readInt()
                // The list capacity is set from the stored size, and null entries are kept in
                // their positions.
                val chapterInPackList = ArrayList<ChapterInPackItemDao?>(size)
                for (i in 0 until size) {
                    chapterInPackList.add(
                        if (source.readInt() == 0) null else ChapterInPackItemDao.CREATOR.createFromParcel(source)
                    )
                }
                // Marker 0 gives null. Otherwise the pack record is read in place from this
                // parcel, so its reader has to consume exactly what its writeToParcel wrote.
                val packItemDao = if (source.readInt() != 0) PackItemDao.CREATOR.createFromParcel(source) else null
                return PackCollectionDao(
                    accessType,
                    accessibility,
                    chapterInPackList,
                    packItemDao
                )
            }

            override fun newArray(size: Int): Array<PackCollectionDao?> {
                return arrayOfNulls(size)
            }
        }
    }
}
