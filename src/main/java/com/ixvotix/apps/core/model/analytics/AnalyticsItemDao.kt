/*
 * Carries a named analytics event and its optional parameters, mapped from JSON by Gson names and
 * sent between Android components as a Parcelable. The creator must read fields in exactly the
 * order writeToParcel writes them.
 */
package com.ixvotix.apps.core.model.analytics

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AnalyticsItemDao(
    @SerializedName("name") val name: String?,
    @SerializedName("parameters") val parameters: ParameterItemDao?
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        // A 1 or 0 marker goes before the nested parameters so the reader knows whether to parse
        // them; null writes only the 0.
        if (parameters != null) {
            writeInt(1)
            parameters.writeToParcel(dest, flags)
        } else {
            writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnalyticsItemDao> = AnalyticsItemDaoCreator()
    }

    class AnalyticsItemDaoCreator : Parcelable.Creator<AnalyticsItemDao> {
        override fun createFromParcel(source: Parcel) = AnalyticsItemDao(
            source.readString(),
            if (source.readInt() == 0) null else ParameterItemDao.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int) = arrayOfNulls<AnalyticsItemDao>(size)
    }
}
