package app.ebook.filter;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class EbookFilterViewModelProvider implements Factory<String>
{
    @Override
    public String get()
    {
        return provide();
    }

    public static String provide()
    {
        // The name is passed through Preconditions before any caller receives it
        return Preconditions.checkNotNullFromProvides(EbookFilterViewModelClassName.provide());
    }
}
