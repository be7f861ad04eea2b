/*
 * Carries the app recognition verdict, package name, certificate digest list and version code,
 * which Gson fills from the matching JSON keys, and passes them through Parcels. writeToParcel
 * writes the fields in declaration order, and Creator reads them back in exactly that order, so
 * adding or reordering a field means changing both together.
 */
package com.ixvotix.apps.data.model.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppIntegrity(
    @SerializedName("appRecognitionVerdict")
    val appRecognitionVerdict: String = "",
    @SerializedName("packageName")
    val packageName: String = "",
    @SerializedName("certificateSha256Digest")
    val certificateSha256Digest: List<String> = listOf(),
    @SerializedName("versionCode")
    val versionCode: Int = 0
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(appRecognitionVerdict)
        out.writeString(packageName)
        out.writeStringList(certificateSha256Digest)
        out.writeInt(versionCode)
    }

    class Creator : Parcelable.Creator<AppIntegrity> {
        /**
         * A null string or null list read from the parcel falls back to an empty value, keeping
         * the non-null fields non-null. readInt returns the written version code as is.
         */
        override fun createFromParcel(parcel: Parcel): AppIntegrity = AppIntegrity(
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.createStringArrayList().orEmpty(),
            parcel.readInt()
        )
        override fun newArray(size: Int): Array<AppIntegrity?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppIntegrity> = AppIntegrity.Creator()
    }

}
