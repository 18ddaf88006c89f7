package com.zaltelio.finder.identifier.data.source.local;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migration from schema version 0 to 1 that changes nothing.
 */
public final class Migration0To1 extends Migration {
    public Migration0To1() {
        super(0, 1);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {}
}
