/*
 * Holds a list of rating reasons and a type string, filled from JSON by Gson through the
 * serialized names and passed between Android components in a Parcel. writeToParcel writes the
 * reason count, then each reason, then the type, and the creator reads them back in that order.
 */
package com.ixvotix.apps.core.model.novel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RatingCollectionItemDao(
    @SerializedName("reasons")
    val reasons: List<RatingReasonItemDao> = emptyList(),
    @SerializedName("type")
    val type: String = ""
) :
    Parcelable {
    class RatingCollectionItemCreator : Parcelable.Creator<RatingCollectionItemDao> {
        override fun createFromParcel(parcel: Parcel) =
            RatingCollectionItemDao(
                parcel.run {
                    mutableListOf<RatingReasonItemDao>().apply {
                        // readInt runs once, when the range is built, and that many reasons are
                        // then decoded from the same parcel; a count of 0 leaves the list empty.
                        for (i in 0 until readInt()) add(
                            RatingReasonItemDao.CREATOR.createFromParcel(
                                parcel
                            )
                        )
                    }
                }, parcel.readString()!!
            )

        override fun newArray(size: Int): Array<RatingCollectionItemDao?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RatingCollectionItemDao> = RatingCollectionItemCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(reasons.size)
            reasons.forEach { reason ->
                reason.writeToParcel(parcel, flags)
            }
            // The type comes after all reasons, so it can only be read once every reason has been
            // decoded.
            writeString(type)
        }
    }
}
