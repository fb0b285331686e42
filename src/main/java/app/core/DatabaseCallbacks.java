/*
 * Stateless singleton Operation whose apply passes the given database straight to
 * DatabaseHelper.execute; getInstance returns the shared instance.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseCallbacks implements DatabaseHelper.Operation { 
    public static final DatabaseCallbacks INSTANCE; 
 
    public static DatabaseHelper.Operation getInstance() { return DatabaseCallbacks.INSTANCE; } 
 
    static { INSTANCE = new DatabaseCallbacks(); } 
 
    @Override 
    public void apply(final SQLiteDatabase sqLiteDatabase) { 
        DatabaseHelper.execute(sqLiteDatabase); 
    } 
}
