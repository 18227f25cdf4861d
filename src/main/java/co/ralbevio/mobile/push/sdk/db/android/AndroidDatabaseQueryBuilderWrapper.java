/*
 * Wraps SQLiteQueryBuilder so SDK code can build SELECT queries against an SdkDatabase. Callers
 * set the tables and the distinct flag on one instance, then call query. Query unwraps the
 * database, runs the builder and returns the Android cursor wrapped through
 * AndroidDatabaseCursorWrapper.createCursorWrapper.
 */
package co.ralbevio.mobile.push.sdk.db.android;

import android.database.sqlite.SQLiteQueryBuilder;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseCursor;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseQueryBuilder;

public class AndroidDatabaseQueryBuilderWrapper implements SdkDatabaseQueryBuilder {

    /**
     * Settings made through setTables and setDistinct stay on this builder and apply to every
     * later query made with it.
     */
    protected SQLiteQueryBuilder source;

    public AndroidDatabaseQueryBuilderWrapper() {
        this.source = new SQLiteQueryBuilder();
    }

    @Override
    public String getTables() {
        return source.getTables();
    }

    @Override
    public SdkDatabaseCursor query(SdkDatabase database,
                                   String[] projection,
                                   String selection,
                                   String[] selectionArgs,
                                   String groupBy,
                                   String having,
                                   String sortOrder) {
        // The database must be an AndroidDatabaseWrapper, because the builder needs its
        // SQLiteDatabase; any other SdkDatabase implementation fails here with a
        // ClassCastException.
        return AndroidDatabaseCursorWrapper.createCursorWrapper(
                                source.query(
                                        ((AndroidDatabaseWrapper) database).getSource(),
                                        projection,
                                        selection,
                                        selectionArgs,
                                        groupBy,
                                        having,
                                        sortOrder));
    }

    @Override
    public void setDistinct(boolean distinct) {
        source.setDistinct(distinct);
    }

    @Override
    public void setTables(String tables) {
        // The tables string becomes the FROM clause, so it must be set before query; for example,
        // a single table name selects from that table alone.
        source.setTables(tables);
    }

    @Override
    public SdkDatabaseCursor query(SdkDatabase database,
                                   String[] projection,
                                   String selection,
                                   String[] selectionArgs,
                                   String groupBy,
                                   String having,
                                   String sortOrder,
                                   String limit) {
        // Same as the overload above plus a LIMIT clause; a limit of "10" returns at most ten
        // rows, and null leaves the row count unbounded.
        return AndroidDatabaseCursorWrapper.createCursorWrapper(
                source.query(
                        ((AndroidDatabaseWrapper) database).getSource(),
                        projection,
                        selection,
                        selectionArgs,
                        groupBy,
                        having,
                        sortOrder,
                        limit));
    }
}
