/*
 * Holds one notification's description, filled by Gson from JSON keys such as "dynamic_link" and
 * "expired_at", and can be written to and rebuilt from a Parcel. writeToParcel writes the strings,
 * the type's enum name, the readable flag as an int and both timestamps as Serializable objects.
 * The creator reads them back by position in that same order. expiredAt is private, so outside
 * code cannot read it, though it still survives the parcel round trip.
 */
package com.ixvotix.apps.core.model.notification

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import org.threeten.bp.OffsetDateTime

data class NotificationDescriptionItemDao(
    @field:SerializedName("referrer") val referrer: String,
    @field:SerializedName("type") val type: NotificationType,
    @field:SerializedName("payload") val payload: String,
    @field:SerializedName("dynamic_link") val dynamicLink: String?,
    @field:SerializedName("analytics") val analytics: String?,
    @field:SerializedName("readable") val readable: Boolean,
    @field:SerializedName("updated_at") val updatedAt: OffsetDateTime?,
    @field:SerializedName("expired_at") private val expiredAt: OffsetDateTime?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(referrer)
        parcel.writeString(type.name)
        parcel.writeString(payload)
        // dynamicLink and analytics may be null; Parcel stores a null string, and the creator
        // reads them without !!, so they come back null.
        parcel.writeString(dynamicLink)
        parcel.writeString(analytics)
        // Stored as 1 or 0; the creator turns any nonzero int back into true.
        parcel.writeInt(if (readable) 1 else 0)
        // A null date is written as null and read back as null. The cast to OffsetDateTime? in the
        // creator allows that.
        parcel.writeSerializable(updatedAt)
        parcel.writeSerializable(expiredAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    class DescriptionItemCreator : Parcelable.Creator<NotificationDescriptionItemDao> {
        override fun createFromParcel(parcel: Parcel): NotificationDescriptionItemDao {
            return NotificationDescriptionItemDao(
                parcel.readString()!!,
                NotificationType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readSerializable() as OffsetDateTime?,
                parcel.readSerializable() as OffsetDateTime?
            )
        }

        override fun newArray(size: Int): Array<NotificationDescriptionItemDao?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationDescriptionItemDao> = DescriptionItemCreator()
    }
}
