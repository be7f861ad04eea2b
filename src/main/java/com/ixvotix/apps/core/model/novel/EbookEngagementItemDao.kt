/*
 * Holds a set of ebook ids, their count and engagement figures mapped from JSON by Gson, and
 * copies them into and out of an Android Parcel. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order: ids, totalEbook, then the nested engagement object written
 * inline.
 */
package com.ixvotix.apps.core.model.novel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EbookEngagementItemDao(
    @field:SerializedName("ids")
    val ids: List<String>,
    @field:SerializedName("totalEbook")
    val totalEbook: Int,
    @field:SerializedName("engagement")
    val engagement: EngagementItemDao
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(ids)
        parcel.writeInt(totalEbook)
        engagement.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EbookEngagementItemDao> {
        override fun createFromParcel(parcel: Parcel): EbookEngagementItemDao {
            // ids is non-null, so a parcel built by writeToParcel always holds a list at this
            // position and the !! does not throw.
            return EbookEngagementItemDao(
                parcel.createStringArrayList()!!,
                parcel.readInt(),
                EngagementItemDao.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<EbookEngagementItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
