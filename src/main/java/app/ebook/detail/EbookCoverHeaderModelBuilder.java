package app.ebook.detail;

import relay.Relay2;
import util.Pair2;
import header.EbookCoverHeaderType;

/**
 * Builder interface for {@link EbookCoverHeaderModel}.
 */
public interface EbookCoverHeaderModelBuilder {
  /**
   * Each setter returns the builder, so a header model can be configured in one chained
   * expression.
   */
  EbookCoverHeaderModelBuilder id(CharSequence id);

  EbookCoverHeaderModelBuilder headerType(EbookCoverHeaderType headerType);

  EbookCoverHeaderModelBuilder orderSelectedType(int orderSelectedType);

  EbookCoverHeaderModelBuilder viewMoreRelay(
      Relay2<Pair2<EbookCoverHeaderType, EbookCoverHeaderModel.EbookCoverBaseModelState>> viewMoreRelay);
}
