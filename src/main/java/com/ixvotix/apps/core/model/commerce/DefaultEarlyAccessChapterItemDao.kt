/*
 * Holds early-access timing details for a chapter: creation, start and end text, a message, a
 * state string and an optional remaining-day count. writeToParcel writes the five nullable strings
 * with writeString, which carries null itself, so only remainingDay needs a 0/1 presence flag. The
 * creator reads the same sequence back through named arguments, which Kotlin evaluates in the
 * order written. Their order at the call site, not the parameter order, therefore fixes the read
 * order.
 */
package com.ixvotix.apps.core.model.commerce

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string or 0, so a default instance is not equal to one holding
 * nulls, because "" and null compare unequal in equals.
 */
class DefaultEarlyAccessChapterItemDao(
    @field:SerializedName("createdAt")
    private val createdAt: String? = "",
    @field:SerializedName("endedAt")
    private val endedAt: String? = "",
    @field:SerializedName("message")
    private val message: String? = "",
    @field:SerializedName("remainingDay")
    val remainingDay: Int? = 0,
    @field:SerializedName("startedAt")
    private val startedAt: String? = "",
    @field:SerializedName("state")
    private val state: String? = "",
) : Parcelable {
    override fun describeContents() = 0
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultEarlyAccessChapterItemDao) return false

        if (createdAt != other.createdAt) return false
        if (endedAt != other.endedAt) return false
        if (message != other.message) return false
        if (remainingDay != other.remainingDay) return false
        if (startedAt != other.startedAt) return false
        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        // Null strings and a null remainingDay hash as 0 through Kotlin's nullable hashCode
        // extension.
        var result = createdAt.hashCode()
        result = 31 * result + endedAt.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + remainingDay.hashCode()
        result = 31 * result + startedAt.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        return "DefaultEarlyAccessChapterItemDao(createdAt=$createdAt, endedAt=$endedAt, message=$message, remainingDay=$remainingDay, startedAt=$startedAt, state=$state)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(createdAt)
            writeString(endedAt)
            writeString(message)
            // remainingDay 3 is written as 1 and then 3, and null is written as a single 0, which
            // the reader turns back into null.
            if (remainingDay == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(remainingDay)
            }
            writeString(startedAt)
            writeString(state)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DefaultEarlyAccessChapterItemDao> = DefaultEarlyAccessChapterItemCreator()
    }

    class DefaultEarlyAccessChapterItemCreator : Parcelable.Creator<DefaultEarlyAccessChapterItemDao> {
        override fun createFromParcel(source: Parcel): DefaultEarlyAccessChapterItemDao {
            // The remainingDay flag check sits between the message and startedAt reads, matching
            // where writeToParcel placed it.
            return DefaultEarlyAccessChapterItemDao(
                createdAt = source.readString(),
                endedAt = source.readString(),
                message = source.readString(),
                remainingDay = if (source.readInt() == 0) null else source.readInt(),
                startedAt = source.readString(),
                state = source.readString()
            )
        }

        override fun newArray(size: Int): Array<DefaultEarlyAccessChapterItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
