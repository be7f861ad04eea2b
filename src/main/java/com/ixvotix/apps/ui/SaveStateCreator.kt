/*
 * Rebuilds TextViewConcatComponent.SaveState objects from a Parcel when the framework asks its
 * CREATOR; without a class loader it passes null, and newArray returns null slots.
 */
package com.ixvotix.apps.ui

import android.os.Parcel
import android.os.Parcelable

class SaveStateCreator : Parcelable.ClassLoaderCreator<TextViewConcatComponent.SaveState> {
    override fun createFromParcel(source: Parcel, loader: ClassLoader?): TextViewConcatComponent.SaveState =
        TextViewConcatComponent.SaveState(source, loader)

    override fun createFromParcel(source: Parcel) =
        TextViewConcatComponent.SaveState(source, null)

    override fun newArray(size: Int) = Array<TextViewConcatComponent.SaveState?>(size) { null }
}
