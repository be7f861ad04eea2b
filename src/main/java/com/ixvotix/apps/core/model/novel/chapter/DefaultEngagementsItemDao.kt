/*
 * Holds engagement counters that Gson fills from the JSON keys in the annotations, and lets them
 * cross Android component boundaries as a Parcelable. writeToParcel writes each nullable Int as a
 * presence flag (0 for null, 1 otherwise), followed by the value when it is present. score is
 * written as a bare int at the end. createFromParcel reads back in exactly the same order, so a
 * field added or reordered on one side must be matched on the other.
 */
package com.ixvotix.apps.core.model.novel.chapter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DefaultEngagementsItemDao(
    @field:SerializedName("comment") val comment: Int? = 0,
    @field:SerializedName("commentMain") private val commentMain: Int? = 0,
    @field:SerializedName("view") private val view: Int? = 0,
    @field:SerializedName("vote") val vote: Int? = 0,
    @field:SerializedName("score") private val score: Int = 0
) : Parcelable {

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Android
     * Parcelable machinery looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<DefaultEngagementsItemDao> {
        override fun createFromParcel(parcel: Parcel): DefaultEngagementsItemDao {
            return DefaultEngagementsItemDao(
                parcel.readInt().let {
                    // A flag of 0 means the writer saw null and no value follows; any other flag
                    // means the next int is the count. For example, comment = 5 travels as 1,5 and
                    // comes back as 5, while null travels as a single 0. A real 0 travels as 1,0,
                    // so it stays distinct from null.
                    if (it == 0) {
                        null
                    } else {
                        parcel.readInt()
                    }
                },
                parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        parcel.readInt()
                    }
                },
                parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        parcel.readInt()
                    }
                },
                parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        parcel.readInt()
                    }
                },
                parcel.readInt()

            )
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<DefaultEngagementsItemDao?> {
            return arrayOfNulls(size)
        }
    }
    /**
     * Pairs are written in constructor order: comment, commentMain, view, vote, and then score.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        comment.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        commentMain.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        view.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        vote.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        // score is non-nullable, so it needs no flag and is read as the last plain int.
        parcel.writeInt(score)
    }

    /**
     * 0 says the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
