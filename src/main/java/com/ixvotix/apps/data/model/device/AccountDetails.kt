/*
 * Holds a single licensing verdict string that Gson maps from the appLicensingVerdict key, and
 * carries it through an Android Parcel as one string.
 */
package com.ixvotix.apps.data.model.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccountDetails(
    @SerializedName("appLicensingVerdict")
    val appLicensingVerdict: String = ""
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(appLicensingVerdict)
    }

    class Creator : Parcelable.Creator<AccountDetails> {
        /**
         * The read mirrors the single writeString above. A null string read back becomes empty,
         * matching the constructor default.
         */
        override fun createFromParcel(parcel: Parcel): AccountDetails = AccountDetails(parcel.readString().orEmpty())
        override fun newArray(size: Int): Array<AccountDetails?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountDetails> = AccountDetails.Creator()
    }

}
