/*
 * Declares the chainable setters for a header row model: an id, the header type, an int order
 * selection, and a relay that receives a header type paired with a view-more action.
 */
package app.ebook.detail;

import com.jakewharton.rxrelay3.Relay;
import kotlin.Pair;
import header.EbookCoverHeaderType;

/**
 * Builder interface for {@link EbookCoverHeaderModel}.
 */
public interface EbookCoverHeaderModelBuilder {
  EbookCoverHeaderModelBuilder id(CharSequence id);

  EbookCoverHeaderModelBuilder headerType(EbookCoverHeaderType headerType);

  EbookCoverHeaderModelBuilder orderSelectedType(int orderSelectedType);

  EbookCoverHeaderModelBuilder viewMoreRelay(
      Relay<Pair<EbookCoverHeaderType, EbookCoverHeaderModel.ViewMoreAction>> viewMoreRelay);
}
