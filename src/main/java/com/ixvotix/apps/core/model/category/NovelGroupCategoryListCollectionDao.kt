/*
 * Wraps the full list of category groups, parsed by Gson under "groups", and parcels it as a size
 * prefix followed by each group's data. createFromParcel reads the size first and rebuilds each
 * group through NovelGroupCategoryItemDao.CREATOR, which in turn rebuilds its categories, so the
 * whole tree round-trips in one Parcel.
 */
package com.ixvotix.apps.core.model.category

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NovelGroupCategoryListCollectionDao(
    @SerializedName("groups")
    val groups: List<NovelGroupCategoryItemDao>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(groups.size)
        groups.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<NovelGroupCategoryListCollectionDao> {
        override fun createFromParcel(parcel: Parcel): NovelGroupCategoryListCollectionDao {
            val groupsSize = parcel.readInt()
            val groups = mutableListOf<NovelGroupCategoryItemDao>().apply {
                // With a size of 0 no group is read and the list comes back empty.
                repeat(groupsSize) {
                    add(NovelGroupCategoryItemDao.CREATOR.createFromParcel(parcel))
                }
            }

            return NovelGroupCategoryListCollectionDao(groups)
        }

        override fun newArray(size: Int): Array<NovelGroupCategoryListCollectionDao?> {
            return arrayOfNulls(size)
        }
    }
}
