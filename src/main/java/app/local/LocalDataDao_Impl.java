/*
 * Implements the saved-collection DAO directly on Room's runtime classes. The constructor builds
 * an insert adapter that replaces rows keyed by name and a delete adapter that deletes by name.
 * insert and delete each run their adapter inside a transaction on the calling thread. getAll
 * returns a Flow that runs the SELECT again whenever the bugCollection table changes. List fields
 * go through one shared Gson instance: they are written as JSON text and parsed back when read.
 */
package app.local;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaltelio.finder.identifier.data.model.Bug;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import model.Model;
import model.Video;

/**
 * Hand-written counterpart of Room's generated DAO for LocalDataDao (no annotation processor).
 * The list columns (images, listModel3D, listVideo) are stored as JSON text.
 */
public final class LocalDataDao_Impl implements LocalDataDao {
    private static final Gson GSON = new Gson();
    /**
     * The TypeTokens keep the element types, so Gson rebuilds List<String>, List<Model> and
     * List<Video> rather than lists of generic maps.
     */
    private static final Type STRING_LIST = new TypeToken<List<String>>() {}.getType();
    private static final Type MODEL_LIST = new TypeToken<List<Model>>() {}.getType();
    private static final Type VIDEO_LIST = new TypeToken<List<Video>>() {}.getType();

    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Bug> __insertionAdapterOfBug;
    private final EntityDeletionOrUpdateAdapter<Bug> __deletionAdapterOfBug;

    public LocalDataDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBug = new EntityInsertionAdapter<Bug>(__db) {
            @Override
            protected String createQuery() {
                // OR REPLACE turns a second insert with the same name into an overwrite. The eight
                // placeholders follow the column order that bind fills below.
                return "INSERT OR REPLACE INTO `bugCollection` (`name`,`fullDesc`,`images`,`confidence`,`wikiLink`,`listModel3D`,`listVideo`,`isFavorite`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Bug entity) {
                statement.bindString(1, entity.name);
                // A null fullDesc or wikiLink is stored as an empty string, so reading it back
                // gives "" rather than null.
                statement.bindString(2, entity.fullDesc != null ? entity.fullDesc : "");
                // Gson writes a null list as the text null, and fromJson turns that back into an
                // empty list.
                statement.bindString(3, GSON.toJson(entity.images));
                statement.bindDouble(4, entity.confidence);
                statement.bindString(5, entity.wikiLink != null ? entity.wikiLink : "");
                statement.bindString(6, GSON.toJson(entity.listModel3D));
                statement.bindString(7, GSON.toJson(entity.listVideo));
                // SQLite has no boolean type, so isFavorite is stored as 1 or 0 and read back as
                // true for any nonzero value.
                statement.bindLong(8, entity.isFavorite ? 1 : 0);
            }
        };
        this.__deletionAdapterOfBug = new EntityDeletionOrUpdateAdapter<Bug>(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `bugCollection` WHERE `name` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Bug entity) {
                statement.bindString(1, entity.name);
            }
        };
    }

    @Override
    public void insert(final Bug bug) {
        // This rejects calls made inside a coroutine-based Room transaction. endTransaction sits
        // in finally so the transaction always closes, and it commits only if
        // setTransactionSuccessful was reached.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfBug.insert(bug);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final Bug bug) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Deletes the row whose name matches; a bug that is not in the table deletes nothing.
            __deletionAdapterOfBug.handle(bug);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Flow<List<Bug>> getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM bugCollection", 0);
        // The Flow observes the bugCollection table, so each insert or delete runs call again and
        // emits the new list.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"bugCollection"}, new Callable<List<Bug>>() {
            @Override
            public List<Bug> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name once per run, and a missing column
                    // throws.
                    final int _name = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _fullDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "fullDesc");
                    final int _images = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
                    final int _confidence = CursorUtil.getColumnIndexOrThrow(_cursor, "confidence");
                    final int _wikiLink = CursorUtil.getColumnIndexOrThrow(_cursor, "wikiLink");
                    final int _listModel3D = CursorUtil.getColumnIndexOrThrow(_cursor, "listModel3D");
                    final int _listVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "listVideo");
                    final int _isFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
                    // Rows come in whatever order SQLite returns them, since the query has no
                    // ORDER BY.
                    final List<Bug> _result = new ArrayList<Bug>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new Bug(
                                _cursor.getString(_name),
                                _cursor.getString(_fullDesc),
                                fromJson(_cursor.getString(_images), STRING_LIST),
                                _cursor.getDouble(_confidence),
                                _cursor.getString(_wikiLink),
                                fromJson(_cursor.getString(_listModel3D), MODEL_LIST),
                                fromJson(_cursor.getString(_listVideo), VIDEO_LIST),
                                _cursor.getInt(_isFavorite) != 0));
                    }
                    return _result;
                } finally {
                    // The cursor is closed in finally, so a Gson parse error still releases it.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The shared query is released only when the Callable is collected, because the
                // Flow may run it many times.
                _statement.release();
            }
        });
    }

    private static <T> List<T> fromJson(String json, Type type) {
        List<T> list = GSON.fromJson(json, type);
        // Gson returns null for null or empty text, and that is mapped to an empty list.
        return list != null ? list : Collections.<T>emptyList();
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
