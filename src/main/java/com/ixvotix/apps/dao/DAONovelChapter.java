/*
 * Carries one novel chapter (body, title, counters, ban flag and two timestamps), read from JSON
 * into Date fields and moved between Android components as a Parcel. writeToParcel and
 * readFromParseable must list fields in the same order, and dates travel as epoch milliseconds.
 * Getters turn the stored dates into fresh Calendar objects.
 */
package com.ixvotix.apps.dao;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.Date;

import com.google.gson.annotations.SerializedName;
import com.ixvotix.DDAL.dao.BaseDao;

import app.util.JsonWrapper;

public class DAONovelChapter extends BaseDao implements Parcelable {

    @SerializedName(value = "chapter")
    private int chapter;

    @SerializedName(value = "body")
    private String body;

    @SerializedName(value = "publish_date")
    private Date publishDate;

    @SerializedName(value = "last_update")
    private Date lastUpdate;

    @SerializedName(value = "comment")
    private int comment;

    @SerializedName(value = "title")
    private String title;

    @SerializedName(value = "comment_all")
    private int commentAll;

    @SerializedName(value = "view_all")
    private int viewAll;

    @SerializedName(value = "score")
    private int score;

    @SerializedName(value = "vote")
    private int vote;

    @SerializedName(value = "isban")
    private boolean isBan;

    @SerializedName(value = "id")
    private int id;

    public DAONovelChapter(JsonWrapper json) {
    }

    /**
     * Delegates to readFromParseable, the same routine the creator reaches, so every parcel-built
     * instance is filled identically.
     */
    public DAONovelChapter(Parcel in) {
        readFromParseable(in);
    }

    public int getChapter() {
        return chapter;
    }

    public String getBody() {
        return body;
    }

    /**
     * Builds a new Calendar in the default time zone on each call, so changing the result never
     * touches publishDate; publishDate must be non-null.
     */
    public Calendar getPublishDate() {
        Calendar c = Calendar.getInstance();
        c.setTime(publishDate);
        return c;
    }

    public Calendar getLastUpdate() {
        Calendar c = Calendar.getInstance();
        c.setTime(lastUpdate);
        return c;
    }

    public int getComment() {
        return comment;
    }

    public String getTitle() {
        return title;
    }

    public int getCommentAll() {
        return commentAll;
    }

    public int getViewAll() {
        return viewAll;
    }

    public int getScore() {
        return score;
    }

    public int getVote() {
        return vote;
    }

    /**
     * Reports availability: true when the chapter is not banned.
     */
    public boolean status() {
        return !isBan;
    }

    public int getId() {
        return id;
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(chapter);
        dest.writeString(title);
        dest.writeString(body);

        // Dates cross the parcel as epoch milliseconds. A null date throws here.
        dest.writeLong(publishDate.getTime());
        dest.writeLong(lastUpdate.getTime());

        dest.writeInt(comment);
        dest.writeInt(commentAll);
        dest.writeInt(viewAll);
        dest.writeInt(score);
        dest.writeInt(vote);
        // The ban flag is written as a one-element boolean array, so the reader must allocate
        // exactly one slot to receive it.
        dest.writeBooleanArray(new boolean[]{isBan});
    }

    public void readFromParseable(Parcel in) {
        id = in.readInt();
        chapter = in.readInt();
        title = in.readString();
        body = in.readString();

        // Rebuilds dates from the milliseconds writeToParcel wrote, so the instant survives while
        // the Date objects are new.
        publishDate = new Date(in.readLong());
        lastUpdate = new Date(in.readLong());
        comment = in.readInt();
        commentAll = in.readInt();
        viewAll = in.readInt();
        score = in.readInt();
        vote = in.readInt();
        // readBooleanArray fills a caller-supplied array whose length must equal what was written,
        // here 1.
        boolean[] mBool = new boolean[1];
        in.readBooleanArray(mBool);
        isBan = mBool[0];
    }

    /**
     * Declared with the raw Creator type; Android still finds it by name and gets DAONovelChapter
     * instances from it.
     */
    public static final Creator CREATOR = new Creator() {
        public DAONovelChapter createFromParcel(Parcel in) {
            return new DAONovelChapter(in);
        }

        public DAONovelChapter[] newArray(int size) {
            return new DAONovelChapter[size];
        }
    };

    @Override
    public String toString() {
        return "DAONovelChapters" + "[" + "]";
    }

}
