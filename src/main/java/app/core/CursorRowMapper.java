/*
 * Adapts CursorQuery.readCursor into a CursorMapper. The database, entry list and converter are
 * captured at construction, and apply reads its argument with them. Anything passed to apply that
 * is not a Cursor throws ClassCastException at the cast.
 */
package app.core;

import android.database.Cursor;

import java.util.List;

public final class CursorRowMapper implements CursorQuery.CursorMapper {
    public final CursorQuery database;
    public final List entries;
    public final TransportContext converter;

    public CursorRowMapper(CursorQuery database, List entries, TransportContext converter) {
        this.database = database;
        this.entries = entries;
        this.converter = converter;
    }

    public static CursorQuery.CursorMapper create(CursorQuery database, List entries, TransportContext converter) {
        return new CursorRowMapper(database, entries, converter);
    }

    @Override
    public Object apply(Object cursor) {
        return CursorQuery.readCursor(database, entries, converter, (Cursor) cursor);
    }
}
