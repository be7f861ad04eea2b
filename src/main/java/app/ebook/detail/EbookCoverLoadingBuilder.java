/*
 * Chainable builder contract for the loading row, keyed by text.
 */
package app.ebook.detail;

public interface EbookCoverLoadingBuilder {
    EbookCoverLoadingBuilder id(CharSequence key);
}
