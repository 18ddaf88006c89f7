/*
 * Declares the Room database at schema version 1 holding the Bug entity table; LocalDatabase_Impl
 * implements the abstract localDataDao accessor that hands out its DAO.
 */
package com.zaltelio.finder.identifier.data.source.local;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.local.LocalDataDao;

import com.zaltelio.finder.identifier.data.model.Bug;

@Database(entities = {Bug.class}, version = 1, exportSchema = false)
public abstract class LocalDatabase extends RoomDatabase {
    public static volatile LocalDatabase instance;
    public static final Companion Companion = new Companion();

    public abstract LocalDataDao localDataDao();

    public static final class Companion {}
}
