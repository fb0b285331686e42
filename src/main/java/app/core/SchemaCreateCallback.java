package app.core;

import android.database.sqlite.SQLiteDatabase;

/**
 * Shared callback that hands the database to gh2.c.
 */

public final class SchemaCreateCallback implements gh2.a {
    /**
     * One shared instance; getCallback always returns this same object.
     */
    public static final SchemaCreateCallback instance = new SchemaCreateCallback();

    @Override
    public void a(SQLiteDatabase db) {
        gh2.c(db);
    }

    public static gh2.a getCallback() {
        return instance;
    }
}
