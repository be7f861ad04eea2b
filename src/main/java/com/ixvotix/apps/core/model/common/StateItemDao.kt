/*
 * Holds five nullable Boolean flags and two nullable strings, parsed by Gson from keys of the same
 * names, and round-trips them through a Parcel. Null and false stay distinct in the Parcel because
 * each flag is written as a presence int followed, when present, by a value int, while the strings
 * rely on Parcel's own null handling.
 */
package com.ixvotix.apps.core.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StateItemDao(
    @SerializedName("ban")
    val ban : Boolean? = false,
    @SerializedName("block")
    val block : Boolean? = false,
    @SerializedName("banned")
    val banned : Boolean? = false,
    @SerializedName("hasBanHistory")
    val hasBanHistory : Boolean? = false,
    @SerializedName("hidden")
    val hidden : Boolean? = false,
    @SerializedName("status")
    val status : String? = "",
    @SerializedName("bannedAt")
    val bannedAt : String? = ""
) : Parcelable {
    // Each nullable Boolean is preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()) {
    }

    /**
     * Writes ban, block, banned, hasBanHistory and hidden in that order, then status and bannedAt,
     * and the constructor reads the same sequence, so adding or reordering a field must change
     * both. With ban true, block null and the others false, the ints are 1,1 then 0 then 1,0 three
     * times, before the two strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(ban != null){
            parcel.writeInt(1)
            parcel.writeInt(if (ban) 1 else 0)
        }else{
            parcel.writeInt(0)
        }
        if(block != null){
            parcel.writeInt(1)
            parcel.writeInt(if (block) 1 else 0)
        }else{
            parcel.writeInt(0)
        }
        if(banned != null){
            parcel.writeInt(1)
            parcel.writeInt(if (banned) 1 else 0)
        }else{
            parcel.writeInt(0)
        }

        if(hasBanHistory != null){
            parcel.writeInt(1)
            parcel.writeInt(if (hasBanHistory) 1 else 0)
        }else{
            parcel.writeInt(0)
        }
        if(hidden != null){
            parcel.writeInt(1)
            parcel.writeInt(if (hidden) 1 else 0)
        }else{
            parcel.writeInt(0)
        }
        // writeString accepts null and readString returns null for it, so a null status or
        // bannedAt survives the round trip rather than turning into the empty-string default.
        parcel.writeString(status)
        parcel.writeString(bannedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StateItemDao> {
        override fun createFromParcel(parcel: Parcel): StateItemDao {
            return StateItemDao(parcel)
        }

        override fun newArray(size: Int): Array<StateItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
