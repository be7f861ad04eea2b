package com.ixvotix.apps.core.model.notification

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonField
import org.threeten.bp.OffsetDateTime as DateTime

data class NotificationDescriptionItemDao(
    @field:JsonField("referrer") val referrer: String,
    @field:JsonField("type") val type: NotificationType,
    @field:JsonField("payload") val payload: String,
    @field:JsonField("dynamic_link") val dynamicLink: String?,
    @field:JsonField("analytics") val analytics: String?,
    @field:JsonField("readable") val readable: Boolean,
    @field:JsonField("updated_at") val updatedAt: DateTime?,
    @field:JsonField("expired_at") private val expiredAt: DateTime?
) : Parcelable {

    /**
     * This write order is the read order in DescriptionItemCreator. Adding or moving a field means
     * changing both in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(referrer)
        parcel.writeString(type.name)
        parcel.writeString(payload)
        parcel.writeString(dynamicLink)
        parcel.writeString(analytics)
        // A Boolean is stored as 1 or 0. The reader treats any nonzero value as true.
        parcel.writeInt(if (readable) 1 else 0)
        // A null date is written as null and read back as null. The cast to DateTime? in the
        // creator allows that.
        parcel.writeSerializable(updatedAt)
        parcel.writeSerializable(expiredAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    class DescriptionItemCreator : Parcelable.Creator<NotificationDescriptionItemDao> {
        override fun createFromParcel(parcel: Parcel): NotificationDescriptionItemDao {
            // referrer, type and payload use !! because the constructor needs them non-null.
            // dynamicLink and analytics may come back null.
            return NotificationDescriptionItemDao(
                parcel.readString()!!,
                NotificationType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readSerializable() as DateTime?,
                parcel.readSerializable() as DateTime?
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
