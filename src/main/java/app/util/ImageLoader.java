/*
 * Loads images into ImageViews through Glide, from URLs or resource ids, with options for disk
 * caching, transitions, day or night placeholders and center cropping. The single lazily created
 * instance keeps the Context it read from AppContextHolder when it was first created. Both loadFit
 * overloads instead read the holder's context on each call. So AppContextHolder.init must run
 * before the first getInstance for the other methods to get a set context.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixvotix.apps.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class ImageLoader {
    private Context context;
    private static ImageLoader instance;

    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /**
     * The context is read only once, so a context passed to AppContextHolder.init after this point
     * is not seen by loadTransition, load or loadThumb.
     */
    private ImageLoader() {
        this.context = AppContextHolder.getInstance().getContext();
    }

    public void loadTransition(String url, ImageView imageView, DrawableTransitionOptions options) {
        // Both branches cache with DiskCacheStrategy.AUTOMATIC; a null options only leaves out the
        // transition call.
        if (options == null)
            Glide.with(context)
                    .load(url)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(imageView);
        else
            Glide.with(context)
                    .load(url)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .transition(options)
                    .into(imageView);
    }

    public void load(String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public void load(int resourceId, ImageView imageView) {
        // The argument type picks this overload, and Glide loads the int as a resource id rather
        // than a URL.
        Glide.with(context).load(resourceId).into(imageView);
    }

    /**
     * A novel cover, over the placeholder of the night or day colours while it loads.
     */
    public void loadThumb(String url, ImageView imageView, boolean nightMode) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(nightMode
                        ? R.drawable.shape_rectangle_primary_bg_night_mode
                        : R.drawable.shape_rectangle_primary_bg_day_mode))
                .into(imageView);
    }

    public void loadFit(String url, ImageView imageView) {
        // A null transformation takes the branch that applies centerCrop alone.
        loadFit(url, imageView, null);
    }

    /**
     * Unlike loadTransition, this reads the holder's context on every call. The transformation is
     * applied after centerCrop.
     */
    public void loadFit(String url, ImageView imageView, Transformation transformation) {
        if (transformation == null)
            Glide.with(AppContextHolder.getInstance().getContext())
                    .load(url)
                    .apply(new RequestOptions().centerCrop())
                    .into(imageView);
        else
            Glide.with(AppContextHolder.getInstance().getContext())
                    .load(url)
                    .apply(new RequestOptions().transforms(new CenterCrop(), transformation))
                    .into(imageView);
    }
}
