/*
 * Holds a decoded token payload, an integer exp plus a generic Parcelable data value, mapped from
 * JSON by Gson through the SerializedName keys and passed between Android components as a
 * Parcelable. The int goes first, then the nested value through writeParcelable, which records its
 * class so the reader can rebuild it without knowing T.
 */
package com.ixvotix.apps.core.model.auth

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class JWTPayloadDataItemDao<T: Parcelable> constructor(
    @field:SerializedName("exp")
    val exp: Int,
    @field:SerializedName("data")
    val data: T
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, extras: Int) {
        parcel.writeInt(exp)
        parcel.writeParcelable(data, extras)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JWTPayloadDataItemDao<*>> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<JWTPayloadDataItemDao<*>> {

        /**
         * Reads in write order; readParcelable needs a class loader that can see the nested type,
         * and the !! throws if that slot comes back null.
         */
        override fun createFromParcel(parcel: Parcel): JWTPayloadDataItemDao<*> {
            return JWTPayloadDataItemDao<Parcelable>(
                parcel.readInt(),
                parcel.readParcelable<Parcelable>(JWTPayloadDataItemDao::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<JWTPayloadDataItemDao<*>?> {
            return arrayOfNulls(size)
        }
    }
}
