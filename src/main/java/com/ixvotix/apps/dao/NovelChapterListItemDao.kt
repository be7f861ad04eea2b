/*
 * One chapter entry decoded by Gson and written to a Parcel field by field. writeToParcel and
 * Creator.createFromParcel walk one fixed sequence: the commerce presence marker and record, then
 * engagements, id, content length, settings, state, title and updatedAt. Nested items delegate to
 * their own writeToParcel and CREATOR.
 */
package com.ixvotix.apps.dao

import android.os.Parcel
import android.os.Parcelable

import com.ixvotix.apps.dao.commerce.CommerceItemDao

import com.google.gson.annotations.SerializedName

data class NovelChapterListItemDao(
    @SerializedName("commerce")
    val commerce: CommerceItemDao?,
    @SerializedName("engagements")
    val engagements: EngagementsItemDao,
    @SerializedName("id")
    val id: Int,
    @SerializedName("latest_update_content_length")
    val latestUpdateContentLength: Int,
    @SerializedName("settings")
    val settings: SettingsItemDao,
    @SerializedName("state")
    val state: StateItemDao,
    @SerializedName("title")
    val title: String,
    @SerializedName("updated_at")
    val updatedAt: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NovelChapterListItemDao> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // commerce is the only nullable field, so a marker int comes first: 0 means absent and
        // nothing else is written for it, 1 means its record follows.
        if (commerce == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            commerce.writeToParcel(out, flags)
        }
        // Nested records are written inline with no length prefix, so each nested reader must
        // consume exactly what its writer wrote, or every later field shifts.
        engagements.writeToParcel(out, flags)
        out.writeInt(id)
        out.writeInt(latestUpdateContentLength)
        settings.writeToParcel(out, flags)
        state.writeToParcel(out, flags)
        out.writeString(title)
        out.writeString(updatedAt)
    }

    class Creator : Parcelable.Creator<NovelChapterListItemDao> {
        override fun createFromParcel(parcel: Parcel): NovelChapterListItemDao {
            // Reads the marker written above; any nonzero value makes the next bytes be read as a
            // CommerceItemDao.
            val commerceNullableCheck = parcel.readInt()
            val commerce: CommerceItemDao? = if (commerceNullableCheck == 0) {
                null
            } else {
                CommerceItemDao.CREATOR.createFromParcel(parcel)
            }
            val engagements = EngagementsItemDao.CREATOR.createFromParcel(parcel)
            val id = parcel.readInt()
            val latestUpdateContentLength = parcel.readInt()
            val settings = SettingsItemDao.CREATOR.createFromParcel(parcel)
            val state = StateItemDao.CREATOR.createFromParcel(parcel)
            // title and updatedAt are non-null, so a null string read here throws a
            // NullPointerException instead of producing an object.
            val title = parcel.readString()!!
            val updatedAt = parcel.readString()!!
            return NovelChapterListItemDao(
                commerce,
                engagements,
                id,
                latestUpdateContentLength,
                settings,
                state,
                title,
                updatedAt,
            )
        }

        override fun newArray(length: Int): Array<NovelChapterListItemDao?> = arrayOfNulls(length)
    }
}
