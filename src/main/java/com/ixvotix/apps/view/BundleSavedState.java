/*
 * Subclass views put their values into getBundle() when saving. writeToParcel writes the parent
 * state and then the bundle, and CREATOR reads them back in the same order through the private
 * Parcel constructor.
 */
package com.ixvotix.apps.view;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * A view's saved state: the parent's state plus a Bundle the view fills with its own values.
 */
public class BundleSavedState extends View.BaseSavedState {

    private Bundle bundle = new Bundle();

    public BundleSavedState(Parcelable superState) {
        super(superState);
    }

    private BundleSavedState(Parcel source) {
        super(source);
        // Reads the bundle after super(source) has consumed the parent state, in the order they
        // were written; this class's loader is used to unparcel the bundle's values.
        bundle = source.readBundle(getClass().getClassLoader());
    }

    public Bundle getBundle() {
        return bundle;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeBundle(bundle);
    }

    public static final Parcelable.Creator<BundleSavedState> CREATOR = new Parcelable.Creator<BundleSavedState>() {
        @Override
        public BundleSavedState createFromParcel(Parcel source) {
            return new BundleSavedState(source);
        }

        @Override
        public BundleSavedState[] newArray(int size) {
            return new BundleSavedState[size];
        }
    };
}
