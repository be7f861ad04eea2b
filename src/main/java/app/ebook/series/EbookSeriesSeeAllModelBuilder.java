package app.ebook.series;

import relay.Relay2;
import tuple.Pair2;

/**
 * Builder for the "see all" model of an ebook series.
 */
public interface EbookSeriesSeeAllModelBuilder {
  /**
   * Every setter returns the builder so calls chain.
   */
  EbookSeriesSeeAllModelBuilder id(CharSequence key);

  EbookSeriesSeeAllModelBuilder title(String title);

  EbookSeriesSeeAllModelBuilder isShowAll(boolean isShowAll);

  EbookSeriesSeeAllModelBuilder novelId(int novelId);

  /**
   * Each value the relay emits pairs a String with an Integer.
   */
  EbookSeriesSeeAllModelBuilder ebookSeeAllRelay(Relay2<Pair2<String, Integer>> ebookSeeAllRelay);

  EbookSeriesSeeAllModelBuilder novelTitle(String novelTitle);

  EbookSeriesSeeAllModelBuilder isSeriesSample(boolean isSeriesSample);
}
