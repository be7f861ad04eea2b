/*
 * Supplies one fixed, fully qualified view-model class name as a string.
 */
package app.ebook.filter;

public final class EbookFilterViewModelClassName
{
    public static String provide()
    {
        return "com.ixvotix.apps.ui.ebook.filter.EbookFilterDialogViewModel";
    }
}
