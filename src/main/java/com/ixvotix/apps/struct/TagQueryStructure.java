/*
 * Holds tag search criteria, parcels them in a fixed field order, and turns the tag, page and
 * limit into a map of request parameters. Constructors run reset first, and the parcel constructor
 * then overwrites each field in the order writeToParcel wrote it. Only tag, page and pageSize
 * reach the request map; the other fields only travel through parcels.
 */
package com.ixvotix.apps.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvotix.DDAL.helpers.MapBuider;

public class TagQueryStructure implements Parcelable {

    public static final Creator CREATOR = new Creator() {
        @Override
        public TagQueryStructure createFromParcel(Parcel parcel) {
            return new TagQueryStructure(parcel);
        }

        @Override
        public TagQueryStructure[] newArray(int i) {
            return new TagQueryStructure[i];
        }
    };
    String tag = "";
    /**
     * Starts at 0 after construction or reset.
     */
    int page = 0;
    int sortOrder = -1;
    int minWords = 0;
    int maxWords = 0;
    int minChapters = 0;
    int pageSize = 20;
    String cursor = "";
    String token = "";

    public TagQueryStructure() {
        reset();
    }

    public TagQueryStructure(Parcel parcel) {
        reset();
        readFromParcel(parcel);
    }

    /**
     * Order must match writeToParcel: tag, page, sortOrder, the three size bounds, pageSize,
     * cursor, token.
     */
    private void readFromParcel(Parcel parcel) {
        this.tag = parcel.readString();
        this.page = parcel.readInt();
        this.sortOrder = parcel.readInt();
        this.minWords = parcel.readInt();
        this.maxWords = parcel.readInt();
        this.minChapters = parcel.readInt();
        this.pageSize = parcel.readInt();
        this.cursor = parcel.readString();
        this.token = parcel.readString();
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * The limit is stored as pageSize, which getMapbuilder sends under the key limit.
     */
    public void setLimit(int limit) {
        this.pageSize = limit;
    }

    /**
     * The search request's parameters: tag, page and limit.
     */
    public MapBuider getMapbuilder() {
        // Example: after setPage(2) and setLimit(30) the map holds the current tag, page 2 and
        // limit 30; with no setters called it holds an empty tag, page 0 and limit 20.
        return MapBuider.attach("tag", tag).with("page", page).with("limit", pageSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Also clears page, so a reused object starts again at page 0.
     */
    public void reset() {
        this.tag = "";
        this.page = 0;
        this.sortOrder = -1;
        this.minWords = 0;
        this.maxWords = 0;
        this.minChapters = 0;
        this.pageSize = 20;
        this.cursor = "";
        this.token = "";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.tag);
        parcel.writeInt(this.page);
        parcel.writeInt(this.sortOrder);
        parcel.writeInt(this.minWords);
        parcel.writeInt(this.maxWords);
        parcel.writeInt(this.minChapters);
        parcel.writeInt(this.pageSize);
        parcel.writeString(this.cursor);
        parcel.writeString(this.token);
    }
}
