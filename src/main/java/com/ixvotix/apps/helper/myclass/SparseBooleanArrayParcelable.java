/*
 * Lets a sparse int-to-boolean map travel in a Parcel. writeToParcel flattens it into two parallel
 * arrays, keys then values, and CREATOR reads them back in the same order into a new instance.
 */
package com.ixvotix.apps.helper.myclass;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseBooleanArray;

/**
 * A SparseBooleanArray that can be kept in a Bundle, e.g. the selected rows of a list.
 */
public class SparseBooleanArrayParcelable extends SparseBooleanArray implements Parcelable {

    public static final Creator<SparseBooleanArrayParcelable> CREATOR = new Creator<SparseBooleanArrayParcelable>() {
        @Override
        public SparseBooleanArrayParcelable createFromParcel(Parcel source) {
            SparseBooleanArrayParcelable read = new SparseBooleanArrayParcelable();
            // The reads must match the write order, int array first and boolean array second, or
            // the data is misread.
            int[] keys = source.createIntArray();
            boolean[] values = source.createBooleanArray();
            for (int i = 0; i < keys.length; i++) {
                read.put(keys[i], values[i]);
            }
            return read;
        }

        @Override
        public SparseBooleanArrayParcelable[] newArray(int size) {
            return new SparseBooleanArrayParcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // keyAt and valueAt walk the entries by index in ascending key order, so keys[i] and
        // values[i] stay one pair.
        int[] keys = new int[size()];
        boolean[] values = new boolean[size()];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = keyAt(i);
            values[i] = valueAt(i);
        }
        dest.writeIntArray(keys);
        dest.writeBooleanArray(values);
    }
}
