package app.local;

import android.content.Context;

/**
 * The app's local store: the saved bug collection behind its DAO.
 */
public final class LocalDataSource {
    public final Context context;
    public final LocalDataDao collectionDao;

    public LocalDataSource(Context context, LocalDataDao collectionDao) {
        this.context = context;
        this.collectionDao = collectionDao;
    }
}
