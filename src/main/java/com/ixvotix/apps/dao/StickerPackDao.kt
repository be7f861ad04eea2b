/*
 * Has the same response shape as StickerListDao, but its payload is a Data object, and each field
 * names its JSON key for Gson. The Parcel constructor must read code, data, message and status in
 * the same order that writeToParcel writes them. Through writeValue, code and status keep null.
 */
package com.ixvotix.apps.dao

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class StickerPackDao(
        @field:SerializedName("code")
        val code: Int? = null,
        @field:SerializedName("data")
        val data: Data? = null,
        @field:SerializedName("message")
        val message: String? = null,
        @field:SerializedName("status")
        val status: Boolean? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readParcelable<Data>(Data::class.java.classLoader),
            parcel.readString(),
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean) {
    }

    /**
     * It is an instance method, so it needs an existing object to call it on. It returns a fresh
     * object parsed from json rather than changing this one.
     */
    fun objectFromData(json: String): StickerPackDao {
        return Gson().fromJson(json, StickerPackDao::class.java)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(code)
        // writeParcelable records the payload's class before its contents, which is why the reader
        // passes Data's class loader. A null payload comes back as null.
        parcel.writeParcelable(data, flags)
        parcel.writeString(message)
        parcel.writeValue(status)
    }

    companion object CREATOR : Parcelable.Creator<StickerPackDao> {
        override fun createFromParcel(parcel: Parcel): StickerPackDao {
            return StickerPackDao(parcel)
        }

        override fun newArray(size: Int): Array<StickerPackDao?> {
            return arrayOfNulls(size)
        }
    }
}
