/*
 * Supplies the concrete Room database. It creates and validates the single bugCollection table
 * keyed by name, builds the SQLite open helper and invalidation tracker, and lazily makes one
 * LocalDataDao_Impl. RoomOpenHelper drives the delegate built in createOpenHelper on create, open,
 * migration and schema check. clearAllTables, createInvalidationTracker and localDataDao all work
 * on that same table.
 */
package com.zaltelio.finder.identifier.data.source.local;

import android.content.Context;

import androidx.room.migration.AutoMigrationSpec;

import app.local.LocalDataDao;
import app.local.LocalDataDao_Impl;

import androidx.room.util.DBUtil;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.Migration;

public final class LocalDatabase_Impl extends LocalDatabase {
  /**
   * Cached DAO; volatile so the unlocked read in localDataDao sees a fully built instance once
   * another thread has set it.
   */
  public volatile LocalDataDao_Impl _bugDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 given to the delegate is the schema version and matches version 1 in the @Database
    // annotation. The first hash string passed after the delegate must match the one
    // createAllTables writes to room_master_table, or Room treats the stored schema as different.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Every column is NOT NULL and name is the primary key, so two rows can never share a
        // name; isFavorite is stored as an INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bugCollection` (`name` TEXT NOT NULL, `fullDesc` TEXT NOT NULL, `images` TEXT NOT NULL, `confidence` REAL NOT NULL, `wikiLink` TEXT NOT NULL, `listModel3D` TEXT NOT NULL, `listVideo` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the schema's identity hash; INSERT OR REPLACE keeps it a single row if the
        // tables are created again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '90adaf11aea586b9fd5e498fabf5d314')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `bugCollection`");
        // After a destructive drop, every registered callback is told so it can react; a null list
        // means none were registered.
        List<? extends RoomDatabase.Callback> _callbacks = LocalDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        List<? extends RoomDatabase.Callback> _callbacks = LocalDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The database handle is stored and the invalidation tracker is set up before user
        // callbacks run, so their onOpen sees a ready database.
        LocalDatabase_Impl.this.mDatabase = db;
        LocalDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = LocalDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsBugCollection = new HashMap<String, TableInfo.Column>(8);
        // Column arguments are name, SQL type, not-null, primary-key position and default. name
        // has position 1 and is the only key column, the others have 0, matching the CREATE TABLE
        // above.
        _columnsBugCollection.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBugCollection.put("fullDesc", new TableInfo.Column("fullDesc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBugCollection.put("images", new TableInfo.Column("images", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBugCollection.put("confidence", new TableInfo.Column("confidence", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBugCollection.put("wikiLink", new TableInfo.Column("wikiLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBugCollection.put("listModel3D", new TableInfo.Column("listModel3D", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBugCollection.put("listVideo", new TableInfo.Column("listVideo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBugCollection.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysBugCollection = new HashSet(0);
        final HashSet _indicesBugCollection = new HashSet(0);
        final TableInfo _infoBugCollection = new TableInfo("bugCollection", _columnsBugCollection, _foreignKeysBugCollection, _indicesBugCollection);
        // The table as it really exists is read back and compared with the expected shape,
        // including the empty foreign-key and index sets. Any difference in type, nullability or
        // key position fails validation, and the message shows both shapes.
        final TableInfo _existingBugCollection = TableInfo.read(db, "bugCollection");
        if (!_infoBugCollection.equals(_existingBugCollection)) {
          return new RoomOpenHelper.ValidationResult(false, "bugCollection(com.zaltelio.finder.identifier.data.model.Bug).\n"
                  + " Expected:\n" + _infoBugCollection + "\n"
                  + " Found:\n" + _existingBugCollection);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "90adaf11aea586b9fd5e498fabf5d314", "ef74b4ac93ed781560a7b6d16b430a94");
    final Context _context = config.context;
    final String _name = config.name;
    // The two false flags keep the file out of the no-backup directory and do not allow data loss
    // on recovery.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final void clearAllTables() {
    // Fails fast on the main thread unless main-thread queries were allowed in the builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `bugCollection`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // In finally, after the transaction ends, a full WAL checkpoint and VACUUM shrink the file.
      // VACUUM is skipped while an outer transaction is still open, because SQLite cannot vacuum
      // inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views exist, so only bugCollection is watched for changes that
    // should refresh observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "bugCollection");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // LocalDataDao needs no type converters.
    _typeConvertersMap.put(LocalDataDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist at schema version 1.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final LocalDataDao localDataDao() {
    if (_bugDao != null) {
      return _bugDao;
    } else {
      // Double-checked locking: the lock is taken only while the field is still null, and the null
      // check is repeated inside it so two threads racing here still share one DAO.
      synchronized(this) {
        if(_bugDao == null) {
          _bugDao = new LocalDataDao_Impl(this);
        }
        return _bugDao;
      }
    }
  }
}
