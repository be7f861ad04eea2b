package di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Makes Hilt's fragment component implement the fragment bases' injector interfaces (dialogs and
 * bottom sheets included). List a fragment's injector here once it compiles.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface FragmentInjectors extends pager.NovelListFragmentComponent,
    app.bookshelf.hilt.BookshelfFragmentInjector,
    com.ixvotix.apps.ui.apponboarding.AppOnBoardingFragmentInjector {
}
