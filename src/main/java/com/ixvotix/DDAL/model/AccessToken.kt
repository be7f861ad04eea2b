/*
 * Holds a token response that Gson fills from the snake_case keys named in each SerializedName,
 * and makes it Parcelable so it can be passed in an Intent or Bundle. writeToParcel and CREATOR
 * must handle the five fields in the same order, since a parcel stores values by position, not by
 * name.
 */
package com.ixvotix.DDAL.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep data class AccessToken(
        @SerializedName("access_token") val accessToken: String,
        @SerializedName("expires_in") val expiresIn: Int,
        @SerializedName("token_type") val tokenType: String,
        @SerializedName("scope") val scope: String?,
        @SerializedName("refresh_token") val refreshToken: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accessToken)
        dest.writeInt(expiresIn)
        dest.writeString(tokenType)
        dest.writeString(scope)
        dest.writeString(refreshToken)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccessToken> = object : Parcelable.Creator<AccessToken> {
            override fun createFromParcel(source: Parcel): AccessToken {
                // Reads fields in the order writeToParcel wrote them; the !! on accessToken and
                // tokenType throws if either string comes back null, while scope and refreshToken
                // may be null.
                return AccessToken(
                        source.readString()!!,
                        source.readInt(),
                        source.readString()!!,
                        source.readString(),
                        source.readString(),
                )
            }

            override fun newArray(size: Int): Array<AccessToken?> {
                return arrayOfNulls(size)
            }
        }
    }
}
