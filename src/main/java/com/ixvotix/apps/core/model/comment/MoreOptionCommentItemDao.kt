/*
 * Carries the position indices, novel and chapter identifiers, page, user details, message and
 * optional sticker data for a comment action between Android components as a Parcelable.
 * writeToParcel writes every field in declaration order, and CREATOR reads them back in that same
 * order. Both sides must therefore change together.
 */
package com.ixvotix.apps.core.model.comment

import android.os.Parcel
import android.os.Parcelable

data class MoreOptionCommentItemDao(
    val primaryIndex : Int = 0,
    val secondaryIndex : Int =0,
    val secondaryLastIndex : Int =0,
    val chapterIndex : Int = 0,
    val novelId : Int = 0,
    val chapterId : Int = 0,
    val currentPage : Int = 1,
    val userIp : String =  "",
    val userId : Int = 0,
    val message : String = "",
    val stickerId : Int? = null,
    val packageId : Int? = null,
    val ownerNovelId : Int? = 0
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order of these writes is the parcel format. It must match the argument order in
        // createFromParcel exactly, because a Parcel stores no field names.
        parcel.writeInt(primaryIndex)
        parcel.writeInt(secondaryIndex)
        parcel.writeInt(secondaryLastIndex)
        parcel.writeInt(chapterIndex)
        parcel.writeInt(novelId)
        parcel.writeInt(chapterId)
        parcel.writeInt(currentPage)
        parcel.writeString(userIp)
        parcel.writeInt(userId)
        parcel.writeString(message)
        // Nullable values are written with a presence flag (0 = null, 1 = value follows)
        if(stickerId == null){
            // For example, stickerId = 5 writes 1 and then 5, while null writes a single 0. The
            // reader therefore takes one or two ints for each nullable field.
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(stickerId)
        }
        if(packageId == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(packageId)
        }
        if(ownerNovelId == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(ownerNovelId)
        }
    }

    companion object CREATOR : Parcelable.Creator<MoreOptionCommentItemDao> {
        override fun createFromParcel(parcel: Parcel): MoreOptionCommentItemDao {
            // Kotlin evaluates constructor arguments left to right, so each read fills the
            // parameter at the position it was written in. Each flag read decides whether one more
            // int is taken. The non-null assertions on readString depend on writeToParcel having
            // written the non-null userIp and message.
            return MoreOptionCommentItemDao(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                if(parcel.readInt()==0){
                    null
                }else{
                    parcel.readInt()
                },
                if(parcel.readInt()==0){
                    null
                }else{
                    parcel.readInt()
                },
                if(parcel.readInt()==0){
                    null
                }else{
                    parcel.readInt()
                }

            )
        }

        override fun newArray(size: Int): Array<MoreOptionCommentItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
