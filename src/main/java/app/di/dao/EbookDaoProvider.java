package app.di.dao;

import app.data.ebook.EbookDao;

import com.ixvotix.apps.core.database.EbookDatabase;

import np.b_2;

public final class EbookDaoProvider implements pr.a_2 {

    public static EbookDao provideEbookDao(EbookDatabase database) {
        // Delegates to DaoProvider.INSTANCE on every call; this class holds no state.
        return b_2.checkNotNullFromProvides(DaoProvider.INSTANCE.provideEbookDao(database));
    }

}
