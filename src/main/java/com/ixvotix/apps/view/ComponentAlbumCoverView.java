/*
 * Shows a cover image from a URL in a front image view and reuses the same loaded image,
 * center-cropped and blurred, as the backdrop behind it. The constructors inflate the layout into
 * this view before looking up the child views, because the lookups can only find children after
 * inflation. setAllCover starts the front load with Glide, and its listener hands the finished
 * drawable to setBlurBackground, so the backdrop is filled only after the front cover succeeds. On
 * failure neither image is changed here. The night mode callbacks recolor only the container
 * behind both images.
 */
package com.ixvotix.apps.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ixvotix.apps.ability.NightModeAble;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ComponentAlbumCoverView extends RelativeLayout implements NightModeAble {
    ImageView novelFrontCover;
    ImageView novelBackgroundCover;
    /**
     * Container whose background color the night mode callbacks switch.
     */
    RelativeLayout relaCover;

    public ComponentAlbumCoverView(Context context) {
        super(context);
        initInflate();
        initInstances();
    }

    public ComponentAlbumCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    public ComponentAlbumCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    private void initInflate() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as root attaches the inflated children to this view, which the findViewById
        // calls that follow depend on.
        layoutInflater.inflate(com.ixvotix.apps.R.layout.parallaxed_header_novelcover, this);
    }

    private void initInstances() {
        novelBackgroundCover = (ImageView) findViewById(com.ixvotix.apps.R.id.background_cover);
        novelFrontCover = (ImageView) findViewById(com.ixvotix.apps.R.id.front_cover);
        relaCover = (RelativeLayout) findViewById(com.ixvotix.apps.R.id.cover);
    }

    private void initWithAttrs(AttributeSet attributeSet) {

    }

    /**
     * The Fragment scopes both Glide requests to its lifecycle; the same Fragment is passed on to
     * setBlurBackground.
     */
    public void setAllCover(final Fragment activity, final String url) {
        Glide.with(activity)
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide run its default failure handling for the
                        // front target; the backdrop is left as it was.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Reusing the already loaded drawable means the backdrop does not fetch
                        // the URL a second time.
                        setBlurBackground(activity, resource);
                        // Returning false lets Glide still set the drawable into the front cover
                        // after the backdrop request has started.
                        return false;
                    }
                })
                .into(novelFrontCover);
    }

    public void onNightNodeEnabled() {
        relaCover.setBackgroundResource(com.ixvotix.apps.R.color.SemiBlack);
    }

    public void onNightNodeDisabled() {
        relaCover.setBackgroundResource(com.ixvotix.apps.R.color.White);
    }

    public void setBlurBackground(Fragment fragment, Drawable drawable) {
        // For an animated GIF only its first frame is blurred, so the backdrop stays still while
        // the front cover animates.
        if (drawable instanceof GifDrawable) {
            Glide.with(fragment)
                    .load(((GifDrawable) drawable).getFirstFrame())
                    .apply(new RequestOptions().transform(new MultiTransformation(new CenterCrop(), new BlurTransformation(25, 10))))
                    .into(novelBackgroundCover);
        } else {
            // Other drawables are loaded directly. Both branches crop to the view first and then
            // apply a blur with radius 25 and sampling 10, in that order.
            Glide.with(fragment)
                    .load(drawable)
                    .apply(new RequestOptions().transform(new MultiTransformation(new CenterCrop(), new BlurTransformation(25, 10))))
                    .into(novelBackgroundCover);
        }
    }

}
