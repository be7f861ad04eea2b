/*
 * Declares the chainable setters a controller uses to configure a series "see all" row: its id,
 * title, two flags, the novel's id and title, and a relay of String and Integer pairs.
 */
package app.ebook.series;

import com.jakewharton.rxrelay3.Relay;
import kotlin.Pair;

/**
 * Builder for the "see all" model of an ebook series.
 */
public interface EbookSeriesSeeAllModelBuilder {
  EbookSeriesSeeAllModelBuilder id(CharSequence key);

  EbookSeriesSeeAllModelBuilder title(String title);

  EbookSeriesSeeAllModelBuilder isShowAll(boolean isShowAll);

  EbookSeriesSeeAllModelBuilder novelId(int novelId);

  EbookSeriesSeeAllModelBuilder ebookSeeAllRelay(Relay<Pair<String, Integer>> ebookSeeAllRelay);

  EbookSeriesSeeAllModelBuilder novelTitle(String novelTitle);

  EbookSeriesSeeAllModelBuilder isSeriesSample(boolean isSeriesSample);
}
