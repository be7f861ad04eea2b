/*
 * Holds the state of a novel cover screen as a route entry: novel id, story header, chapter list
 * and scroll position. The same four fields travel three ways: as a Bundle from getBundle, as
 * namespaced SharedPreferences entries through the save and load pair, and as a Parcel through
 * writeToParcel and the Parcel constructor.
 */
package com.ixvotix.apps.libraries.StateObject;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.route.RouteEntry;

public class NovelCoverStateObject extends RouteEntry implements Parcelable {

    public int novelId;
    public String storyHeader;
    public String chapterList;
    public float scrollPosition;

    public NovelCoverStateObject() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Bundle getBundle() {
        Bundle bundle = new Bundle();
        // Bundle keys are used as written, while the preference keys below go through
        // attachNameSpace. The field novelId is stored under the key novelID.
        bundle.putInt("novelID", novelId);
        bundle.putString("storyHeader", storyHeader);
        bundle.putString("chapterList", chapterList);
        bundle.putFloat("scroll", scrollPosition);
        return bundle;
    }

    @Override
    public void saveToPreference(SharedPreferences.Editor editor) {
        // A null editor makes this a no-op, and apply commits the edits asynchronously.
        if (editor != null) {
            editor.putInt(attachNameSpace("novelID"), novelId);
            editor.putString(attachNameSpace("storyHeader"), storyHeader);
            editor.putString(attachNameSpace("chapterList"), chapterList);
            editor.putFloat(attachNameSpace("scroll"), scrollPosition);
            editor.apply();
        }
    }

    @Override
    public void loadToPreference(SharedPreferences preferences) {
        // Each read uses the current field value as its default, so a key missing from preferences
        // leaves that field unchanged.
        novelId = preferences.getInt(attachNameSpace("novelID"), novelId);
        storyHeader = preferences.getString(attachNameSpace("storyHeader"), storyHeader);
        chapterList = preferences.getString(attachNameSpace("chapterList"), chapterList);
        scrollPosition = preferences.getFloat(attachNameSpace("scroll"), scrollPosition);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor: int, string,
        // string, float.
        dest.writeInt(this.novelId);
        dest.writeString(this.storyHeader);
        dest.writeString(this.chapterList);
        dest.writeFloat(this.scrollPosition);
    }

    protected NovelCoverStateObject(Parcel in) {
        this.novelId = in.readInt();
        this.storyHeader = in.readString();
        this.chapterList = in.readString();
        this.scrollPosition = in.readFloat();
    }

    public static final Creator<NovelCoverStateObject> CREATOR = new Creator<NovelCoverStateObject>() {
        @Override
        public NovelCoverStateObject createFromParcel(Parcel source) {
            return new NovelCoverStateObject(source);
        }

        @Override
        public NovelCoverStateObject[] newArray(int size) {
            return new NovelCoverStateObject[size];
        }
    };
}
