/*
 * Carries novel and chapter ids, a title, an optional comment id, two flags, a sort choice, an
 * optional total and an optional owner username as a Parcelable. writeToParcel writes every field
 * in one fixed order, and the nested creator reads them back in exactly that order. Adding,
 * removing or reordering a field therefore means changing both sides together, or every later
 * field is misread.
 */
package com.ixvotix.apps.core.model.comment

import android.os.Parcel
import android.os.Parcelable
import app.comment2.CommentSort

data class CommentStateItemDao(
    val novelId: Int = 0,
    val chapterId: Int = 0,
    var novelTitle: String = "",
    var commentId: Int? = null,
    val isShowKeyboard: Boolean = false,
    var isEditComment: Boolean = false,
    val commentType: CommentSort = CommentSort.LATEST,
    var totalComment: Int? = null,
    var novelOwnerUsername: String? = ""
) : Parcelable {


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentStateItemDao> = CommentStateItemDaoCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(novelId)
            writeInt(chapterId)
            writeString(novelTitle)
            // A nullable Int goes out as a presence flag, then the value. Null writes only 0,
            // while 42 writes 1 and then 42. The creator reads the flag first and reads a second
            // Int only when the flag is non-zero.
            if (commentId == null) {
                writeInt(0)
            } else {
                this.writeInt(1)
                this.writeInt(commentId!!)
            }
            writeInt(if (isShowKeyboard) 1 else 0)
            writeInt(if (isEditComment) 1 else 0)
            // Stored as the enum constant's name. The creator's valueOf throws if that name no
            // longer exists when the parcel is read.
            writeString(commentType.name)
            if (totalComment == null) {
                writeInt(0)
            } else {
                this.writeInt(1)
                this.writeInt(totalComment!!)
            }
            // This is the only string here written and read back as nullable, so it can round-trip
            // a null.
            writeString(novelOwnerUsername)
        }
    }

    class CommentStateItemDaoCreator : Parcelable.Creator<CommentStateItemDao> {
        override fun createFromParcel(parcel: Parcel): CommentStateItemDao {
            with(parcel) {
                // Kotlin evaluates named arguments in the order written, which matches
                // writeToParcel. novelTitle and commentType are read with !!, so a null string in
                // those slots throws.
                return CommentStateItemDao(
                    novelId = readInt(),
                    chapterId = readInt(),
                    novelTitle = readString()!!,
                    commentId = if (readInt() == 0) null else readInt(),
                    isShowKeyboard = readInt() != 0,
                    isEditComment = readInt() != 0,
                    commentType = CommentSort.valueOf(readString()!!),
                    totalComment = if (readInt() == 0) null else readInt(),
                    novelOwnerUsername = readString()
                )
            }
        }

        override fun newArray(size: Int): Array<CommentStateItemDao?> {
            return arrayOfNulls(size)
        }
    }
}
