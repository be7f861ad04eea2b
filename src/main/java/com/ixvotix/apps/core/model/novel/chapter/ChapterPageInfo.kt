/*
 * Holds optional previous and next chapter ids. Each is parcelled as a presence flag followed by
 * the id itself, and the id is written only when it is present.
 */
package com.ixvotix.apps.core.model.novel.chapter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChapterPageInfo(
    @SerializedName("previousId") val previousId: Int? = null,
    @SerializedName("nextId") val nextId: Int? = null
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.also {
            // For example, previousId null and nextId 42 write 0, 1, 42, because a null id writes
            // no value after its flag.
            if (previousId == null) it.writeInt(0)
            else {
                it.writeInt(1)
                it.writeInt(previousId)
            }
            if (nextId == null) it.writeInt(0)
            else {
                it.writeInt(1)
                it.writeInt(nextId)
            }
        }
    }

    class PageInfoParcelCreator: Parcelable.Creator<ChapterPageInfo> {
        override fun createFromParcel(parcel: Parcel): ChapterPageInfo {
            return parcel.run {
                ChapterPageInfo(
                    if(readInt()==0) null else readInt(),
                    if(readInt()==0) null else readInt()
                )
            }
        }

        override fun newArray(size: Int): Array<ChapterPageInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<ChapterPageInfo> = PageInfoParcelCreator()
    }
}
