/*
 * Holds a main and a sub category, each an optional id plus an optional name, with 0 and
 * empty-string constructor defaults. They are parcelled in the order main id, main name, sub id,
 * sub name.
 */
package com.ixvotix.apps.core.model.novel.chapter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DefaultCategoryItemDao(
    @SerializedName("mainId") val mainId: Int? = 0,
    @SerializedName("mainName") val mainName: String? = "",
    @SerializedName("subId") val subId: Int? = 0,
    @SerializedName("subName") val subName: String? = ""
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // Nullable ints cannot go through writeInt directly, so each id gets a 0 or 1 flag
            // first. Names use writeString, which accepts null without a flag.
            if (mainId == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(mainId)
            }
            writeString(mainName)

            if (subId == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(subId)
            }
            writeString(subName)
        }
    }

    class CategoryItemParcelCreator : Parcelable.Creator<DefaultCategoryItemDao> {
        override fun createFromParcel(parcel: Parcel): DefaultCategoryItemDao {
            return parcel.run {
                DefaultCategoryItemDao(
                    if(readInt()==0) null else readInt(), readString(),
                    if(readInt()==0) null else readInt(), readString()
                )
            }
        }

        override fun newArray(size: Int): Array<DefaultCategoryItemDao?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<DefaultCategoryItemDao> = CategoryItemParcelCreator()
    }
}
