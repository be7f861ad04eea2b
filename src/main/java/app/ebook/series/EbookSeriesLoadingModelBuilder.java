package app.ebook.series;

/**
 * Builder for the ebook series loading model.
 */
public interface EbookSeriesLoadingModelBuilder {
  /**
   * Returns the builder so calls chain.
   */
  EbookSeriesLoadingModelBuilder id(CharSequence key);
}
