/*
 * Describes one stacked gift entry, keyed for Gson by its SerializedName annotations and written
 * to a Parcel field by field. writeToParcel and the creator use the same sequence of ints and
 * strings with no length or flag markers. The layout is therefore fixed purely by position, and
 * both must be edited together.
 */
package com.ixvotix.apps.core.model.donation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The defaults apply only when the constructor omits an argument. Note that coin defaults to -1
 * while total defaults to 0.
 */
data class DonationSupporterUserStackItemDao(

    @SerializedName("itemId")
    var itemId: Int = -1,

    @SerializedName("itemType")
    var itemType: String = "",

    @SerializedName("title")
    var title: String = "",

    @SerializedName("coin")
    var coin: Int = -1,

    @SerializedName("itemUrl")
    var itemUrl: String = "",

    @SerializedName("createdAt")
    var createdAt: String = "",

    @SerializedName("total")
    var total: Int = 0

): Parcelable {

    class DonationSupporterUserStackItemCreator : Parcelable.Creator<DonationSupporterUserStackItemDao> {
        override fun createFromParcel(parcel: Parcel): DonationSupporterUserStackItemDao {
            // Each string read uses !!, which holds because writeToParcel only writes the non-null
            // String properties. The field order here matches writeToParcel line for line.
            return DonationSupporterUserStackItemDao(
                itemId = parcel.readInt(),
                itemType = parcel.readString()!!,
                title = parcel.readString()!!,
                coin = parcel.readInt(),
                itemUrl = parcel.readString()!!,
                createdAt = parcel.readString()!!,
                total = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DonationSupporterUserStackItemDao?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(itemId)
        out.writeString(itemType)
        out.writeString(title)
        out.writeInt(coin)
        out.writeString(itemUrl)
        out.writeString(createdAt)
        out.writeInt(total)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DonationSupporterUserStackItemDao> = DonationSupporterUserStackItemCreator()
    }
}
