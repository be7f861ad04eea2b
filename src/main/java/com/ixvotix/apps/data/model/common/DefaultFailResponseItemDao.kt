/*
 * Models a failure response decoded by Gson: a code, nested Context and Data objects, a message
 * and a status flag, each with a default for a missing key. The nested objects write themselves
 * inline through their own writeToParcel rather than writeParcelable, so no class name is stored.
 * createFromParcel must therefore read in exactly this order, calling each nested CREATOR
 * directly.
 */
package com.ixvotix.apps.data.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DefaultFailResponseItemDao(
    @field:SerializedName("code")
    val code: Int = 0,
    @field:SerializedName("context")
    val context: Context = Context(),
    @field:SerializedName("data")
    val data: Data = Data(),
    @field:SerializedName("message")
    val message: String = "",
    @field:SerializedName("status")
    val status: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(code)
        context.writeToParcel(parcel, flags)
        data.writeToParcel(parcel, flags)
        writeString(message)
        // Parcel has no boolean slot here, so true is written as 1 and false as 0, and any
        // non-zero value reads back as true.
        writeInt(if (status) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<DefaultFailResponseItemDao> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Kotlin evaluates call arguments in the order written, so the positional code and the
            // named arguments still consume the parcel top to bottom.
            DefaultFailResponseItemDao(
                readInt(),
                context = Context.CREATOR.createFromParcel(parcel),
                data = Data.CREATOR.createFromParcel(parcel),
                message = readString()!!,
                status = readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<DefaultFailResponseItemDao>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DefaultFailResponseItemDao> = Creator()
    }
}
