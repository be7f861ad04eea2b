/*
 * Describes one supporter entry (the user, the donated item and the coin amounts), filled from
 * JSON through Gson's SerializedName keys and copied as a Parcel. writeToParcel and the creator
 * walk the fields in one fixed order, with booleans stored as 0/1 ints and the optional gift
 * placed behind a presence flag. Adding or reordering a field therefore means editing both sides
 * in step.
 */
package com.ixvotix.apps.core.model.donation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * donationType has no SerializedName, so Gson matches it by its property name. It is the only
 * nullable string and is written last.
 */
data class DonationSupporterItemDao(
    @SerializedName("userId")
    var userId: Int = -1,

    @SerializedName("anonymous")
    var anonymous: Boolean = false,

    @SerializedName("username")
    var username: String  = "",

    @SerializedName("aliasname")
    var aliasname: String = "",


    @SerializedName("thumbnail")
    var thumbnail: String = "",

    @SerializedName("itemId")
    var itemId: Int = -1,

    @SerializedName("itemType")
    var itemType: String = "",

    @SerializedName("title")
    var title: String = "",

    @SerializedName("coin")
    var coin: Int = 0,

    @SerializedName("itemUrl")
    var itemUrl: String = "",

    @SerializedName("createdAt")
    var createdAt: String = "",

    @SerializedName("totalCoin")
    var totalCoin: Int = 0,

    @SerializedName("updatedAt")
    var updatedAt: String = "",

    @SerializedName("stack")
    var stack: Boolean = false,

    @SerializedName("gift")
    var gift: DonationGiftItemDao? = null,

    var donationType: String? = null
): Parcelable {
    class DonationSupporterItemCreator : Parcelable.Creator<DonationSupporterItemDao> {
        override fun createFromParcel(parcel: Parcel): DonationSupporterItemDao {
            return with(parcel) {
                // Reads must mirror writeToParcel exactly. A non-zero int becomes true, and a 0
                // flag before gift means null; otherwise the gift's own creator consumes its
                // fields. The !! on each string relies on writeToParcel having written non-null
                // values.
                DonationSupporterItemDao(
                    userId = parcel.readInt(),
                    anonymous = parcel.readInt() != 0,
                    username = parcel.readString()!!,
                    aliasname = parcel.readString()!!,
                    thumbnail = parcel.readString()!!,
                    itemId = parcel.readInt(),
                    itemType = parcel.readString()!!,
                    title = parcel.readString()!!,
                    coin = parcel.readInt(),
                    itemUrl = parcel.readString()!!,
                    createdAt = parcel.readString()!!,
                    totalCoin = parcel.readInt(),
                    updatedAt = parcel.readString()!!,
                    stack = parcel.readInt() != 0,
                    gift = if (parcel.readInt() == 0) null
                    else DonationGiftItemDao.CREATOR.createFromParcel(parcel),
                    donationType = parcel.readString()
                )
            }
        }

        override fun newArray(size: Int): Array<DonationSupporterItemDao?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DonationSupporterItemDao> = DonationSupporterItemCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(userId)
        out.writeInt(if (anonymous) 1 else 0)
        out.writeString(username)
        out.writeString(aliasname)
        out.writeString(thumbnail)
        out.writeInt(itemId)
        out.writeString(itemType)
        out.writeString(title)
        out.writeInt(coin)
        out.writeString(itemUrl)
        out.writeString(createdAt)
        out.writeInt(totalCoin)
        out.writeString(updatedAt)
        out.writeInt(if (stack) 1 else 0)
        // The 0/1 marker tells the reader whether gift bytes follow. For a present gift, 1 is
        // written, followed by the gift's own fields.
        if (gift == null) out.writeInt(0)
        else {
            out.writeInt(1)
            gift!!.writeToParcel(out, flags)
        }
        // donationType may be null, and readString returns that null unchanged, which is why the
        // reader has no !! here.
        out.writeString(donationType)
    }
}
