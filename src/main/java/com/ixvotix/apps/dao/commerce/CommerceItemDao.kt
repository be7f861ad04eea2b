/*
 * Holds a chapter's access type plus up to three optional nested items parsed from JSON, and
 * flattens them into a Parcel and back. Each optional item is written as a 0/1 int marker
 * followed, only when 1, by that item's own fields. writeToParcel and Creator.createFromParcel
 * must keep the same order: accessType, pack, early access, locked chapter.
 */
package com.ixvotix.apps.dao.commerce

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CommerceItemDao(
        @field:SerializedName("access_type")
        val accessType: String,
        @field:SerializedName("pack")
        val packItemDao: PackItemDao?,
        @field:SerializedName("early_access_chapter")
        val earlyAccessChapterItemDao: EarlyAccessChapterItemDao?,
        @field:SerializedName("locked_chapter")
        val lockChapterItemDao: LockChapterItemDao?

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessType)
        // Same marker scheme for each of the three items, so leaving any one null shortens the
        // stream by that item's fields only.
        if (packItemDao == null)
            parcel.writeInt(0)
        else
            parcel.writeInt(1).apply {
                packItemDao.writeToParcel(parcel, flags)
            }
        if (earlyAccessChapterItemDao == null)
            parcel.writeInt(0)
        else
            parcel.writeInt(1).apply {
                earlyAccessChapterItemDao.writeToParcel(parcel, flags)
            }
        if (lockChapterItemDao == null)
            parcel.writeInt(0)
        else
            parcel.writeInt(1).apply {
                lockChapterItemDao.writeToParcel(parcel, flags)
            }
    }

    class Creator : Parcelable.Creator<CommerceItemDao> {
        override fun createFromParcel(parcel: Parcel): CommerceItemDao {
            // Each marker is read immediately before deciding whether to call that item's CREATOR;
            // for example with no pack but an early-access item the stream reads accessType, 0, 1,
            // the early-access fields, then the locked-chapter marker.
            return CommerceItemDao(
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else PackItemDao.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else EarlyAccessChapterItemDao.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else LockChapterItemDao.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<CommerceItemDao?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Static CREATOR field that Android uses to rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CommerceItemDao> = Creator()
    }
}
