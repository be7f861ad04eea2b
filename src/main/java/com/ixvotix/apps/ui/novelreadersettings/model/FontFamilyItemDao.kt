/*
 * Describes one font entry, an id, a font name and a key, that Gson fills from JSON and that is
 * written to a Parcel as an int and two strings and read back in that same order.
 */
package com.ixvotix.apps.ui.novelreadersettings.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FontFamilyItemDao(
	@SerializedName("id")
	val id: Int = 0,
	@SerializedName("fontName")
	val fontName: String = "",
	@SerializedName("key")
	val key: String = ""
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(id)
		parcel.writeString(fontName)
		parcel.writeString(key)
	}

	class ItemParcelCreator: Parcelable.Creator<FontFamilyItemDao> {
		override fun createFromParcel(parcel: Parcel): FontFamilyItemDao {
			return FontFamilyItemDao(
				id = parcel.readInt(),
				fontName = parcel.readString()!!,
				key = parcel.readString()!!,
			)
		}

		override fun newArray(size: Int): Array<FontFamilyItemDao?> {
			return arrayOfNulls(size = size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<FontFamilyItemDao> = ItemParcelCreator()
	}

}
