/*
 * Carries the month and overall counts from JSON as private ints and copies them into and out of a
 * Parcel.
 */
package com.ixvotix.apps.core.model.novel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EbookViewItemDao(
    @field:SerializedName("month")
    private val month: Int,
    @field:SerializedName("overall")
    private val overall: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The read side takes these ints back in this order, so swapping these writes without
        // swapping the reads would silently exchange month and overall.
        parcel.writeInt(month)
        parcel.writeInt(overall)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EbookViewItemDao> {
        override fun createFromParcel(parcel: Parcel): EbookViewItemDao {
            return EbookViewItemDao(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<EbookViewItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
