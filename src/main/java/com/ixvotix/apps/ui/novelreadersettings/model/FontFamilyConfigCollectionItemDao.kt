/*
 * Holds a text-size range and the list of font families that Gson fills from JSON and that can
 * travel through a Parcel. writeToParcel writes the min size, the max size, a font count and then
 * each font. CollectionItemParcelCreator reads them back in that same order and hands each font to
 * FontFamilyItemDao.CREATOR, so both sides must change together.
 */
package com.ixvotix.apps.ui.novelreadersettings.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FontFamilyConfigCollectionItemDao(
	@SerializedName("minTextSize")
	var minTextSize: Int = 0,
	@SerializedName("maxTextSize")
	val maxTextSize: Int = 0,
	@SerializedName("font")
	var font: List<FontFamilyItemDao> = emptyList()
): Parcelable {
	override fun describeContents(): Int = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(minTextSize)
		parcel.writeInt(maxTextSize)
		font.let { fonts ->
			parcel.writeInt(fonts.size)
			fonts.forEach { fontDao ->
				fontDao.writeToParcel(parcel = parcel, flags = flags)
			}

		}
	}

	class CollectionItemParcelCreator: Parcelable.Creator<FontFamilyConfigCollectionItemDao> {
		override fun createFromParcel(parcel: Parcel): FontFamilyConfigCollectionItemDao {
			val minTextSize = parcel.readInt()
			val maxTextSize = parcel.readInt()
			return FontFamilyConfigCollectionItemDao(
				minTextSize = minTextSize,
				maxTextSize = maxTextSize,
				font = parcel.readInt().let { count ->
					ArrayList<FontFamilyItemDao>(count).also { collection ->
						for (index in 0 until count) {
							collection.add(FontFamilyItemDao.CREATOR.createFromParcel(parcel))
						}
					}
				}
			)
		}

		override fun newArray(size: Int): Array<FontFamilyConfigCollectionItemDao?> {
			return arrayOfNulls(size = size)
		}
	}

	companion object {
		@JvmField  val CREATOR: Parcelable.Creator<FontFamilyConfigCollectionItemDao> =
			CollectionItemParcelCreator()
	}
}
