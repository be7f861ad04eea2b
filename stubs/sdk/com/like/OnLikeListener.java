// Stand-in for LikeButton (com.github.jd-alexander:LikeButton): not served by the registry.
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
