/*
 * Declares a single method that takes a StickerPackageFragment for injection.
 */
package app.announcement;

public interface StickerFragmentInjector {

   void injectStickerFragment(StickerPackageFragment fragment);
}
