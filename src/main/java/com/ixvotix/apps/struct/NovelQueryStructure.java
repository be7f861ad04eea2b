/*
 * Holds novel search criteria and moves them across Android parcels. Both constructors call reset
 * first, so a new object starts from the defaults and a parceled one gets defaults before
 * readFromParcel overwrites them. A parcel carries no field names, so writeToParcel and
 * readFromParcel must handle the same fields in the same order and with the same types. sourceTag
 * is set only by its initializer: reset and the parcel methods leave it out, so a copy rebuilt
 * from a parcel keeps its initial value.
 */
package com.ixvotix.apps.struct;

import android.os.Parcel;
import android.os.Parcelable;

public class NovelQueryStructure implements Parcelable {

    /**
     * Lets the platform rebuild instances from a parcel; newArray returns an array of the
     * requested length filled with nulls.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public NovelQueryStructure createFromParcel(Parcel parcel) {
            return new NovelQueryStructure(parcel);
        }

        @Override
        public NovelQueryStructure[] newArray(int i) {
            return new NovelQueryStructure[i];
        }
    };
    String sourceTag = "";

    String keyword = "";

    int category = 0;
    /**
     * Default sort value, restored by reset.
     */
    int sortOrder = -1;
    String author = "";
    String status = "";
    String genre = "";
    String language = "";
    String ageRating = "";
    String completionStatus = "";
    int minWords = 0;
    int maxWords = 0;
    int minChapters = 0;
    /**
     * Default page size of 20, restored by reset.
     */
    int pageSize = 20;
    String cursor = "";
    String token = "";

    public NovelQueryStructure() {
        reset();
    }

    public NovelQueryStructure(Parcel parcel) {
        reset();
        readFromParcel(parcel);
    }

    /**
     * Reads in exactly the order writeToParcel writes; one mismatch would shift every later value
     * into the wrong field. A null string that was written comes back as null and replaces the
     * empty default.
     */
    private void readFromParcel(Parcel parcel) {
        this.keyword = parcel.readString();
        this.category = parcel.readInt();
        this.sortOrder = parcel.readInt();
        this.author = parcel.readString();
        this.status = parcel.readString();
        this.genre = parcel.readString();
        this.language = parcel.readString();
        this.ageRating = parcel.readString();
        this.completionStatus = parcel.readString();
        this.minWords = parcel.readInt();
        this.maxWords = parcel.readInt();
        this.minChapters = parcel.readInt();
        this.pageSize = parcel.readInt();
        this.cursor = parcel.readString();
        this.token = parcel.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Restores every parceled field to its default.
     */
    public void reset() {
        this.keyword = "";
        this.category = 0;
        this.sortOrder = -1;
        this.author = "";
        this.status = "";
        this.genre = "";
        this.language = "";
        this.ageRating = "";
        this.completionStatus = "";
        this.minWords = 0;
        this.maxWords = 0;
        this.minChapters = 0;
        this.pageSize = 20;
        this.cursor = "";
        this.token = "";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.keyword);
        parcel.writeInt(this.category);
        parcel.writeInt(this.sortOrder);
        parcel.writeString(this.author);
        parcel.writeString(this.status);
        parcel.writeString(this.genre);
        parcel.writeString(this.language);
        parcel.writeString(this.ageRating);
        parcel.writeString(this.completionStatus);
        parcel.writeInt(this.minWords);
        parcel.writeInt(this.maxWords);
        parcel.writeInt(this.minChapters);
        parcel.writeInt(this.pageSize);
        parcel.writeString(this.cursor);
        parcel.writeString(this.token);
    }
}
