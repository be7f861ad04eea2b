/*
 * Carries the identifiers that select a set of comments, plus a reply flag, and parcels them with
 * each nullable id preceded by a presence marker. The constructor defaults every id to 0 rather
 * than null, so a null appears only when a caller passes one explicitly.
 */
package com.ixvotix.apps.dao.comment

import android.os.Parcel
import android.os.Parcelable

data class CommentParameterDao(val storyId: Int? = 0, val chapterId: Int? = 0, val primaryCommentId: Int? = 0, val reply: Boolean = false) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, storyId 5, chapterId null, primaryCommentId 7 and reply true are written as the
     * ints 1, 5, 0, 1, 7, 1.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            if (storyId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(storyId)
            }
            if (chapterId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(chapterId)
            }
            if (primaryCommentId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(primaryCommentId)
            }
            writeInt(if (reply) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<CommentParameterDao> {

        override fun createFromParcel(parcel: Parcel): CommentParameterDao = with(parcel) {
            // Each conditional reads the marker first and reads a value only when the marker is
            // nonzero, which matches writeToParcel's layout field by field.
            CommentParameterDao(if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt(),
                    readInt() != 0)
        }

        override fun newArray(size: Int): Array<out CommentParameterDao?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentParameterDao> = Creator()
    }
}
