package com.zaltelio.finder.identifier.data.source.local;

import migration.Migration;

import sqlitedb.FrameworkSQLiteDatabase;

/**
 * Migration from schema version 0 to 1 that changes nothing.
 */
public final class Migration0To1 extends Migration {
    public Migration0To1() {
        super(0, 1);
    }

    @Override
    public final void migrate(FrameworkSQLiteDatabase database) {}
}
