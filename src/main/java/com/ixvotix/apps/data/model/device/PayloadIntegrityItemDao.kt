/*
 * Groups the request, app, device and account verdict sections into one object that Gson fills
 * from nested JSON objects. Parceling delegates to each section: writeToParcel calls each child's
 * writeToParcel on the same Parcel in turn, and Creator calls each child's CREATOR in the same
 * order. The four segments therefore sit back to back with no separators.
 */
package com.ixvotix.apps.data.model.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PayloadIntegrityItemDao(
    @SerializedName("requestDetails")
    val requestDetails: RequestDetails = RequestDetails(),
    @SerializedName("appIntegrity")
    val appIntegrity: AppIntegrity = AppIntegrity(),
    @SerializedName("deviceIntegrity")
    val deviceIntegrity: DeviceIntegrity = DeviceIntegrity(),
    @SerializedName("accountDetails")
    val accountDetails: AccountDetails = AccountDetails()
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // No length markers separate the children, so this order must match the read order in
        // Creator. Swapping two lines would hand one section's data to another section's reader.
        requestDetails.writeToParcel(out, flags)
        appIntegrity.writeToParcel(out, flags)
        deviceIntegrity.writeToParcel(out, flags)
        accountDetails.writeToParcel(out, flags)
    }

    class Creator : Parcelable.Creator<PayloadIntegrityItemDao> {
        /**
         * Each section reads from the position where the previous one stopped.
         */
        override fun createFromParcel(parcel: Parcel): PayloadIntegrityItemDao = PayloadIntegrityItemDao(
            RequestDetails.CREATOR.createFromParcel(parcel),
            AppIntegrity.CREATOR.createFromParcel(parcel),
            DeviceIntegrity.CREATOR.createFromParcel(parcel),
            AccountDetails.CREATOR.createFromParcel(parcel)
        )
        override fun newArray(size: Int): Array<PayloadIntegrityItemDao?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayloadIntegrityItemDao> = PayloadIntegrityItemDao.Creator()
    }

}
