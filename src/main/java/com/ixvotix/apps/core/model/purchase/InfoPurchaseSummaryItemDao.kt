/*
 * Holds a title, an optional coin amount and an optional PriceKind, and carries them through an
 * Android Parcel. writeToParcel and the Parcel constructor must agree field by field: the title
 * string, then a presence flag and the coin, then a presence flag and the kind's enum name.
 * CREATOR routes unparcelling through that constructor. equals and hashCode compare all three
 * fields, so two items holding the same values count as equal.
 */
package com.ixvotix.apps.core.model.purchase

import android.os.Parcel
import android.os.Parcelable
import app.price.PriceKind

class InfoPurchaseSummaryItemDao(
    private val title: String? = null,
    private val coin: Int? = null,
    private val type: PriceKind? = null
): Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes; a flag of 0 means the value was null and
     * nothing follows it, so the next read belongs to the next field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it != 0) PriceKind.valueOf(parcel.readString()!!) else null }
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InfoPurchaseSummaryItemDao) return false
        if (title != other.title) return false
        if (coin != other.coin) return false
        return type == other.type
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        // A null coin hashes the same as a coin of 0; equals still tells the two apart.
        result = 31 * result + (coin ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InfoPurchaseSummaryItemDao(title=$title, coin=$coin, type=$type)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (coin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(coin)
        }
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<InfoPurchaseSummaryItemDao> {
        override fun createFromParcel(parcel: Parcel): InfoPurchaseSummaryItemDao {
            return InfoPurchaseSummaryItemDao(parcel)
        }

        override fun newArray(size: Int): Array<InfoPurchaseSummaryItemDao?> {
            return arrayOfNulls(size)
        }
    }

}
