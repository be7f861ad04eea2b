package com.ixvotix.apps.ui.favorite;

/**
 * FavoriteNovelListActivityBase.inject() calls this at most once per instance.
 */
public interface FavoriteNovelListActivityComponent {
  void injectFavoriteNovelListActivity(FavoriteNovelListActivity favoriteNovelListActivity);
}
