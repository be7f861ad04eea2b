/*
 * Bundles a donor's identity, anonymity flag, and a novel id and title into a Parcelable value. It
 * has no SerializedName annotations, so any Gson use would match the property names directly.
 * Parcelling writes the seven fields in declaration order, and the creator reads them back in that
 * same order.
 */
package com.ixvotix.apps.core.model.donation

import android.os.Parcel
import android.os.Parcelable

data class DonationUserInfoItemDao(
    var userId: Int,
    var userName: String,
    var aliasName: String,
    var userThumb: String,
    var anonymous: Boolean,
    var novelId: Int,
    var novelTitle: String
) : Parcelable {

    class DonationUserInfoItemCreator : Parcelable.Creator<DonationUserInfoItemDao> {
        override fun createFromParcel(parcel: Parcel): DonationUserInfoItemDao {
            // The anonymous flag travels as an int, so any non-zero value reads back as true. The
            // !! on each string matches the non-null values that writeToParcel writes.
            return DonationUserInfoItemDao(
                userId = parcel.readInt(),
                userName = parcel.readString()!!,
                aliasName = parcel.readString()!!,
                userThumb = parcel.readString()!!,
                anonymous = parcel.readInt() != 0,
                novelId = parcel.readInt(),
                novelTitle = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DonationUserInfoItemDao?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DonationUserInfoItemDao> = DonationUserInfoItemCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(userId)
        out.writeString(userName)
        out.writeString(aliasName)
        out.writeString(userThumb)
        out.writeInt(if (anonymous) 1 else 0)
        out.writeInt(novelId)
        out.writeString(novelTitle)
    }
}
