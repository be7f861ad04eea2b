package app.ebook.series;

/**
 * Builder for the small empty-state model of an ebook series.
 */
public interface EbookSeriesSmallEmptyModelBuilder {
  /**
   * Returns the builder so calls chain.
   */
  EbookSeriesSmallEmptyModelBuilder id(CharSequence key);
}
