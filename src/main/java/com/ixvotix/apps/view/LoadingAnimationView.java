/*
 * A loading indicator whose animated image follows its visibility. The overridden setVisibility
 * starts the animation through ImageLoader when the view becomes VISIBLE, and clears it through
 * Glide for INVISIBLE or GONE. The child views are looked up during inflation, so every
 * constructor leaves them ready. The inner frame's background colour can be set separately.
 */
package com.ixvotix.apps.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import app.util.ImageLoader;
import com.ixvotix.apps.R;

public class LoadingAnimationView extends RelativeLayout {
    private ImageView loadingGIFImageView;
    private View mFrame;
    public LoadingAnimationView(Context context) {
        super(context);
        initInflate();
    }

    public LoadingAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
    }

    public LoadingAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInflate();
    }

    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    public LoadingAnimationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initInflate();
    }

    private void initInflate() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.loading_simple_space, this);
        // The lookups happen right after inflating because the constructors call no other setup
        // step.
        loadingGIFImageView = (ImageView) findViewById(R.id.content_loading);
        mFrame = findViewById(R.id.loading_frame);
    }

    public void setBackground(int resID) {
        // resID must be a colour resource ID, not a colour value. It is resolved through
        // getResources and applied to the inner frame, not to this view.
        mFrame.setBackgroundColor(getResources().getColor(resID));
    }

    public void startLoadingGIF() {
        ImageLoader.getInstance().load(R.drawable.loading_gif, loadingGIFImageView);
    }

    public void stopLoadingGIF() {
        // Clearing the Glide request on the ImageView cancels any pending load and releases the
        // shown image.
        Glide.with(getContext()).clear(loadingGIFImageView);
    }

    @Override
    public void setVisibility(int visibility) {
        // The superclass call runs first so the view's state changes before the animation is
        // toggled. Each VISIBLE call runs startLoadingGIF again, even if the view is already
        // visible.
        super.setVisibility(visibility);
        if(visibility == VISIBLE) {
            startLoadingGIF();
        } else {
            stopLoadingGIF();
        }
    }
}
