package com.zaltelio.finder.identifier.data.source.local;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Callback added by DatabaseProvider when it builds "PlantIdentified.db". The collection starts
 * empty, so creating the database needs no seed rows; it only logs the event.
 */
public final class DatabaseCallback extends RoomDatabase.Callback {
    @Override
    public void onCreate(@NonNull SupportSQLiteDatabase db) {
        Log.d("LocalDatabase", "bug collection database created");
    }
}
