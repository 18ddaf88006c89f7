package com.zaltelio.finder.identifier.data.source.local;

import dao.LocalDataDao;

import room.RoomDatabase;

public abstract class LocalDatabase extends RoomDatabase {
    /**
     * Volatile, so an instance set by one thread is seen by every other thread.
     */
    public static volatile LocalDatabase instance;
    public static final Companion Companion = new Companion();

    public abstract LocalDataDao getBugDao();

    public static final class Companion {}
}
