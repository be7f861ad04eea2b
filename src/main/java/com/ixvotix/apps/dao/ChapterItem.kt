/*
 * Holds one chapter record that Gson fills from JSON through the SerializedName keys, and flattens
 * it into an Android Parcel and back. Each nullable non-string part is written as a presence int:
 * 0 for null, or 1 followed by the value. Strings go through writeString directly. The nested
 * State, Engagements, Settings, ClientState and Member objects, and the commerce object, write
 * themselves into the same parcel. Each CREATOR must read in exactly the order its writeToParcel
 * writes, since the parcel holds no field names.
 */
package com.ixvotix.apps.dao

import android.os.Parcel
import android.os.Parcelable
import com.ixvotix.apps.dao.commerce.CommerceItemDao
import com.google.gson.annotations.SerializedName

data class ChapterItem(
    @field:SerializedName("id")
    val id: Int?,
    @field:SerializedName("title")
    val title: String?,
    @field:SerializedName("body")
    val body: String?,
    @field:SerializedName("updated_at")
    val updateAt: String?,
    @field:SerializedName("pack_id")
    val packId: Int?,
    @field:SerializedName("state")
    val state: State?,
    @field:SerializedName("engagements")
    val engagements: Engagements?,
    @field:SerializedName("settings")
    val settings: Settings?,
    @field:SerializedName("client_state")
    var clientState: ClientState?,
    @field:SerializedName("access_type")
    var accessType: String?,
    @field:SerializedName("commerce")
    val commerce: CommerceItemDao?,
    @field:SerializedName("member")
    var member: Member?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in declaration order. For id = 42 the parcel gets 1 then 42; for a null
     * id it gets only 0, which tells the reader not to read a second int.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        // writeString accepts null and readString gives it back, so the three strings need no
        // presence flag.
        dest.writeString(title)
        dest.writeString(body)
        dest.writeString(updateAt)
        if (packId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(packId)
        }


        // Nested objects are written inline right after their flag rather than as separate
        // parcelables. Adding or removing an int in any nested writer therefore shifts every field
        // after it.
        if (state == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            state.writeToParcel(dest, flags)
        }

        if (engagements == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            engagements.writeToParcel(dest, flags)
        }

        if (settings == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            settings.writeToParcel(dest, flags)
        }

        // clientState is a var, so Kotlin cannot smart-cast it after the null check; the safe call
        // is needed to compile, and the same applies to member below.
        if (clientState == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            clientState?.writeToParcel(dest, flags)
        }

        // accessType is a plain string between two flagged objects, so the reader must take it
        // with readString at this exact point.
        dest.writeString(accessType)

        // The commerce object writes its own layout, and CREATOR reads it back through
        // CommerceItemDao.CREATOR at the matching position.
        if (commerce == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            commerce.writeToParcel(dest, flags)
        }

        if (member == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            member?.writeToParcel(dest, flags)
        }
    }

    /**
     * Two nullable flags, each written as a presence int plus 1 or 0. For banned = true and
     * hasBannedHistory = null the parcel gets 1, 1, 0.
     */
    data class State(
        @field:SerializedName("banned")
        val banned: Boolean?,
        @field:SerializedName("has_banned_history")
        val hasBannedHistory: Boolean?) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (banned == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (banned!!) 1 else 0)
            }

            if (hasBannedHistory == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (hasBannedHistory!!) 1 else 0)
            }

        }

        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                // Arguments are evaluated left to right, so the reads consume flag, value, flag,
                // value in write order. A zero flag skips the value read, so a null field uses
                // only one int.
                return State(if (parcel.readInt() == 0) null else parcel.readInt() != 0
                , if (parcel.readInt() == 0) null else parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Three nullable counts, each written as a presence int and then the value when present. For
     * view = 5, comment = null, vote = 2 the parcel gets 1, 5, 0, 1, 2.
     */
    data class Engagements(
        @field:SerializedName("view")
        val view: Int?,
        @field:SerializedName("comment")
        val comment: Int?,
        @field:SerializedName("vote")
        val vote: Int?) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (view == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(view)
            }

            if (comment == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(comment)
            }

            if (vote == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(vote)
            }

        }

        companion object CREATOR : Parcelable.Creator<Engagements> {
            override fun createFromParcel(parcel: Parcel): Engagements {
                // Each argument reads its flag before its value, so the three counts come back in
                // view, comment, vote order.
                return Engagements(if (parcel.readInt() == 0) null else parcel.readInt()
                        , if (parcel.readInt() == 0) null else parcel.readInt()
                        ,if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Engagements?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A single nullable flag, written like the ones in State: hidden = false gives 1, 0, and null
     * gives only 0.
     */
    data class Settings(
        @field:SerializedName("hidden")
        val hidden: Boolean?) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (hidden == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (hidden) 1 else 0)
            }
        }

        companion object CREATOR : Parcelable.Creator<Settings> {
            override fun createFromParcel(parcel: Parcel): Settings {
                return Settings(if (parcel.readInt() == 0) null else parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Settings?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Both booleans are non-null with false defaults, so they are written as two bare ints without
     * presence flags. A null ClientState as a whole is covered by the flag ChapterItem writes
     * before it.
     */
    data class ClientState(
        @field:SerializedName("reading")
        var reading: Boolean = false,
        @field:SerializedName("visited")
        var visited: Boolean = false
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (reading) 1 else 0)
            dest.writeInt(if (visited) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<ClientState> {
            override fun createFromParcel(parcel: Parcel): ClientState {
                // Reads exactly the two ints writeToParcel wrote; any nonzero value becomes true.
                return ClientState(parcel.readInt() != 0, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<ClientState?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One non-null boolean written as a bare 1 or 0, with nullability handled by ChapterItem's
     * flag.
     */
    data class Member(
        @field:SerializedName("voted")
        var voted: Boolean = false
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (voted) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<Member> {
            override fun createFromParcel(parcel: Parcel): Member {
                return Member(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Member?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ChapterItem> {
        override fun createFromParcel(parcel: Parcel): ChapterItem {
            // Mirrors writeToParcel step by step: flag and id, three strings, flag and packId,
            // then flag plus nested object for state, engagements, settings and clientState, the
            // accessType string, and flag plus object for commerce and member.
            return ChapterItem(if (parcel.readInt() == 0) null else parcel.readInt()
                    , parcel.readString(), parcel.readString(), parcel.readString()
                    , if (parcel.readInt() == 0) null else parcel.readInt()
                    , if (parcel.readInt() == 0) null else State.createFromParcel(parcel)
                    , if (parcel.readInt() == 0) null else Engagements.createFromParcel(parcel)
                    , if (parcel.readInt() == 0) null else Settings.createFromParcel(parcel)
                    , if (parcel.readInt() == 0) null else ClientState.createFromParcel(parcel)
                    , parcel.readString()
                    , if (parcel.readInt() == 0) null else CommerceItemDao.CREATOR.createFromParcel(parcel)
            , if (parcel.readInt() == 0) null else Member.createFromParcel(parcel))
        }

        /**
         * Returns an array of the requested size filled with nulls, for Parcel to fill when it
         * reads arrays of this type.
         */
        override fun newArray(size: Int): Array<ChapterItem?> {
            return arrayOfNulls(size)
        }
    }
}
