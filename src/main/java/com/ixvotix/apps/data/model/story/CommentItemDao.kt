/*
 * Holds two ints that Gson fills from the JSON keys in @SerializedName, and copies them through a
 * Parcel as two ints, with overall written first.
 */
package com.ixvotix.apps.data.model.story

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CommentItemDao(
    @SerializedName("overall")
    val overall: Int,
    @SerializedName("primary")
    val primary: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentItemDao> = object : Parcelable.Creator<CommentItemDao> {
            override fun createFromParcel(parcel: Parcel) : CommentItemDao {
                // The first int read goes to overall and the second to primary, which matches the
                // order writeToParcel uses.
                return CommentItemDao(parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<CommentItemDao?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(overall)
        dest.writeInt(primary)
    }
}
