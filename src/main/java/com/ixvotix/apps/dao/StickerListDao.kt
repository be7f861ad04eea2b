/*
 * Wraps a response made of a code, a nested StickerData, a message and a status, built from JSON
 * by Gson or restored from a Parcel. Fields are written as code, data, message, status, and the
 * Parcel constructor reads them in that order. Nullable code and status go through writeValue, so
 * a null comes back as null.
 */
package com.ixvotix.apps.dao

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

data class StickerListDao(val code: Int? = null,
                          val data: StickerData? = null,
                          val message: String? = null,
                          val status: Boolean? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readParcelable<StickerData>(StickerData::class.java.classLoader),
            parcel.readString(),
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean) {
    }

    /**
     * It is an instance method, so it needs an existing object to call it on. It returns a newly
     * parsed object and leaves this one unchanged.
     */
    fun objectFromData(json: String): StickerListDao {
        return Gson().fromJson(json, StickerListDao::class.java)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(code)
        parcel.writeParcelable(data, flags)
        parcel.writeString(message)
        parcel.writeValue(status)
    }

    companion object CREATOR : Parcelable.Creator<StickerListDao> {
        override fun createFromParcel(parcel: Parcel): StickerListDao {
            return StickerListDao(parcel)
        }

        override fun newArray(size: Int): Array<StickerListDao?> {
            return arrayOfNulls(size)
        }
    }
}
