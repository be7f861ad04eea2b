/*
 * Holds the parameters of an analytics event, mapped from JSON by Gson names and flattened into a
 * Parcel field by field. writeToParcel writes six strings, then two flag-prefixed ints, then five
 * strings, and the creator reads them back in the same sequence. Adding, removing or reordering a
 * field must change both sides identically.
 */
package com.ixvotix.apps.core.model.analytics

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ParameterItemDao(
    @SerializedName("typeCard") val typeCard: String? = null,
    @SerializedName("algo") val algo: String? = null,
    @SerializedName("page") val page: String? = null,
    @SerializedName("section") val section: String? = null,
    @SerializedName("term") val term: String = "",
    @SerializedName("type") val type: String = "",
    @SerializedName("main") val main: Int? = null,
    @SerializedName("sub") val sub: Int? = null,
    @SerializedName("campaignId") val campaignId: String? = null,
    @SerializedName("campaignName") val campaignName: String? = null,
    @SerializedName("campaignType") val campaignType: String? = null,
    @SerializedName("referrerId") val referrerId: String? = null,
    @SerializedName("referrerName") val referrerName: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(typeCard)
        writeString(algo)
        writeString(page)
        writeString(section)
        // term and type are non-null, but a Parcel string read can return null, so the creator
        // falls back to an empty string for these two.
        writeString(term)
        writeString(type)
        // A Parcel has no null Int, so a 1 or 0 marker comes first: main = 5 writes 1 then 5,
        // while null writes only 0.
        if (main != null) {
            writeInt(1)
            writeInt(main)
        } else {
            writeInt(0)
        }
        if (sub != null) {
            writeInt(1)
            writeInt(sub)
        } else {
            writeInt(0)
        }
        writeString(campaignId)
        writeString(campaignName)
        writeString(campaignType)
        writeString(referrerId)
        writeString(referrerName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParameterItemDao> = ParameterItemDaoCreator()
    }

    class ParameterItemDaoCreator : Parcelable.Creator<ParameterItemDao> {
        override fun createFromParcel(source: Parcel) =
            ParameterItemDao(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString() ?: "",
                source.readString() ?: "",
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )

        override fun newArray(size: Int) = arrayOfNulls<ParameterItemDao>(size)
    }
}
