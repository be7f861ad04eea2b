/*
 * Holds the state of a novel reader screen as a route entry: novel and chapter ids, story header,
 * chapter list, html and scroll position. getBundle copies them into a Bundle, and
 * saveToPreference writes them under namespaced keys. writeToParcel and the Parcel constructor
 * carry all six fields across a Parcel.
 */
package com.ixvotix.apps.libraries.StateObject;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.ui.DebugLog;

import app.route.RouteEntry;

public class NovelReaderStateObject extends RouteEntry implements Parcelable {

    public int novelId;
    public int chapterId;
    public String storyHeader;
    public String chapterList;
    public String html;
    public float scrollPosition;

    public NovelReaderStateObject() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Bundle getBundle() {
        Bundle bundle = new Bundle();
        // Bundle keys are used as written, and saveToPreference passes the same names through
        // attachNameSpace.
        bundle.putInt("novelID", novelId);
        bundle.putInt("chapterID", chapterId);
        bundle.putString("storyHeader", storyHeader);
        bundle.putString("chapterList", chapterList);
        bundle.putString("html", html);
        bundle.putFloat("scroll", scrollPosition);
        return bundle;
    }

    @Override
    public void saveToPreference(SharedPreferences.Editor editor) {
        // A null editor skips both the log and the save, and apply commits asynchronously.
        if (editor != null) {
            // Logs the namespaced header key and its value before anything is written, so each
            // save can be traced.
            DebugLog.log("route: save: ", attachNameSpace("storyHeader"), storyHeader);
            editor.putInt(attachNameSpace("novelID"), novelId);
            editor.putInt(attachNameSpace("chapterID"), chapterId);
            editor.putString(attachNameSpace("storyHeader"), storyHeader);
            editor.putString(attachNameSpace("chapterList"), chapterList);
            editor.putString(attachNameSpace("html"), html);
            editor.putFloat(attachNameSpace("scroll"), scrollPosition);
            editor.apply();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is int, int, string, string, string, float and must mirror the reads in the
        // Parcel constructor. A mismatch shifts values into the wrong fields.
        dest.writeInt(this.novelId);
        dest.writeInt(this.chapterId);
        dest.writeString(this.storyHeader);
        dest.writeString(this.chapterList);
        dest.writeString(this.html);
        dest.writeFloat(this.scrollPosition);
    }

    protected NovelReaderStateObject(Parcel in) {
        this.novelId = in.readInt();
        this.chapterId = in.readInt();
        this.storyHeader = in.readString();
        this.chapterList = in.readString();
        this.html = in.readString();
        this.scrollPosition = in.readFloat();
    }

    public static final Creator<NovelReaderStateObject> CREATOR = new Creator<NovelReaderStateObject>() {
        @Override
        public NovelReaderStateObject createFromParcel(Parcel source) {
            return new NovelReaderStateObject(source);
        }

        @Override
        public NovelReaderStateObject[] newArray(int size) {
            return new NovelReaderStateObject[size];
        }
    };
}
