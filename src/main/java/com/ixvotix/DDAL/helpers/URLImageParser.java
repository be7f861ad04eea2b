/*
 * Glide fetches each image source as a bitmap asynchronously. Its callback puts the bitmap inside
 * the placeholder that was already handed to Html, copies the bitmap's size onto that placeholder,
 * and then resets the view's text.
 */
package com.ixvotix.DDAL.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads the pictures of <img> tags for Html.fromHtml: each tag first gets an empty drawable, which
 * takes the picture once Glide has loaded it, and the text view is then laid out again.
 */
public class URLImageParser implements Html.ImageGetter {

    private final TextView container;
    private final Context context;

    public URLImageParser(TextView container, Context context) {
        this.container = container;
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        // The placeholder starts with empty bounds, so the image takes no space in the text until
        // the load finishes.
        final UrlDrawable urlDrawable = new UrlDrawable();
        Glide.with(context).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                BitmapDrawable drawable = new BitmapDrawable(context.getResources(), resource);
                // Bounds are in bitmap pixels and are not scaled to density or view width. For
                // example, a 300x200 bitmap takes up 300x200.
                drawable.setBounds(0, 0, resource.getWidth(), resource.getHeight());
                urlDrawable.drawable = drawable;
                // The returned placeholder's bounds must change too, because Html's image span
                // measures that outer drawable, not the inner one.
                urlDrawable.setBounds(drawable.getBounds());
                // Setting the same text again makes the TextView measure its spans again with the
                // new bounds.
                container.setText(container.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return urlDrawable;
    }

    private static class UrlDrawable extends BitmapDrawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            // Until the bitmap arrives, drawing paints nothing.
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
