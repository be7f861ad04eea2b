/*
 * Holds the state of a light reader screen as a route entry: novel and chapter ids, plus thumbnail
 * URL, story title and chapter title. getBundle, the preference save and load pair, and the Parcel
 * write and constructor each carry all five fields.
 */
package com.ixvotix.apps.libraries.StateObject;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.route.RouteEntry;

public class NovelLightReaderStateObject extends RouteEntry implements Parcelable {

    public int novelId;
    public int chapterId;
    public String thumbUrl;
    public String storyTitle;
    public String chapterTitle;

    public NovelLightReaderStateObject() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("novelID", novelId);
        bundle.putInt("chapterID", chapterId);
        bundle.putString("thumbUrl", thumbUrl);
        bundle.putString("storyTitle", storyTitle);
        bundle.putString("chapterTitle", chapterTitle);
        return bundle;
    }

    @Override
    public void saveToPreference(SharedPreferences.Editor editor) {
        // A null editor skips saving, and apply writes asynchronously.
        if (editor != null) {
            editor.putInt(attachNameSpace("novelID"), novelId);
            editor.putInt(attachNameSpace("chapterID"), chapterId);
            // Only the two ids go through attachNameSpace. thumbUrl, storyTitle and chapterTitle
            // are written under plain keys, and loadToPreference reads those same plain keys, so
            // the two methods must change together.
            editor.putString("thumbUrl", thumbUrl);
            editor.putString("storyTitle", storyTitle);
            editor.putString("chapterTitle", chapterTitle);
            editor.apply();
        }
    }

    @Override
    public void loadToPreference(SharedPreferences preferences) {
        // Each read defaults to the field's current value, so a missing key leaves the field as it
        // was. The three string keys are read without a namespace.
        novelId = preferences.getInt(attachNameSpace("novelID"), novelId);
        chapterId = preferences.getInt(attachNameSpace("chapterID"), chapterId);
        thumbUrl = preferences.getString("thumbUrl", thumbUrl);
        storyTitle = preferences.getString("storyTitle", storyTitle);
        chapterTitle = preferences.getString("chapterTitle", chapterTitle);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor exactly: two ints, then three strings.
        // Swapping any pair puts values into the wrong fields on restore.
        dest.writeInt(this.novelId);
        dest.writeInt(this.chapterId);
        dest.writeString(this.thumbUrl);
        dest.writeString(this.storyTitle);
        dest.writeString(this.chapterTitle);
    }

    protected NovelLightReaderStateObject(Parcel in) {
        this.novelId = in.readInt();
        this.chapterId = in.readInt();
        this.thumbUrl = in.readString();
        this.storyTitle = in.readString();
        this.chapterTitle = in.readString();
    }

    public static final Creator<NovelLightReaderStateObject> CREATOR = new Creator<NovelLightReaderStateObject>() {
        @Override
        public NovelLightReaderStateObject createFromParcel(Parcel source) {
            return new NovelLightReaderStateObject(source);
        }

        @Override
        public NovelLightReaderStateObject[] newArray(int size) {
            return new NovelLightReaderStateObject[size];
        }
    };
}
