/*
 * Holds an optional accessibility flag; because every parameter has a default, a missing JSON key
 * leaves it null.
 */
package com.ixvotix.apps.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DefaultAccessibilityItemDao
    constructor(
        @field:SerializedName("accessibility")
        val accessibility: Boolean? = null,
    ) : Parcelable
