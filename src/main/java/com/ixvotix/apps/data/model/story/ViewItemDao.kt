/*
 * Holds a month and an overall count, read from JSON through Gson and passed between Android
 * components as a Parcelable.
 */
package com.ixvotix.apps.data.model.story

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ViewItemDao(

    @field:SerializedName("month")
    val month: Int,

    @field:SerializedName("overall")
    val overall: Int

) : Parcelable {

    /**
     * Reads month then overall, the order writeToParcel writes them; changing one side alone would
     * swap the two values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(month)
        parcel.writeInt(overall)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ViewItemDao> {
        override fun createFromParcel(parcel: Parcel): ViewItemDao {
            return ViewItemDao(parcel)
        }

        override fun newArray(size: Int): Array<ViewItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
