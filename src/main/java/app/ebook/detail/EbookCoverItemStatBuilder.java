/*
 * Chainable builder contract for a stat row: title, value, numeric id.
 */
package app.ebook.detail;

public interface EbookCoverItemStatBuilder {
    EbookCoverItemStatBuilder title(String title);

    EbookCoverItemStatBuilder value(String value);

    EbookCoverItemStatBuilder id(Number... ids);
}
