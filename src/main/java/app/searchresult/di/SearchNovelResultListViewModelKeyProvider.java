/*
 * Dagger factory whose get and static provide both return the novel search result list view model
 * key, rejecting null.
 */
package app.searchresult.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchNovelResultListViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SearchNovelResultListViewModelKey.provide());
  }
}
