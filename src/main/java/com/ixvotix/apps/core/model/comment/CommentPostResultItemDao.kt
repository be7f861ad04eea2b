/*
 * Holds the result of posting a comment: an acknowledged flag, an optional commented id, an
 * optional error list, an optional message and a status code that defaults to
 * HttpURLConnection.HTTP_OK. writeToParcel and CommentPostResultParcelCreator share one order,
 * with a presence flag before each optional value so that the reader stays aligned.
 */
package com.ixvotix.apps.core.model.comment

import android.os.Parcel
import android.os.Parcelable
import java.net.HttpURLConnection
import com.google.gson.annotations.SerializedName

data class CommentPostResultItemDao(
    @SerializedName("acknowledged") val acknowledged: Boolean = false,
    @SerializedName("commentedId") private val commentedId: Int? = null,
    @SerializedName("errors") private val errors: List<CommentErrorResultItemDao>? = null,
    @SerializedName("errorMessage") val errorMessage: String? = null,
    @SerializedName("code") var statusCode: Int = HttpURLConnection.HTTP_OK
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt((if (this.acknowledged) 1 else 0))
        // also returns its non-null receiver, so the elvis branch runs only when commentedId is
        // null; for example, id 42 writes 1 then 42, and null writes only 0.
        this.commentedId?.also {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        // Errors use the same flag, then the size, then each entry through
        // CommentErrorResultItemDao's own writer.
        this.errors?.also {
            out.writeInt(1)
            val size = it.size
            out.writeInt(size)
            it.forEach { commentErrorResultItemDao ->
                commentErrorResultItemDao.writeToParcel(out, flags)
            }
        } ?: out.writeInt(0)
        out.writeString(this.errorMessage)
        out.writeInt(this.statusCode)
    }

    class CommentPostResultParcelCreator : Parcelable.Creator<CommentPostResultItemDao> {
        override fun createFromParcel(parcel: Parcel): CommentPostResultItemDao {
            val acknowledged = parcel.readInt() != 0
            // The id is read only when the flag is nonzero, which keeps every later read at the
            // right position.
            val commentedId = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()
            }
            val errors = when (parcel.readInt()) {
                0 -> null
                else -> {
                    val errorsSize = parcel.readInt()
                    val errorsList = ArrayList<CommentErrorResultItemDao>(errorsSize)
                    repeat(errorsSize) {
                        errorsList.add(CommentErrorResultItemDao.CREATOR.createFromParcel(parcel))
                    }
                    errorsList
                }
            }
            val errorMessage = parcel.readString()
            // The status code is read last, so the value that was written is restored instead of
            // the HTTP_OK default.
            val code = parcel.readInt()

            return CommentPostResultItemDao(
                acknowledged, commentedId, errors, errorMessage, code
            )
        }

        override fun newArray(i: Int): Array<CommentPostResultItemDao?> = arrayOfNulls(i)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentPostResultItemDao> = CommentPostResultParcelCreator()
    }
}
