// Stand-in for LikeButton (com.github.jd-alexander:LikeButton): not served by the registry.
// A plain image view without the burst animation: a click toggles the liked state (shown as the selected
// state) and tells the listener.
package com.like;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LikeButton extends ImageView {
    private OnLikeListener likeListener;
    private boolean liked;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setOnClickListener(v -> {
            setLiked(!liked);
            if (likeListener != null) {
                if (liked) {
                    likeListener.liked(this);
                } else {
                    likeListener.unLiked(this);
                }
            }
        });
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    public void setUnlikeDrawable(Drawable unlikeDrawable) {
        setImageDrawable(unlikeDrawable);
    }

    public void setLiked(Boolean status) {
        liked = Boolean.TRUE.equals(status);
        setSelected(liked);
    }
}
