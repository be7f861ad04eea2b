package com.ixvotix.apps.ui.writernovel;

public final class WriterNovelViewModelKeyProvider implements dagger.internal.Factory<String> {
    @Override
    public String get() {
        return provide();
    }


    public static String provide() {
        // The argument is a constant literal, so the not-null check always passes here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(WriterNovelViewModelClassName.provide());
    }

}
