/*
 * A Parcelable holder that saves a sticker comment box's preview state next to the view's
 * superclass state. It stores the preview's visibility, image URL, sticker id and package id, plus
 * a Comment. A view creates it from its super state and fills it through the setters. The
 * framework writes it with writeToParcel and rebuilds it through CREATOR and the private Parcel
 * constructor, which read the fields back in the same order.
 */
package com.ixvotix.apps.view;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.ixvotix.apps.core.model.comment.Comment;

@Deprecated
public class ComponentPostCommentStickerBoxSavedState extends View.BaseSavedState {

    private String urlStickerPreview;
    private boolean previewStickerVisible;
    private int idStickerPreview;
    private int packageStickerId;
    private Comment comment;

    public int getIdStickerPreview() {
        return idStickerPreview;
    }

    public int getPackageStickerId() {
        return packageStickerId;
    }

    public String getUrlStickerPreview() {
        return urlStickerPreview;
    }

    public boolean isPreviewStickerVisibility() {
        return previewStickerVisible;
    }

    public void setIdStickerPreview(int idStickerPreview) {
        this.idStickerPreview = idStickerPreview;
    }

    public void setPackageStickerId(int packageStickerId) {
        this.packageStickerId = packageStickerId;
    }

    public void setPreviewStickerVisibility(boolean visibility) {
        this.previewStickerVisible = visibility;
    }

    public void setUrlStickerPreview(String urlStickerPreview) {
        this.urlStickerPreview = urlStickerPreview;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The super state goes first because the Parcel constructor's super(in) consumes it before
        // the fields. The next five values are read back in this same order, and reordering either
        // side shifts every later field.
        super.writeToParcel(out, flags);
        out.writeInt(previewStickerVisible ? 1:0);
        out.writeString(urlStickerPreview);
        out.writeInt(idStickerPreview);
        out.writeInt(packageStickerId);
        out.writeParcelable(comment, flags);

    }

    private ComponentPostCommentStickerBoxSavedState(Parcel in) {
        super(in);
        // The flag travels as an int, so any value other than 1 reads back as false.
        this.previewStickerVisible = in.readInt() == 1;
        this.urlStickerPreview = in.readString();
        this.idStickerPreview = in.readInt();
        this.packageStickerId = in.readInt();
        // Passes Comment's class loader so the Comment object can be recreated when the parcel is
        // read.
        this.comment = in.readParcelable(Comment.class.getClassLoader());
    }

    /**
     * Fields start at their defaults (null, false and 0) until the setters run.
     */
    public ComponentPostCommentStickerBoxSavedState(Parcelable superState) {
        super(superState);
    }

    /**
     * createFromParcel is the only path that reaches the private Parcel constructor.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public ComponentPostCommentStickerBoxSavedState createFromParcel(Parcel in) {
            return new ComponentPostCommentStickerBoxSavedState(in);
        }

        @Override
        public ComponentPostCommentStickerBoxSavedState[] newArray(int size) {
            return new ComponentPostCommentStickerBoxSavedState[size];
        }
    };
}
