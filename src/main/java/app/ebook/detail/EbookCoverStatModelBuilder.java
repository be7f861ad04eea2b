package app.ebook.detail;

import com.ixvotix.apps.ui.ebookcover.model.EbookCoverStatForm;

import java.util.List;

/**
 * Builder methods of the generated ebook stat model.
 */
public interface EbookCoverStatModelBuilder {
  /**
   * Each setter returns the builder so that calls can be chained.
   */
  EbookCoverStatModelBuilder id(CharSequence key);
  EbookCoverStatModelBuilder ebookStatList(List<EbookCoverStatForm> ebookStatList);
}
