package app.ebook.filter;

import preconditions.NullChecks;

import providers.StringProvider;

public final class EbookFilterViewModelProvider implements StringProvider
{
    public static String provide()
    {
        // The name is passed through NullChecks before any caller receives it
        return NullChecks.checkNotNullFromProvides(EbookFilterViewModelClassName.provide());
    }
}
